/*
 * Lists the brands (id and nome) written by one task, ordered by id. When no task of operation 5
 * exists, ultima returns 0 and the query looks for id_tarefa = 0.
 */
package br.com.belrelia.itau.dao;

import br.com.belrelia.itau.modelo.Marca;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class MarcasDao {
	public static List<Marca> getAll(Connection bd, int tarefaMarcas) throws NamingException, SQLException {
		List<Marca> marcas = new ArrayList<>();
		// without a given task, use the latest brands task (operation 5)
		if (tarefaMarcas == 0)
			tarefaMarcas = TarefasDao.ultima(bd, 5);
		Statement cmd = bd.createStatement();
		String sql = String.format("select id,nome from %s where id_tarefa = %d order by id", BancoDados.getMapa("imarcas"),
				tarefaMarcas);
		// On DEALER this turns id_tarefa into idtarefa.
		if (BancoDados.getSistema() == BancoDados.DEALER)
			sql = sql.replace("_", "");
		try {
			ResultSet cursor = cmd.executeQuery(sql);
			// An empty result yields an empty list, never null.
			while (cursor.next()) {
				int id = cursor.getInt("id");
				String nome = cursor.getString("nome");
				Marca marca = new Marca();
				marca.setId(id);
				marca.setNome(nome);
				marcas.add(marca);
			}
		} finally {
			cmd.close();
		}
		return marcas;
	}
}
