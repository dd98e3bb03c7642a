/*
 * Registers a transaction for a customer. Extra is taken whole as the CPF, placed in a Cliente
 * inside a Transacao, and sent with the CNPJ through ws.enviaTransacao. When the reply's status
 * code is 0, the transaction id from the reply replaces the description as Ok:<id>. atualizaStatus
 * then records 1 on success or 0 otherwise, with the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.Cliente;
import br.com.belrelia.itau.modelo.EnvioTransacao;
import br.com.belrelia.itau.modelo.RetornoEnviaTransacao;
import br.com.belrelia.itau.modelo.Transacao;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

// CPF
public class EnviaTransacao extends Servico {

	/**
	 * Customer CPF, used exactly as given with no parsing or format check.
	 */
	private String extra;
	
	public EnviaTransacao(String extra) {
		this.extra = extra;
	}

	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "EnviaTransacao");
		
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			erroExtra(bd, tarefaId, t0, "CPF");
			return;
		}

		// carrega parâmetros
		String cpf = extra;
		
		// cria o envio
		EnvioTransacao envio = new EnvioTransacao();
		
		Transacao transacao = new Transacao();

		Cliente cliente = new Cliente();
		cliente.setCpf(cpf);

		// The transaction carries only the client; no other Transacao field is set here.
		transacao.setClient(cliente);
		
		envio.setTransacao(transacao);
		envio.setCNPJ(cnpj);

		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.enviaTransacao(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		RetornoEnviaTransacao retorno = gson.fromJson(retornoStr, RetornoEnviaTransacao.class); 
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
		
		// coloca id da transação na descrição
		if (retorno.getStatus().getCodigo()==0)
			retorno.getStatus().setDescricao("Ok:"+retorno.getRetorno().getId());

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
