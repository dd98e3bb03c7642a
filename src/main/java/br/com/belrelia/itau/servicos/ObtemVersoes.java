/*
 * Fetches the vehicle versions for one brand, whose id arrives as text in the extra constructor
 * argument. Each version is written to the mapped iversoes table, and each of its optional-item
 * ids is written to iopcionais, all tagged with the task id. The outcome is then recorded on the
 * task. A missing extra closes the task with code 1 through erroExtra, without calling the web
 * service. Status 0 with no version list closes the task with zero records.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.EnvioObtemVersoes;
import br.com.belrelia.itau.modelo.RetornoObtemVersoes;
import br.com.belrelia.itau.modelo.Versao;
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
 * Servico obtem versoes
 */
public class ObtemVersoes extends Servico {
	// parametro obrigatorio
	private String extra;

	/**
	 * Construtor
	 */
	public ObtemVersoes(String extra) {
		// Holds the brand id as decimal text; it is only parsed inside executa.
		this.extra = extra;
	}
	
	/*
	 * @see br.com.belrelia.itau.servicos.Servico#executa(org.tempuri.ILinxiCarros, java.sql.Connection, java.lang.String, int, java.lang.String, int)
	 */
	@Override
	public void executa(ILinxiCarros ws, Connection bd, String CNPJ, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
		// obtem versoes
		Log.grava(1, "ObtemVersoes");
		
		// guarda tempo inicial
		long t0 = new Date().getTime();
		
		// verifica campo extra
		if (extra == null) {
			// The error message names the field the caller must supply.
			erroExtra(bd, tarefaId, t0, "ID_MARCA");
			return;
		}
		// Non-numeric text throws NumberFormatException here, before any task status is written.
		int marcaId = Integer.parseInt(extra);
		
		// gera envio : json
		EnvioObtemVersoes envio = new EnvioObtemVersoes();
		envio.setCNPJ(CNPJ);
		envio.setSegmento(segmento);
		// The request carries the CNPJ, the segment and the brand id; dealerId is not used.
		envio.setMarcaID(marcaId);
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// Every path inside ends in break, so the web service is called once.
		while (true) {
			// chama WS
			String retornoStr = ws.obtemVersoes(envioStr);
			Log.grava(2, retornoStr);
			
			// processa retorno : json
			RetornoObtemVersoes retorno = gson.fromJson(retornoStr, RetornoObtemVersoes.class);
			Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
			
			// verifica status
			if (retorno.getStatus().getCodigo() != 0) {
				// guarda tempo final
				long t1 = new Date().getTime();	
				
				// encerra com erro
				atualizaStatus(bd, retorno, tarefaId, 0, (int)(t1-t0));
				// A nonzero code stores the web service code and message with zero records.
				break;
			} else {
				// verifica se obteve dados
				if (retorno.getVersoes() == null) {
					// guarda tempo final
					long t1 = new Date().getTime();	
					
					// encerra sem erro
					atualizaStatus(bd, retorno, tarefaId, 0, (int)(t1-t0));
					// Status 0 with no list closes the task normally, with code 0 and zero
					// records.
					break;
				}
				
				// obtem versoes
				String sql = String.format("insert into %s values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?%s)", BancoDados.getMapa("iversoes"), (BancoDados.getSistema() == BancoDados.DEALER ? ", null" : ""));
				Log.grava(3, sql);
				
				// obtem relacao de veiculos_opcionais
				String sqlOpcionais = String.format("insert into %s values(?, ?, ?%s)", BancoDados.getMapa("iopcionais"), (BancoDados.getSistema() == BancoDados.DEALER ? ", null" : ""));
				Log.grava(3, sqlOpcionais);
				// Both statements are prepared once and reused for every version and every
				// optional.
				PreparedStatement ins = bd.prepareStatement(sql);
				PreparedStatement insOpcionais = bd.prepareStatement(sqlOpcionais);
				for (Versao versao : retorno.getVersoes()) {				
					// coloca no lote
					ins.setInt(1, tarefaId);
					ins.setInt(2, versao.getId());
					ins.setString(3, (versao.getNome() != null ? versao.getNome().trim().toUpperCase() : null));
					ins.setInt(4, versao.getMarcaId());
					ins.setInt(5, versao.getModeloId());
					ins.setInt(6, versao.getAnoInicial());
					ins.setInt(7, versao.getAnoFinal());
					// The boolean em-linha flag is stored as "S" or "N".
					ins.setString(8, versao.isEmLinha() ? "S" : "N");
					ins.setString(9, versao.getFipeId());
					ins.setInt(10, versao.getMolicarId());
					ins.setDouble(11, versao.getPrecoZeroKm());
					ins.execute();
					
					// obtem os opcionais da versao
					if (versao.getOpcionais() != null) {
						for (Integer opcional : versao.getOpcionais()) {
							insOpcionais.setInt(1, tarefaId);
							insOpcionais.setInt(2, versao.getId());
							// Each row links task, version and optional; version 7 with optionals
							// [3, 5] produces rows (tarefaId, 7, 3) and (tarefaId, 7, 5).
							insOpcionais.setInt(3, opcional);
							insOpcionais.execute();
						}	
					}
				}
				ins.close();
				insOpcionais.close();
				
				// atualiza status
				long t1 = new Date().getTime();	
				// Only versions are counted, so optional rows do not add to registros.
				atualizaStatus(bd, retorno, tarefaId, retorno.getVersoes().size(), (int)(t1-t0));
				break;
			}
		}
	}
}
