/*
 * Removes one picture from an ad. Extra supplies the ad id and the image id, which go with the
 * CNPJ and dealer id into an EnvioExcluiImagem sent through ws.excluiImagemAnuncio. A zero status
 * code in the reply marks the task done (1) through atualizaStatus, any other code 0, along with
 * the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioExcluiImagem;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

// id_anuncio:id_imagem
public class ExcluiImagem extends Servico {

	/**
	 * ANUNCIO:IMAGEM, both parts integers.
	 */
	private String extra;
	
	public ExcluiImagem(String extra) {
		this.extra = extra;
	}
	
	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "ExcluiImagem");
		
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			erroExtra(bd, tarefaId, t0, "ID_ANUNCIO:ID_IMAGEM, ex: 10969583:55111135");
			return;
		}

		// carrega parâmetros
		String[] args = extra.split(":");
		// With 10969583:55111135 the split yields anuncioId 10969583 and imagemId 55111135.
		// Without a colon, args has one element and args[1] throws ArrayIndexOutOfBoundsException.
		int anuncioId = Integer.parseInt(args[0]);
		int imagemId = Integer.parseInt(args[1]);

		// cria envio
		EnvioExcluiImagem envio = new EnvioExcluiImagem();
		envio.setCNPJ(cnpj);
		envio.setDealerID(dealerId);
		envio.setAnuncioID(anuncioId);
		envio.setImagemID(imagemId);
		
		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.excluiImagemAnuncio(envioStr);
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
