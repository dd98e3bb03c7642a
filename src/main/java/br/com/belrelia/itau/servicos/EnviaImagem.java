/*
 * Uploads one picture to an existing ad. Extra names the ad id and a local file path; the file's
 * bytes are Base64-encoded with Axis and placed in an Imagem declared as image/jpeg. The request
 * is then sent through ws.enviaImagemAnuncio. A zero status code rewrites the description as Ok:
 * plus the reply's returned value, and atualizaStatus records 1 for success or 0 otherwise, with
 * the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioImagem;
import br.com.belrelia.itau.modelo.Imagem;
import br.com.belrelia.itau.modelo.RetornoEnviaImagem;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.apache.axis.encoding.Base64;
import org.apache.commons.io.FileUtils;
import org.tempuri.ILinxiCarros;

// id_anuncio, caminho_imagem
public class EnviaImagem extends Servico {

	/**
	 * Ad id and file path separated by a colon; the path is args[1], the text after the first
	 * colon and before any further one.
	 */
	private String extra;
	
	public EnviaImagem(String extra) {
		this.extra = extra;
	}
	
	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "EnviaImagem");
		
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			erroExtra(bd, tarefaId, t0, "ID_ANUNCIO, ex: 10969583");
			return;
		}

		// carrega parâmetros
		String[] args = extra.split(":");
		int anuncioId = Integer.parseInt(args[0]);
		String caminhoImagem = args[1];

		// codifica imagem
		String imagem64 = null;
		try {
			// readFileToByteArray loads the whole file into memory. If reading fails, nothing is
			// sent and the error ends the task.
			imagem64 = Base64.encode(FileUtils.readFileToByteArray(new File(caminhoImagem)));
		}
		catch(IOException e) {throw new FileNotFoundException(e.getMessage());}
		
		// gera envio
		EnvioImagem envio = new EnvioImagem();
		envio.setCNPJ(cnpj);
		envio.setDealerID(dealerId);
		envio.setAnuncioID(anuncioId);
		// coloca imagem
		Imagem imagem = new Imagem();
		imagem.setConteudo(imagem64);
		imagem.setMimetype("image/jpeg");
		envio.setImagem(imagem);

		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.enviaImagemAnuncio(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		RetornoEnviaImagem retorno = gson.fromJson(retornoStr, RetornoEnviaImagem.class); 
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
		
		// coloca retorno na descrição
		if (retorno.getStatus().getCodigo()==0)
			retorno.getStatus().setDescricao("Ok:"+retorno.getRetorno());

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
