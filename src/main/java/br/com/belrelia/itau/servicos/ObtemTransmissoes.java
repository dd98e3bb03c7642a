/*
 * Fetches the list of transmissions registered for one CNPJ from the web service, stores each one
 * in the mapped itransmissoes table under the task id, and records the web service status, row
 * count and elapsed time on the task. The request is serialised with Gson, sent through
 * ws.obtemTransmissoes, and the reply is parsed into RetornoObtemTransmissoes. Every branch of the
 * loop ends in break, so the web service is called exactly once. The task is closed through
 * Servico.atualizaStatus.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.EnvioCnpj;
import br.com.belrelia.itau.modelo.RetornoObtemTransmissoes;
import br.com.belrelia.itau.modelo.Transmissao;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

/**
 * Servico obtem transmissoes
 */
public class ObtemTransmissoes extends Servico {
	
	/*
	 * @see br.com.belrelia.itau.servicos.Servico#executa(org.tempuri.ILinxiCarros, java.sql.Connection, java.lang.String, int, java.lang.String, int)
	 */
	@Override
	public void executa(ILinxiCarros ws, Connection bd, String CNPJ, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
		// obtem transmissoes
		Log.grava(1, "ObtemTransmissoes");
		
		// guarda tempo inicial
		long t0 = new Date().getTime();	
		
		// gera envio : json
		EnvioCnpj envio = new EnvioCnpj();
		// The CNPJ is the only field in the request; dealerId and segmento are not sent.
		envio.setCNPJ(CNPJ);
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// Both branches below end with break, so this loop body runs a single time.
		while (true) {
			// chama WS
			String retornoStr = ws.obtemTransmissoes(envioStr);
			Log.grava(2, retornoStr);
			
			// processa retorno : json
			RetornoObtemTransmissoes retorno = gson.fromJson(retornoStr, RetornoObtemTransmissoes.class);
			Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));

			// verifica status
			if (retorno.getStatus().getCodigo() != 0) {
				// guarda tempo final
				long t1 = new Date().getTime();	
				
				// encerra com erro
				atualizaStatus(bd, retorno, tarefaId, 0, (int)(t1-t0));
				// A nonzero code stores the web service code and message on the task with zero
				// records.
				break;
			} else {
				// sql itransmissoes
				String sql = String.format("insert into %s values(?, ?, ?%s)", BancoDados.getMapa("itransmissoes"), (BancoDados.getSistema() == BancoDados.DEALER ? ", null" : ""));
				Log.grava(3, sql);
				PreparedStatement ins = bd.prepareStatement(sql);
				// Each transmission is inserted with its own execute call rather than queued in a
				// batch.
				for (Transmissao transmissao : retorno.getTransmissoes()) {				
					// coloca no lote
					ins.setInt(1, tarefaId);
					ins.setInt(2, transmissao.getId());
					// Names are trimmed and uppercased; a null name is stored as SQL null.
					ins.setString(3, (transmissao.getNome() != null ? transmissao.getNome().trim().toUpperCase() : null));
					ins.execute();
				}
				ins.close();
				
				// atualiza status
				long t1 = new Date().getTime();	
				// The record count is the number of transmissions returned, and the time is the
				// milliseconds since t0, cast to int.
				atualizaStatus(bd, retorno, tarefaId, retorno.getTransmissoes().size(), (int)(t1-t0));
				break;
			}
		}
	}
}
