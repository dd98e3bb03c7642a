/*
 * Command-line entry point that runs one queued task against a SOAP web service. It reads the
 * task's operation code, cnpj, dealerId and segmento from a task table, using the id passed as the
 * third argument. It then builds a web-service port and runs the service class mapped to that
 * code, passing the port, the shared open connection and the task fields. The connection is
 * committed after the service returns and closed at the end. On a checked failure, `gravaExcecao`
 * rolls back and records a status of -1 for the task. With `-v` as the third argument, it only
 * checks that the database and the web service can be reached.
 */
package br.com.belrelia.itau;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.dao.MarcasDao;
import br.com.belrelia.itau.modelo.Marca;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.modelo.Status;
import br.com.belrelia.itau.servicos.AlteraAnuncio;
import br.com.belrelia.itau.servicos.CancelamentoVenda;
import br.com.belrelia.itau.servicos.EnviaAnuncio;
import br.com.belrelia.itau.servicos.EnviaCredenciais;
import br.com.belrelia.itau.servicos.EnviaImagem;
import br.com.belrelia.itau.servicos.EnviaTransacao;
import br.com.belrelia.itau.servicos.ExcluiAnuncio;
import br.com.belrelia.itau.servicos.ExcluiImagem;
import br.com.belrelia.itau.servicos.InformaVenda;
import br.com.belrelia.itau.servicos.ObtemAcessorios;
import br.com.belrelia.itau.servicos.ObtemAnalise;
import br.com.belrelia.itau.servicos.ObtemAnuncios;
import br.com.belrelia.itau.servicos.ObtemCidade;
import br.com.belrelia.itau.servicos.ObtemCombustiveis;
import br.com.belrelia.itau.servicos.ObtemCores;
import br.com.belrelia.itau.servicos.ObtemDealers;
import br.com.belrelia.itau.servicos.ObtemLeads;
import br.com.belrelia.itau.servicos.ObtemLeadsDesde;
import br.com.belrelia.itau.servicos.ObtemMarcas;
import br.com.belrelia.itau.servicos.ObtemModelos;
import br.com.belrelia.itau.servicos.ObtemPrecos;
import br.com.belrelia.itau.servicos.ObtemTransacoes;
import br.com.belrelia.itau.servicos.ObtemTransmissoes;
import br.com.belrelia.itau.servicos.ObtemVersoes;
import br.com.belrelia.itau.servicos.OrdenaImagens;
import br.com.belrelia.itau.servicos.Servico;
import br.com.belrelia.itau.utils.Log;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;

import org.tempuri.ILinxiCarros;
import org.tempuri.ILinxiCarrosserviceLocator;

public class ComunicacaoItau {
	
	/**
	 * Printed by the `-v` check and written as the first log line of every run.
	 */
	public static final String VERSAO = "v2.3.1 07/07/2017";
	
