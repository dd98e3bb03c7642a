/*
 * Base type for each web service operation. Subclasses implement executa, which calls the service
 * through ILinxiCarros and then writes the result onto the task row with atualizaStatus. erroExtra
 * builds a synthetic failure reply for subclasses whose required extra parameter is missing. It
 * then passes that reply to the same update, so the task row always receives a code and a message.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.modelo.Status;
import br.com.belrelia.itau.utils.Log;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

/*
 * Classe base abstrata para servicos do WS do Itau 
 */
public abstract class Servico {
	/**
	 * Metodo principal
	 * @param ws cliente do WS
	 * @param bd conexao com o banco de dados
	 * @param tarefaId ID tarefa da transacao
	 * @param CNPJ CNPJ
	 * @param dealerId dealerID
	 * @param segmento segmento
	 * @throws RemoteException 
	 */
	public abstract void executa(ILinxiCarros ws, Connection bd, String CNPJ, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException;
	
	
	/**
	 * Atualiza status da tarefa
	 * @param bd conexao com o banco de dados
	 * @param retorno objeto retorno
	 * @throws SQLException 
	 */
	public static void atualizaStatus(Connection bd, Retorno retorno, int id, int registros, int tempo) throws SQLException {
		Log.grava(1, "status = " + retorno.getStatus().getCodigo());
		Log.grava(1, "mensagem = " + retorno.getStatus().getDescricao());
		
		// registros and tempo are added to what the row already holds, using the
		// BancoDados.coalesce() function with a 0 fallback, so repeated updates accumulate; stored
		// registros 5 plus a call with 3 gives 8. These two numbers are formatted into the SQL
		// text, while code, message and id are bound as parameters.
		String sql = String.format("update %s set codigo=?, mensagem=?, registros=%s(registros,0)+%d, tempo=%s(tempo,0)+%d where id=?", BancoDados.getMapa("itarefas"), BancoDados.coalesce(), registros, BancoDados.coalesce(), tempo);
		Log.grava(3, sql);
		PreparedStatement upd = bd.prepareStatement(sql);
		// Parameter order follows the placeholders: code, message, then the task id in the where
		// clause.
		upd.setInt(1, retorno.getStatus().getCodigo());
		upd.setString(2, retorno.getStatus().getDescricao());
		upd.setInt(3, id);
		try {
			upd.execute();
		} finally {
			upd.close();
		}
	}

	/**
	 * Encerra com erro
	 */
	public void erroExtra(Connection bd, int tarefaId, long t0, String mensagem) throws SQLException {
		// Elapsed time is measured from the t0 the caller captured before checking extra.
		long t1 = new Date().getTime();
		Retorno retorno = new Retorno();
		Status status = new Status();
		// Code 1 marks the task as failed; the update below records zero records.
		status.setCodigo(1);
		status.setDescricao("Campo extra obrigatorio: " + mensagem);
		retorno.setStatus(status);
		atualizaStatus(bd, retorno, tarefaId, 0, (int)(t1-t0));
	}
}
