/*
 * Reports a sale. The sale tied to the task id is loaded through VendasDao, wrapped with the CNPJ
 * in an EnvioVenda, and sent as JSON via ws.informaVenda. It takes no extra parameter. On status
 * code 0 the operation id from the reply becomes the description Ok:<id>, and atualizaStatus
 * records 1 on success or 0 otherwise, with the time spent.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.VendasDao;
import br.com.belrelia.itau.modelo.EnvioVenda;
import br.com.belrelia.itau.modelo.RetornoEnviaVenda;
import br.com.belrelia.itau.modelo.Venda;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.naming.NamingException;

import org.tempuri.ILinxiCarros;

public class InformaVenda extends Servico {

	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "InformaVenda");
		
		long t0 = (new Date()).getTime();
		
		// gera envio

		EnvioVenda envio = new EnvioVenda();
		envio.setCNPJ(cnpj);
		
		// não intercepta exceção
		// se não achou a venda, o integrador não vai funcionar
		try {
			// obtém dados da venda
			Venda venda = VendasDao.get(bd, tarefaId);
			envio.setVenda(venda);
		}
		catch(NamingException e) {throw new SQLException(e);}

		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.informaVenda(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		RetornoEnviaVenda retorno = gson.fromJson(retornoStr, RetornoEnviaVenda.class); 
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
		
		// coloca id da operação na descrição
		if (retorno.getStatus().getCodigo()==0)
			retorno.getStatus().setDescricao("Ok:"+retorno.getOperacaoId());
	
		// grava status
		long t1 = (new Date()).getTime();
		atualizaStatus(
			bd,
			retorno,
			tarefaId,
			retorno.getStatus().getCodigo()==0 ? 1 : 0,
			(int)(t1 - t0));

	}

}
