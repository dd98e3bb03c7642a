/*
 * Deletes an ad remotely. The ad id parsed from extra is sent with the CNPJ and dealer id through
 * ws.excluiAnuncio as JSON. The reply's status code is logged and passed to atualizaStatus as 1
 * when it is 0, else 0, together with the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioExcluiAnuncio;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

// id
public class ExcluiAnuncio extends Servico {

	/**
	 * Ad id as decimal integer text; non-numeric text makes parseInt throw NumberFormatException
	 * before any request is sent.
	 */
	private String extra;
	
	public ExcluiAnuncio(String extra) {
		this.extra = extra;
	}
	
	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "ExcluiAnuncio");
		
		// Start time for the duration handed to atualizaStatus, and also to erroExtra on the early
		// return.
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			erroExtra(bd, tarefaId, t0, "ID_ANUNCIO");
			return;
		}

		// carrega parâmetros
		int anuncioId = Integer.parseInt(extra);

		// cria o envio
		EnvioExcluiAnuncio envio = new EnvioExcluiAnuncio();
		envio.setCNPJ(cnpj);
		envio.setDealerID(dealerId);
		envio.setAnuncioID(anuncioId);
		
		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.excluiAnuncio(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		Retorno retorno = gson.fromJson(retornoStr, Retorno.class); 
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