	public static void main (String[] args) {
		
		// The connection string, JDBC driver and task id (or `-v`) are all required; anything
		// after them is optional extra text.
		if (args.length < 3) {
			System.out.println("Uso: java -jar comunicacao_itau.jar "
				+ "<string conexao> <driver jdbc> <id tarefa> [<extra>]");
			return;			
		}
		
		String stringConexao = args[0];
		String driver  = args[1];
		
		// In `-v` mode each check runs in its own try block, so a database failure still lets the
		// web-service check run. The method returns without reading any task.
		if (args[2].equals("-v")) {
			System.err.println(VERSAO);
			System.err.print("testando conexao ao o banco de dados ...");		
			try {
				Connection bd = BancoDados.conecta(stringConexao, driver);
				bd.close();
				System.err.println("OK");
			} catch (Exception e) {
				System.err.println("ERRO");
				e.printStackTrace();
			}
			System.err.print("testando conexao ao web service ...");
			try {
				ILinxiCarrosserviceLocator locator = 
					new ILinxiCarrosserviceLocator();
				
				// When the `URL_PROXY` environment variable is set, it replaces the port's
				// endpoint address; otherwise the locator's built-in address is used.
				String url = System.getenv("URL_PROXY");
				if (url != null)
					locator.setILinxiCarrosPortEndpointAddress(url);
				
				ILinxiCarros ws = locator.getILinxiCarrosPort();
				// An empty-argument fuel-list call serves only as a reachability probe; its result
				// is ignored.
				ws.obtemCombustiveis("");
				System.err.println("OK");
			} catch (Exception e) {
				System.err.println("ERRO");
				e.printStackTrace();
			}			
			return;
		}
		
		// Any third argument other than `-v` must parse as an int, or a `NumberFormatException`
		// ends the run before logging starts.
		int    id    = Integer.parseInt(args[2]);
		String extra = null;
		// Arguments from the fourth onward are joined with single spaces. For example, `cs drv 7
		// 12 ab` gives extra = "12 ab". With exactly three arguments, extra stays null rather than
		// empty.
		if (args.length >= 4) {
			extra = "";
			for (int i=3; i < args.length; i++) {
				if (i > 3) extra += " ";
				extra += args[i];
			}
		}
		
		// `ITAU_DBG` must hold an integer log level if it is set.
		if (System.getenv("ITAU_DBG") != null)
			Log.setNivel(Integer.parseInt(System.getenv("ITAU_DBG")));
		
		Log.grava(1, VERSAO);
		Log.grava(1, stringConexao);
		Log.grava(1, driver);
		Log.grava(1, "tarefa = " + id);
		Log.grava(1, "extra = " + extra);
		
		// These keep their defaults when no task row matches the id. Operation 0 selects no case,
		// so the run only commits and closes.
		int    integracao = 0;
		String cnpj = null;
		String segmento = null;
		int    dealerId = 0;

		Connection bd = null;
			
		try {			
			bd = BancoDados.conecta(stringConexao, driver);
			Statement  cmd = bd.createStatement();

			// The table name comes from the `BancoDados` mapping, so the same query serves
			// differently named task tables.
			String sql = String.format("select operacao,cnpj,dealerId,segmento"
					+ " from %s where id=%d", BancoDados.getMapa("itarefas"), id);
			ResultSet cursor = cmd.executeQuery(sql);

			if (cursor.next()) {
				integracao = cursor.getInt("operacao");
				
				cnpj = cursor.getString("cnpj");
				// `cnpj` and `segmento` are trimmed, which drops any padding that fixed-width
				// columns return. A null stays null, while a null `dealerId` reads as 0 through
				// `getInt`.
				if (cnpj != null) cnpj = cnpj.trim();
				
				dealerId = cursor.getInt("dealerId");
				
				segmento = cursor.getString("segmento");
				if (segmento != null) segmento = segmento.trim();				
			}
			
			cursor.close();
			cmd.close();
			
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
			return;
		} catch (SQLException e1) {
			e1.printStackTrace();
			// Closing the connection also releases the statement it opened.
			try {
				if (bd != null) bd.close();
			} catch (SQLException e2) {
				e2.printStackTrace();
			}
			return;
		}
		
		Log.grava(1, "integracao = " + integracao);
		Log.grava(1, "cnpj = " + cnpj);
		Log.grava(1, "dealerId = " + dealerId);
		Log.grava(1, "segmento = " + segmento);
				
		try {
			ILinxiCarrosserviceLocator locator = 
					new ILinxiCarrosserviceLocator();
				
			String url = System.getenv("URL_PROXY");
			if (url != null)
				locator.setILinxiCarrosPortEndpointAddress(url);
				
			// The same port locator setup as the `-v` check, so `URL_PROXY` redirects task runs
			// too.
			ILinxiCarros ws = locator.getILinxiCarrosPort();
			
			// a operacao gravada na tarefa define o servico executado
			switch (integracao) {
				
				case 1:
					EnviaCredenciais servico1 = new EnviaCredenciais (extra); 
					servico1.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
				
				case 2:
					ObtemCores servico2 = new ObtemCores();
					servico2.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 3:
					ObtemAcessorios servico3 = new ObtemAcessorios();
					servico3.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;			
					
				case 4:
					ObtemCombustiveis servico4 = new ObtemCombustiveis();
					servico4.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 5:
					ObtemMarcas servico5 = new ObtemMarcas();
					servico5.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
				
				case 6:
					ObtemModelos servico6 = new ObtemModelos();
					servico6.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 7:
					ObtemTransmissoes servico7 = new ObtemTransmissoes();
					servico7.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
									
				// Without a brand in extra, the brand list is fetched first. `MarcasDao.getAll`
				// then reads it for this task id, and `ObtemVersoes` runs once per brand id.
				// `limpa` runs only after every brand has been processed.
				case 8:
					if ((extra == null) || (extra.trim().equals(""))) {
						// sem marca informada: obtem as versoes de todas as marcas
						ObtemMarcas servico_marcas = new ObtemMarcas();
						servico_marcas.executa (ws, bd, cnpj, dealerId, 
							segmento, id);

						List<Marca> marcas = MarcasDao.getAll(bd, id);
						for (Marca marca: marcas) {
							ObtemVersoes servico8 = new ObtemVersoes(
								String.valueOf(marca.getId()));
							servico8.executa (ws, bd, cnpj, dealerId, segmento, 
								id);
						}
						servico_marcas.limpa(bd, id);
					} else {
						ObtemVersoes servico8 = new ObtemVersoes(extra);
						servico8.executa (ws, bd, cnpj, dealerId, segmento, id);
					}
					break;
					
				case 10:
					ObtemPrecos servico10 = new ObtemPrecos (extra);
					servico10.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 11:
					ObtemDealers servico11 = new ObtemDealers ();
					servico11.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 12:
					ObtemAnuncios servico12 = new ObtemAnuncios ();
					servico12.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 13:
					EnviaAnuncio servico13 = new EnviaAnuncio (extra);
					servico13.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 14:
					ExcluiAnuncio servico14 = new ExcluiAnuncio (extra);
					servico14.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 16:
					AlteraAnuncio servico16 = new AlteraAnuncio (extra);
					servico16.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
			
				case 17:
					EnviaImagem servico17 = new EnviaImagem (extra);
					servico17.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
						
				case 18:
					ExcluiImagem servico18 = new ExcluiImagem (extra);
					servico18.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
						
				case 19:
					OrdenaImagens servico19 = new OrdenaImagens (extra);
					servico19.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 20:
					ObtemLeads servico20 = new ObtemLeads ();
					servico20.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
						
				case 21:
					ObtemLeadsDesde servico21 = new ObtemLeadsDesde (extra);
					servico21.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
						
				case 22:
					ObtemCidade servico22 = new ObtemCidade (extra);
					servico22.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
					
				case 50:
					ObtemTransacoes servico50 = new ObtemTransacoes ();
					servico50.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;	
					
				case 51:
					EnviaTransacao servico51 = new EnviaTransacao (extra);
					servico51.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;						

				case 54:
					ObtemAnalise servico54 = new ObtemAnalise (extra);
					servico54.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;						
						
				case 80:
					InformaVenda servico80 = new InformaVenda ();
					servico80.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;

				case 81:
					CancelamentoVenda servico81 = new CancelamentoVenda (extra);
					servico81.executa (ws, bd, cnpj, dealerId, segmento, id);
					break;
			}
			
			// Runs even when no case matched, for example codes 9 or 15. Any work a service left
			// uncommitted is persisted only here.
			bd.commit();
		} catch (ServiceException e) {
			e.printStackTrace();
			gravaExcecao(bd, e, id);
		} catch (RemoteException e) {
			e.printStackTrace();
			gravaExcecao(bd, e, id);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			gravaExcecao(bd, e, id);
		} catch (SQLException e) {
			e.printStackTrace();
			gravaExcecao(bd, e, id);
		} catch (NamingException e) {
			e.printStackTrace();
			gravaExcecao(bd, e, id);
		}
		
		try {
			bd.close();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Records a failed task. It logs the message at level 0, builds a `Retorno` whose `Status` has
	 * code -1 and the exception message as description, and saves it through
	 * `Servico.atualizaStatus` with both numeric arguments set to 0.
	 */
	private static void gravaExcecao(Connection bd, Exception e, int tarefaId) {
		Log.grava(0, e.getMessage());
		
		Retorno retorno = new Retorno ();
		Status  status = new Status ();
		retorno.setStatus (status);
		
		status.setCodigo (-1);
		status.setDescricao(e.getMessage());
		
		try {
			// Rolling back first discards partial work from the failed service, so the following
			// commit persists only the status update. If the rollback, update or commit throws,
			// the error is only printed.
			bd.rollback();
			Servico.atualizaStatus(bd, retorno, tarefaId, 0, 0);
			bd.commit();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
}
