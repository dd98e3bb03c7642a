/*
 * Keeps the database dialect chosen at connect time in process-wide static state, and translates
 * logical table names and SQL function names for it. conecta must run before getMapa, coalesce or
 * getSistema are relied on; until then sistema is 0, which is TESTE.
 */
package br.com.belrelia.itau.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class BancoDados {
	public static final int TESTE = 0;
	public static final int SISDIA = 1;
	public static final int DEALER = 2;

	//	TESTE				SISDIA		DEALER
	private static String[][] mapa = { { "iconfig", "iconfig", "tcmiconf" }, { "itarefas", "itarefas", "tcmitaref" },
			{ "imarcas", "imarcas", "tcmimarca" }, { "iacessorios", "iacessorios", "tcmiacess" },
			{ "icombustiveis", "icombustiveis", "tcmicombu" }, { "icores", "icores", "tcmicores" },
			{ "imodelos", "imodelos", "tcmimodel" }, { "imodelos", "imodelos", "tcmimodel" },
			{ "itransmissoes", "itransmissoes", "tcmitrans" }, { "iversoes", "iversoes", "tcmiversa" },
			{ "iopcionais", "iopcionais", "tcmiopcio" }, { "ileads", "ileads", "tcmileads" },
			{ "ileads_anuncio", "ileads_anuncio", "tcmileanu" }, { "ileads_financiamento", "ileads_financiamento", "tcmilefin" },
			{ "ileads_telefone", "ileads_telefone", "tcmitelef" }, { "iprecos", "iprecos", "tcmipreco" },
			{ "iprecos_uf", "iprecos_uf", "tcmiprcuf" }, { "ianuncios", "ianuncios", "tcmiancio" },
			{ "iplanos", "iplanos", "tcmiplano" }, { "ivendas", "ivendas", "tcmicvend" }, };

	/**
	 * Shared by every DAO; a later conecta call switches the dialect for all of them.
	 */
	private static int sistema;

	public static Connection conecta(String stringConexao, String driver) throws ClassNotFoundException, SQLException {
		// The dialect is detected by substring of the driver class name, and any driver that
		// matches neither name runs as TESTE.
		sistema = TESTE;
		if (driver.contains("firebird"))
			sistema = DEALER;
		else if (driver.contains("informix"))
			sistema = SISDIA;
		Class.forName(driver);
		Connection bd;
		String username = System.getenv("USUARIO");
		String password = System.getenv("SENHA");
		// When USUARIO is unset, credentials must come from the connection string itself.
		if (username != null)
			bd = DriverManager.getConnection(stringConexao, username, password);
		else
			bd = DriverManager.getConnection(stringConexao);
		// With autocommit off, the caller has to commit or roll back.
		bd.setAutoCommit(false);
		if (sistema == SISDIA) {
			Statement cmd = bd.createStatement();
			// Informix dirty read lets these reads proceed without waiting on other sessions'
			// locks.
			cmd.execute("set isolation to dirty read");
			cmd.close();
		}
		return bd;
	}

	public static String coalesce() {
		return sistema == SISDIA ? "nvl" : "coalesce";
	}

	/**
	 * Linear search over column 0; a name not in the table is returned unchanged. Example:
	 * "ianuncios" on DEALER gives "tcmiancio".
	 */
	public static String getMapa(String nome) {
		for (int i = 0; i < mapa.length; i++)
			if (mapa[i][0].equals(nome))
				return mapa[i][sistema];
		return nome;
	}

	public static int getSistema() {
		return sistema;
	}
}
