/*
 * Downloads the accessory catalogue for a CNPJ and segment from ws.obtemAcessorios and stores each
 * accessory as a row keyed by the task id. A non-zero status code records the task with result 0
 * and stops before any insert. On success, each accessory is inserted through one prepared
 * statement, and the number of accessories becomes the result passed to atualizaStatus.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.Acessorio;
import br.com.belrelia.itau.modelo.EnvioCnpjSegmento;
import br.com.belrelia.itau.modelo.RetornoObtemAcessorios;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

public class ObtemAcessorios extends Servico {

	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "ObtemAcessorios");
		
		long t0 = (new Date()).getTime();
		
		// cria o envio
		EnvioCnpjSegmento envio = new EnvioCnpjSegmento();
		envio.setCNPJ(cnpj);
		envio.setSegmento(segmento);
		
		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// envia para o webservice
		String retornoStr = ws.obtemAcessorios(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		RetornoObtemAcessorios retorno = gson.fromJson(retornoStr, RetornoObtemAcessorios.class); 
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));

		// trata erro
		if (retorno.getStatus().getCodigo()!=0) {
			long t1 = (new Date()).getTime();
			atualizaStatus(
				bd,
				retorno,
				tarefaId,
				0,
				(int)(t1 - t0));
			return;
		}

		// grava os acessórios
		String sql = String.format("insert into %s values(?, ?, ?, ?, ?%s)",
			BancoDados.getMapa("iacessorios"),
			BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
		Log.grava(3, sql);
		PreparedStatement cmd = bd.prepareStatement(sql);
		for(Acessorio acessorio: retorno.getAcessorios()) {
			cmd.setInt(1, tarefaId);
			cmd.setInt(2, acessorio.getId());
			// Name and category are trimmed and upper-cased, so " Air bag " becomes AIR BAG; null
			// stays null.
			cmd.setString(3, acessorio.getNome()!=null ? acessorio.getNome().trim().toUpperCase() : null);
			cmd.setString(4, acessorio.getCategoria()!=null ? acessorio.getCategoria().trim().toUpperCase() : null);
			// Catalogue availability is stored as S or N.
			cmd.setString(5, acessorio.isDisponivelCatalogo() ? "S" : "N");
			cmd.execute();
		}
		cmd.close();

		// grava status
		long t1 = (new Date()).getTime();
		// An empty accessory list gives result 0, the same value as the error path.
		atualizaStatus(
			bd,
			retorno,
			tarefaId,
			retorno.getAcessorios().size(),
			(int)(t1 - t0));

	}

}
