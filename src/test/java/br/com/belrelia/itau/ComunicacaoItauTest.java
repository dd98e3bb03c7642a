/*
 * Runs each job as the ERP does: a task row in an H2 database built from the shipped schema,
 * ComunicacaoItau.main with its id, and the stubs/ stand-in of the web service at the client's
 * default address. Then the rules those jobs rest on.
 */
package br.com.belrelia.itau;

import static org.junit.Assert.*;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.modelo.Status;
import br.com.belrelia.itau.servicos.Servico;
import br.com.belrelia.itau.utils.Cobol;
import br.com.belrelia.itau.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

import org.h2.tools.RunScript;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.tempuri.ILinxiCarrosStandIn;

/**
 * Each job test inserts a task row with tarefa, which hands out the next id, and runs it through
 * roda. roda passes the URL, the driver, the id and any extra field to ComunicacaoItau.main, then
 * reads back the codigo, mensagem and registros that main wrote into that row. Rows of every
 * result table carry id_tarefa, so a test counts only its own rows even though all tests share one
 * database. The connection, the service on port 8090 and the id counter are static and live across
 * all tests, and ads, images and transactions a test creates stay on the service for later tests.
 * The rule tests at the end call Servico, BancoDados and Cobol directly.
 */
public class ComunicacaoItauTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive when a connection closes, so the
	 * connections main opens see the rows this class inserts, and this class sees what main
	 * writes.
	 */
	private static final String URL = "jdbc:h2:mem:itau;DB_CLOSE_DELAY=-1";
	private static final String DRIVER = "org.h2.Driver";
	/**
	 * Must be the CNPJ of a dealer in the service's data; an unknown one makes every call answer
	 * code 2, as codigoDoServicoNaoGravaNada shows.
	 */
	private static final String CNPJ = "11222333000181";
	private static final int DEALER = 501;

	private static ILinxiCarrosStandIn standIn;
	private static Connection bd;
	/**
	 * Starts at 0, so the first task gets id 1; it is static, so two tests never reuse a task id.
	 */
	private static int ultimaTarefa;

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@BeforeClass
	public static void prepara() throws Exception {
		bd = DriverManager.getConnection(URL);
		// Builds every table from the itau.sql resource once, before the first test.
		RunScript.execute(bd, new InputStreamReader(ComunicacaoItauTest.class.getResourceAsStream("/itau.sql"), "UTF-8"));
		standIn = new ILinxiCarrosStandIn();
		// Started once for the whole class; falhaGravaExcecaoEDesfaz stops it and starts a fresh
		// instance on the same port.
		standIn.inicia(8090);
	}

	@AfterClass
	public static void encerra() throws Exception {
		standIn.para();
		bd.close();
	}

	// ---- helpers ----

	private static int tarefa(int operacao, String cnpj, int dealerId) throws Exception {
		int id = ++ultimaTarefa;
		// Only id, operacao, cnpj, dealerId and segmento are set; main fills codigo, mensagem and
		// registros.
		executa("insert into itarefas (id, operacao, cnpj, dealerId, segmento) values (?, ?, ?, ?, ?)", id, operacao, cnpj,
				dealerId, "CARRO");
		return id;
	}

	private static void executa(String sql, Object... valores) throws Exception {
		try (PreparedStatement cmd = bd.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++)
				cmd.setObject(i + 1, valores[i]);
			cmd.execute();
		}
	}

	private static Object valor(String sql, Object... valores) throws Exception {
		try (PreparedStatement cmd = bd.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++)
				cmd.setObject(i + 1, valores[i]);
			ResultSet cursor = cmd.executeQuery();
			// Gives the first column of the first row, or null when there is no row. H2 returns
			// count(*) as a long, which is why conta goes through Number and other asserts compare
			// with 2L.
			return cursor.next() ? cursor.getObject(1) : null;
		}
	}

	private static int conta(String tabela, int tarefa) throws Exception {
		// The table name is joined into the SQL text, so it must be one of the fixed names the
		// tests pass.
		return ((Number) valor("select count(*) from " + tabela + " where id_tarefa = ?", tarefa)).intValue();
	}

	/** Runs the task through main and returns its row: codigo, mensagem, registros. */
	private static Object[] roda(int id, String... extra) throws Exception {
		// Layout is URL, driver, task id, then the extra fields; with no extra the array has three
		// items.
		String[] args = new String[3 + extra.length];
		args[0] = URL;
		args[1] = DRIVER;
		args[2] = String.valueOf(id);
		System.arraycopy(extra, 0, args, 3, extra.length);
		// main finishes and writes the task status before it returns, and the select below depends
		// on that.
		ComunicacaoItau.main(args);
		try (PreparedStatement cmd = bd.prepareStatement("select codigo, mensagem, registros from itarefas where id = ?")) {
			cmd.setInt(1, id);
			ResultSet cursor = cmd.executeQuery();
			// next() is not checked, because tarefa always inserted this row.
			cursor.next();
			return new Object[] { cursor.getObject(1), cursor.getString(2), cursor.getObject(3) };
		}
	}

	private static Object[] rodaNova(int operacao, String extra) throws Exception {
		int id = tarefa(operacao, CNPJ, DEALER);
		// A null extra passes no fourth argument; the tests use this to run an operation without
		// its extra field.
		return extra == null ? roda(id) : roda(id, extra);
	}

	private static void sucesso(Object[] status, int registros) {
		// The task message is the failure text, so a failed run shows why it failed.
		assertEquals(String.valueOf(status[1]), 0, status[0]);
		assertEquals(registros, status[2]);
	}

	/** The id after "Ok:" in a task message. */
	private static String id(Object[] status) {
		// Passes only for messages like "Ok:1001", where substring(3) skips "Ok:" and gives
		// "1001".
		assertTrue(String.valueOf(status[1]), String.valueOf(status[1]).matches("Ok:\\d+"));
		return ((String) status[1]).substring(3);
	}

	/** Publishes an ad of version 3214 for the dealer through operation 13 and returns its id. */
	private static String anuncio(String cnpj, int dealerId, String planoPrioridade) throws Exception {
		int id = tarefa(13, cnpj, dealerId);
		// The ad id is 0 because the service assigns the real id; every ad from this helper costs
		// 21000 and is for version 3214, model year 2010.
		executa("insert into ianuncios (id_tarefa, id, trimId, productionYear, modelYear, doors, colorId, km, price, "
				+ "priceResale, fuelId, plate, text, dealerId) values (?, 0, 3214, 2010, 2010, 4, 1, 85000, ?, 19000, 3, "
				+ "'ABC1234', 'Uno completo', ?)", id, 21000.0, dealerId);
		// Two optionals, 11 and 12, for version 3214, tied to this task.
		executa("insert into iopcionais values (?, 3214, 11), (?, 3214, 12)", id, id);
		return id(roda(id, planoPrioridade));
	}

	private static String imagem(String anuncio, File arquivo) throws Exception {
		return id(rodaNova(17, anuncio + ":" + arquivo.getPath()));
	}

	private File foto() throws Exception {
		File arquivo = pasta.newFile();
		// Writes a small non-empty file, because the service answers 5 for an image without
		// content.
		Files.write(arquivo.toPath(), new byte[] { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 });
		return arquivo;
	}

	// ---- one test a job ----

	@Test
	public void verificaBancoEWebService() {
		PrintStream err = System.err;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setErr(new PrintStream(saida));
		try {
			// With -v and no task id, main only checks the database and the web service and
			// reports to standard error.
			ComunicacaoItau.main(new String[] { URL, DRIVER, "-v" });
		} finally {
			System.setErr(err);
		}
		// split with limit -1 keeps a trailing empty piece, so the count of pieces minus 1 is the
		// count of "OK"; for example "db OK ws OK" gives 3 pieces, which is 2.
		assertEquals(2, saida.toString().split("OK", -1).length - 1);
	}

	@Test
	public void enviaCredenciais() throws Exception {
		// Eight colon-separated fields; the task is expected to count one record.
		sucesso(rodaNova(1, "cli:secret:usuario:senha:cli_f:secret_f:usuario_f:senha_f"), 1);
	}

	@Test
	public void obtemCores() throws Exception {
		int id = tarefa(2, CNPJ, DEALER);
		sucesso(roda(id), 3);
		assertEquals("PRETO", valor("select nome from icores where id_tarefa = ? and id = 1", id));
	}

	@Test
	public void obtemAcessorios() throws Exception {
		int id = tarefa(3, CNPJ, DEALER);
		sucesso(roda(id), 3);
		assertEquals("N", valor("select disponivelCatalogo from iacessorios where id_tarefa = ? and id = 13", id));
		assertEquals("SEGURANCA", valor("select categoria from iacessorios where id_tarefa = ? and id = 11", id));
	}

	@Test
	public void obtemCombustiveis() throws Exception {
		int id = tarefa(4, CNPJ, DEALER);
		sucesso(roda(id), 3);
		assertEquals("FLEX", valor("select nome from icombustiveis where id_tarefa = ? and id = 3", id));
	}

	@Test
	public void obtemMarcas() throws Exception {
		int id = tarefa(5, CNPJ, DEALER);
		sucesso(roda(id), 3);
		assertEquals("VOLKSWAGEN", valor("select nome from imarcas where id_tarefa = ? and id = 2", id));
	}

	@Test
	public void obtemModelos() throws Exception {
		int id = tarefa(6, CNPJ, DEALER);
		sucesso(roda(id), 3);
		assertEquals(2, valor("select marcaId from imodelos where id_tarefa = ? and id = 201", id));
	}

	@Test
	public void obtemTransmissoes() throws Exception {
		int id = tarefa(7, CNPJ, DEALER);
		sucesso(roda(id), 2);
		assertEquals("AUTOMATICA", valor("select nome from itransmissoes where id_tarefa = ? and id = 2", id));
	}

	@Test
	public void obtemVersoesDaMarca() throws Exception {
		int id = tarefa(8, CNPJ, DEALER);
		// The extra "1" is the brand id; its 2 versions bring 5 optional rows.
		sucesso(roda(id, "1"), 2);
		assertEquals("PALIO ELX 1.4", valor("select nome from iversoes where id_tarefa = ? and id = 3215", id));
		assertEquals("S", valor("select emLinha from iversoes where id_tarefa = ? and id = 3215", id));
		assertEquals(5, conta("iopcionais", id));
	}

	@Test
	public void obtemPrecos() throws Exception {
		// An ad is published first so the price statistics have data. "SP:3214:2010:0" is
		// UF:version:year:km, and km 0 is stored as zeroKm S.
		anuncio(CNPJ, DEALER, "10198080:1");
		int id = tarefa(10, CNPJ, DEALER);
		sucesso(roda(id, "SP:3214:2010:0"), 2);
		assertEquals("S", valor("select zeroKm from iprecos where id_tarefa = ?", id));
		assertEquals(29990.0, valor("select precoFipe from iprecos where id_tarefa = ?", id));
		// Two rows, one for the national quote and one for the SP quote.
		assertEquals(2, conta("iprecos_uf", id));
		assertEquals(21000.0, valor("select precoMinimo from iprecos_uf where id_tarefa = ? and ufId = 'SP'", id));
	}

	@Test
	public void obtemDealers() throws Exception {
		int id = tarefa(11, CNPJ, DEALER);
		sucesso(roda(id), 2);
		assertEquals(4, valor("select feature1Qty from iplanos where id_tarefa = ? and id = 10198080", id));
		assertEquals("S", valor("select zeroKm from iplanos where id_tarefa = ? and id = 10198081", id));
	}

	@Test
	public void obtemAnuncios() throws Exception {
		// Ads from other tests of the same dealer stay on the service, so the counts below are
		// checked with >= and not with exact values.
		anuncio(CNPJ, DEALER, "10198080:4");
		int id = tarefa(12, CNPJ, DEALER);
		Object[] status = roda(id);
		assertEquals(0, status[0]);
		assertTrue((Integer) status[2] >= 1);
		assertTrue(((Number) valor("select priority4Qty from iplanos where id_tarefa = ? and id = 10198080", id)).intValue() >= 1);
	}

	@Test
	public void enviaAnuncio() throws Exception {
		int id = tarefa(13, CNPJ, DEALER);
		// A minimal ad row: only the columns listed here are set.
		executa("insert into ianuncios (id_tarefa, id, trimId, modelYear, price, dealerId) values (?, 0, 3215, 2012, 30000, ?)",
				id, DEALER);
		Object[] status = roda(id, "10198080:1");
		sucesso(status, 1);
		id(status);
	}

	@Test
	public void excluiAnuncio() throws Exception {
		String anuncio = anuncio(CNPJ, DEALER, "10198080:1");
		sucesso(rodaNova(14, anuncio), 1);
		// The second delete finds no ad, and the service's code 4 ends up as the task code.
		assertEquals(4, rodaNova(14, anuncio)[0]);
	}

	@Test
	public void alteraAnuncio() throws Exception {
		String anuncio = anuncio(CNPJ, DEALER, "10198080:1");
		int id = tarefa(16, CNPJ, DEALER);
		// The row carries the id of the existing ad, so operation 16 updates that ad and moves it
		// to plan 10198081 with priority 2.
		executa("insert into ianuncios (id_tarefa, id, trimId, modelYear, price, dealerId) values (?, ?, 3214, 2010, 20000, ?)",
				id, Integer.parseInt(anuncio), DEALER);
		sucesso(roda(id, "10198081:2"), 1);
	}

	@Test
	public void enviaImagem() throws Exception {
		String anuncio = anuncio(CNPJ, DEALER, "10198080:1");
		Object[] status = rodaNova(17, anuncio + ":" + foto().getPath());
		sucesso(status, 1);
		id(status);
		// A missing file fails the task with -1.
		assertEquals(-1, rodaNova(17, anuncio + ":" + new File(pasta.getRoot(), "nao_existe.jpg").getPath())[0]);
	}

	@Test
	public void excluiImagem() throws Exception {
		String anuncio = anuncio(CNPJ, DEALER, "10198080:1");
		String imagem = imagem(anuncio, foto());
		sucesso(rodaNova(18, anuncio + ":" + imagem), 1);
		// The image is already gone, so the service answers 6.
		assertEquals(6, rodaNova(18, anuncio + ":" + imagem)[0]);
	}

	@Test
	public void ordenaImagens() throws Exception {
		String anuncio = anuncio(CNPJ, DEALER, "10198080:1");
		File arquivo = foto();
		String primeira = imagem(anuncio, arquivo);
		String segunda = imagem(anuncio, arquivo);
		// The extra is "<ad>:<ids joined by _>", here the second image before the first.
		sucesso(rodaNova(19, anuncio + ":" + segunda + "_" + primeira), 1);
		// A single id for an ad with two images does not match its image set, so the service
		// answers 6.
		assertEquals(6, rodaNova(19, anuncio + ":" + segunda)[0]);
	}

	/**
	 * The lead without email is counted but written nowhere, nor are its phones; the one with no
	 * financing list still gets its phone rows.
	 */
	@Test
	public void obtemLeads() throws Exception {
		int id = tarefa(20, CNPJ, DEALER);
		// The service returns three leads, hence registros 3, while only two have an email to be
		// written.
		sucesso(roda(id), 3);
		assertEquals(2, conta("ileads", id));
		// The phones are joined by ", " in the order the lead lists them.
		assertEquals("11 99999-0001, 11 3333-0001",
				valor("select telefones from ileads where id_tarefa = ? and email = 'ana@example.com'", id));
		assertEquals(1, conta("ileads_anuncio", id));
		assertEquals(1, conta("ileads_financiamento", id));
		assertEquals(2L, valor("select count(*) from ileads_telefone where id_tarefa = ? and email = 'ana@example.com'", id));
		assertEquals(0L, valor("select count(*) from ileads_telefone where id_tarefa = ? and telefone = '11 97777-0003'", id));
		assertEquals(1L, valor("select count(*) from ileads_telefone where id_tarefa = ? and email = 'bruno@example.com'", id));
	}

	@Test
	public void obtemLeadsDesde() throws Exception {
		int id = tarefa(21, CNPJ, DEALER);
		// The extra is a yyyyMMddHHmmss start date; only leads with a last interaction at or after
		// it are returned.
		sucesso(roda(id, "20160301000000"), 2);
		assertEquals(1, conta("ileads", id));
	}

	@Test
	public void obtemCidade() throws Exception {
		// The message carries the city name and UF after "Ok:".
		Object[] status = rodaNova(22, "3550308");
		sucesso(status, 1);
		assertEquals("Ok:Sao Paulo:SP", status[1]);
		// An unknown city id gives the service's code 3.
		assertEquals(3, rodaNova(22, "1")[0]);
	}

	@Test
	public void obtemTransacoes() throws Exception {
		// A transaction is registered first, so the listing below holds its CPF.
		rodaNova(51, "39053344705");
		PrintStream out = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida));
		// The test expects that at log level 2 the reply JSON is printed to standard output, where
		// it looks for the CPF.
		Log.setNivel(2);
		try {
			rodaNova(50, null);
		} finally {
			// The level and stdout are restored in finally, so later tests run with the normal
			// output even if main throws.
			Log.setNivel(0);
			System.setOut(out);
		}
		assertTrue(saida.toString(), saida.toString().contains("\"cpf\":\"39053344705\""));
	}

	@Test
	public void enviaTransacao() throws Exception {
		Object[] status = rodaNova(51, "12345678909");
		sucesso(status, 1);
		id(status);
	}

	@Test
	public void obtemAnalise() throws Exception {
		String transacao = id(rodaNova(51, "12345678909"));
		// The extra is "<transaction id>:<bank>".
		Object[] status = rodaNova(54, transacao + ":341");
		sucesso(status, 1);
		assertEquals("Ok:EM_ANALISE", status[1]);
		// An unknown transaction id gives the service's code 9.
		assertEquals(9, rodaNova(54, "999:341")[0]);
	}

	private static int venda() throws Exception {
		int id = tarefa(80, CNPJ, DEALER);
		// The values are positional, so they must follow the column order of ivendas in itau.sql.
		executa("insert into ivendas values (?, '12345678909', 'F', ' Ana Souza ', '9BWZZZ377VT004251', 'FIAT', 'UNO', "
				+ "'MILLE', 'N', '2016-08-05', 123, 21000.5, 10000, '60701190000104', 'Banco')", id);
		return id;
	}

	@Test
	public void informaVenda() throws Exception {
		Object[] status = roda(venda());
		sucesso(status, 1);
		id(status);
		// A task with no sale row still reaches the service, which answers 10 for a sale without a
		// chassis.
		assertEquals(10, rodaNova(80, null)[0]);
	}

	@Test
	public void cancelamentoVenda() throws Exception {
		String operacao = id(roda(venda()));
		sucesso(rodaNova(81, operacao), 1);
		// A second cancel of the same operation gives the service's code 11.
		assertEquals(11, rodaNova(81, operacao)[0]);
	}

	// ---- rules ----

	@Test
	public void extraAusenteEncerraComCodigo1() throws Exception {
		// Operation 10 with no extra fails with code 1, the expected format in its message and 0
		// records.
		Object[] status = rodaNova(10, null);
		assertEquals(1, status[0]);
		assertEquals("Campo extra obrigatorio: UF:VERSAO:ANO:KM, ex: SP:3214:2005:0", status[1]);
		assertEquals(0, status[2]);
	}

	@Test
	public void codigoDoServicoNaoGravaNada() throws Exception {
		// The service answers code 2 for this CNPJ, and its description is copied into the task
		// message.
		int id = tarefa(2, "00000000000000", DEALER);
		Object[] status = roda(id);
		assertEquals(2, status[0]);
		assertEquals("CNPJ nao cadastrado", status[1]);
		assertEquals(0, status[2]);
		assertEquals(0, conta("icores", id));
	}

	/** A failed call or statement ends the task with -1 and rolls back what the run wrote. */
	@Test
	public void falhaGravaExcecaoEDesfaz() throws Exception {
		// With the server stopped the call fails, which must give -1 and 0 records.
		standIn.para();
		int id;
		try {
			id = tarefa(2, CNPJ, DEALER);
			Object[] status = roda(id);
			assertEquals(-1, status[0]);
			assertNotNull(status[1]);
			assertEquals(0, status[2]);
		} finally {
			// A new instance is needed to serve again; it reloads dados.json, so ads, images and
			// transactions made before are gone.
			standIn = new ILinxiCarrosStandIn();
			standIn.inicia(8090);
		}
		// With the table renamed, the statement that stores versions fails, so the run must end
		// with -1 and keep no rows for the task.
		executa("alter table iversoes rename to iversoes_fora");
		try {
			id = tarefa(8, CNPJ, DEALER);
			Object[] status = roda(id);
			assertEquals(-1, status[0]);
			assertEquals(0, status[2]);
			assertEquals(0, conta("imarcas", id));
		} finally {
			// Restored in finally so the tests after this one find iversoes.
			executa("alter table iversoes_fora rename to iversoes");
		}
	}

	@Test
	public void atualizaStatusAcumulaRegistrosETempo() throws Exception {
		int id = tarefa(2, CNPJ, DEALER);
		// Starting from 5 records and 100 of time, atualizaStatus must add 3 and 20, giving 8 and
		// 120.
		executa("update itarefas set registros = 5, tempo = 100 where id = ?", id);
		Retorno retorno = new Retorno();
		Status status = new Status();
		status.setCodigo(0);
		status.setDescricao("Ok");
		retorno.setStatus(status);
		try (Connection conexao = BancoDados.conecta(URL, DRIVER)) {
			Servico.atualizaStatus(conexao, retorno, id, 3, 20);
			// Commits before the close so the update is kept whatever the auto-commit setting of
			// the connection.
			conexao.commit();
		}
		assertEquals(8, valor("select registros from itarefas where id = ?", id));
		assertEquals(120, valor("select tempo from itarefas where id = ?", id));
	}

	@Test
	public void versoesDeTodasAsMarcas() throws Exception {
		int id = tarefa(8, CNPJ, DEALER);
		// With no extra, versions of every brand are fetched; the test expects 3 version rows and
		// 6 records.
		Object[] status = roda(id);
		assertEquals(0, status[0]);
		assertEquals(3, conta("iversoes", id));
		assertEquals(0, conta("imarcas", id));
		assertEquals(3 + 2 + 1, status[2]);
	}

	/** Publications of the dealer's ads merged into one row per plan, priorities counted. */
	@Test
	public void resumoDosPlanosDosAnuncios() throws Exception {
		// A second dealer, 502, with its own CNPJ keeps ads of dealer 501 from other tests out of
		// this summary.
		String cnpj = "44555666000172";
		anuncio(cnpj, 502, "10198090:1");
		anuncio(cnpj, 502, "10198090:3");
		anuncio(cnpj, 502, "10198090:3");
		int id = tarefa(12, cnpj, 502);
		// Priorities 1, 3 and 3 under the same plan give one row with priority1Qty 1, priority2Qty
		// 0 and priority3Qty 2, and registros 3 for the three ads.
		sucesso(roda(id), 3);
		assertEquals(1, conta("iplanos", id));
		try (PreparedStatement cmd = bd.prepareStatement("select dealerId, publishProviderId, zeroKm, priority1Qty, "
				+ "priority2Qty, priority3Qty from iplanos where id_tarefa = ?")) {
			cmd.setInt(1, id);
			ResultSet cursor = cmd.executeQuery();
			assertTrue(cursor.next());
			assertArrayEquals(new Object[] { 502, 1, "N", 1, 0, 2 }, new Object[] { cursor.getObject(1), cursor.getObject(2),
					cursor.getObject(3), cursor.getObject(4), cursor.getObject(5), cursor.getObject(6) });
		}
	}

	@Test
	public void cobolIdaEVoltaAntesEDepoisDas10() {
		Calendar c = Calendar.getInstance();
		for (int[] hora : new int[][] { { 0, 5, 7 }, { 9, 30, 25 }, { 14, 30, 25 } }) {
			// clear() zeroes the milliseconds, so t holds whole seconds.
			c.clear();
			c.set(2016, Calendar.AUGUST, 5, hora[0], hora[1], hora[2]);
			long t = c.getTimeInMillis();
			// Hours 0, 9 and 14 cover one-digit and two-digit hours; splitting t into date and
			// time and joining them back must give the same instant.
			assertEquals(t, Cobol.converteData(Cobol.getData(t), Cobol.getHora(t)));
		}
	}

	@Test
	public void dialetoPeloDriverETabelasMapeadas() throws Exception {
		try {
			// No Firebird driver is on the classpath, so the connect fails. The test expects
			// conecta to choose the system from the driver name before that failure, so the
			// asserts run in the catch, and fail() throws an AssertionError that this catch does
			// not take.
			BancoDados.conecta("jdbc:firebirdsql:x", "org.firebirdsql.jdbc.FBDriver");
			fail();
		} catch (SQLException e) {
			assertEquals(BancoDados.DEALER, BancoDados.getSistema());
			assertEquals("tcmiancio", BancoDados.getMapa("ianuncios"));
			assertEquals("coalesce", BancoDados.coalesce());
		}
		try {
			BancoDados.conecta("jdbc:informix-sqli:x", "com.informix.jdbc.IfxDriver");
			fail();
		} catch (SQLException e) {
			assertEquals(BancoDados.SISDIA, BancoDados.getSistema());
			// Under SISDIA a table name is expected to stay as given.
			assertEquals("ivendas", BancoDados.getMapa("ivendas"));
			assertEquals("nvl", BancoDados.coalesce());
		}
		BancoDados.conecta(URL, DRIVER).close();
		assertEquals(BancoDados.TESTE, BancoDados.getSistema());
		// Under TESTE a name with no mapping comes back unchanged.
		assertEquals("outra", BancoDados.getMapa("outra"));
	}
}
