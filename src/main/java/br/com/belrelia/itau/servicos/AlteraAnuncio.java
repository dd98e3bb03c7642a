/*
 * Updates an existing ad for one task. It parses a plan and a priority from extra, loads the ad
 * tied to the task id, and replaces its publish list with a single entry holding those values. It
 * then sends the ad as JSON through ws.atualizaAnuncio. The reply is parsed into a Retorno, and
 * atualizaStatus records the task as done (1) when the status code is 0, otherwise 0, together
 * with the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.AnunciosDao;
import br.com.belrelia.itau.modelo.Anuncio;
import br.com.belrelia.itau.modelo.EnvioAnuncio;
import br.com.belrelia.itau.modelo.Publish;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import org.tempuri.ILinxiCarros;

// id, planoId, prioridade
public class AlteraAnuncio extends Servico {

	/**
	 * Raw task parameter in the form PLANO:PRIORIDADE, for example 10198080:1; a null value is
	 * reported through erroExtra.
	 */
	private String extra;
	
	public AlteraAnuncio(String extra) {
		this.extra = extra;
	}
	
	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "AlteraAnuncio");
		
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			// Records the expected format for the task and returns without calling the web
			// service.
			erroExtra(bd, tarefaId, t0, "PLANO:PRIORIDADE, ex: 10198080:1");
			return;
		}

		// carrega parâmetros
		String[] prms = extra.split(":");
		// With 10198080:1 the split gives plano 10198080 and prioridade 1; a non-numeric part
		// makes parseInt throw NumberFormatException before any request is built.
		int plano = Integer.parseInt(prms[0]);
		int prioridade = Integer.parseInt(prms[1]);
		
		// gera envio
		EnvioAnuncio envio = new EnvioAnuncio();
		envio.setCNPJ(cnpj);
		envio.setDealerID(dealerId);
		
		// não intercepta exceção
		// se não achou o anúncio, o integrador não vai funcionar
		try {
			// obtém dados do anúncio
			Anuncio anuncio = AnunciosDao.get(bd, tarefaId);
			// atualiza para que receba novo plano e prioridade
			List<Publish> publishes = new ArrayList<Publish>();
			Publish publish = new Publish();
			publish.setPlanId(plano);
			publish.setPriority(prioridade);
			publish.setFeature1(false);
			publish.setFeature2(false);
			publish.setFeature3(false);
			publishes.add(publish);
			// Any publishes the loaded ad already had are discarded, so only this one plan and
			// priority are sent.
			anuncio.setPublishes(publishes);
			// inclui anúncio no envio
			envio.setAnuncio(anuncio);
		}
		catch(NamingException e) {throw new SQLException(e);}

		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.atualizaAnuncio(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		Retorno retorno = gson.fromJson(retornoStr, Retorno.class); 
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));

		// grava status
		long t1 = (new Date()).getTime();
		// The duration is t1 minus t0 in milliseconds, narrowed to int.
		atualizaStatus(
			bd,
			retorno,
			tarefaId,
			retorno.getStatus().getCodigo()==0 ? 1 : 0,
			(int)(t1 - t0));

	}

}
