/*
 * Cancels a sale on the remote service. The sale id from extra is placed with the CNPJ in an
 * EnvioCancelamentoVenda, serialized with Gson and passed to ws.cancelaVenda. The status code in
 * the JSON reply then marks the task as done (1 when the code is 0, else 0) through
 * atualizaStatus, along with the milliseconds spent.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioCancelamentoVenda;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

// idVenda
public class CancelamentoVenda extends Servico {

	/**
	 * Sale id as decimal text, for example 10; it is sent as the operation id.
	 */
	private String extra;
	
	public CancelamentoVenda(String extra) {
		this.extra = extra;
	}

	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "CancelamentoVenda");
		
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			erroExtra(bd, tarefaId, t0, "IDVENDA, ex: 10");
			return;
		}

		// carrega parâmetros
		int operacaoId = Integer.parseInt(extra);

		// cria o envio
		EnvioCancelamentoVenda envio = new EnvioCancelamentoVenda();
		envio.setCNPJ(cnpj);
		envio.setOperacaoId(operacaoId);
		
		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.cancelaVenda(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		Retorno retorno = gson.fromJson(retornoStr, Retorno.class); 
		// Only the numeric status code is logged at level 1; the full reply was already logged at
		// level 2 just above.
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));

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
