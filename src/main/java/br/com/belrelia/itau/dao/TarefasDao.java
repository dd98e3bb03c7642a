/*
 * Returns the highest task id for an operation, or 0 when none exists. The null from max over no
 * rows is replaced by nvl on Informix and by coalesce elsewhere.
 */
package br.com.belrelia.itau.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class TarefasDao {
	public static int ultima(Connection bd, int operacao) throws SQLException {
		int id = 0;
		Statement cmd = bd.createStatement();
		try {
			ResultSet cursor = cmd.executeQuery(String.format("select %s(max(id), 0) from %s where operacao=%d",
					BancoDados.coalesce(), BancoDados.getMapa("itarefas"), operacao));
			if (cursor.next()) {
				id = cursor.getInt(1);
			}
			cursor.close();
		} finally {
			cmd.close();
		}
		return id;
	}
}
