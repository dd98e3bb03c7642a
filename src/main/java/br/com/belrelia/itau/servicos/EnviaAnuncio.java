/*
 * Publishes a new ad. The plan and priority parsed from extra become the single publish entry of
 * the ad loaded for the task id, and the request goes to ws.enviaAnuncio as JSON. On a zero status
 * code, the value returned by the service is folded into the status description as Ok:<id> before
 * atualizaStatus records the task as done with the elapsed time. Any other code records it as 0.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.AnunciosDao;
import br.com.belrelia.itau.modelo.Anuncio;
import br.com.belrelia.itau.modelo.EnvioAnuncio;
import br.com.belrelia.itau.modelo.Publish;
import br.com.belrelia.itau.modelo.RetornoEnviaAnuncio;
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
public class EnviaAnuncio extends Servico {

	/**
	 * PLANO:PRIORIDADE; for example 10198080:1 gives plan 10198080 and priority 1, and both parts
	 * must be integers.
	 */
	private String extra;
	
	public EnviaAnuncio(String extra) {
		this.extra = extra;
	}
	
	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "EnviaAnuncio");
		
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			erroExtra(bd, tarefaId, t0, "PLANO:PRIORIDADE, ex: 10198080:1");
			return;
		}

		// carrega parâmetros
		String[] prms = extra.split(":");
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
			// The provider id and zero-km flag are set explicitly to null; Gson by default leaves
			// null fields out of the JSON it writes.
			publish.setPublishProviderId(null);
			publish.setZeroKm(null);
			publish.setFeature1(false);
			publish.setFeature2(false);
			publish.setFeature3(false);
			publishes.add(publish);
			// The loaded ad's previous publish list is discarded, so only this entry is sent.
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
		String retornoStr = ws.enviaAnuncio(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		RetornoEnviaAnuncio retorno = gson.fromJson(retornoStr, RetornoEnviaAnuncio.class); 
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
		
		// coloca id do anúncio na descrição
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
