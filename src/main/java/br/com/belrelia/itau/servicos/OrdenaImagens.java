/*
 * Sends a new image order for one ad to the web service and records the outcome on the task. The
 * extra argument has the form ID_ANUNCIO:ORDEM. It is split at the colon: the ad id is parsed as
 * an int, and the order string is passed unchanged. There is one web service call, and the only
 * table written is the task row.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioOrdenaImagens;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

/**
 * Servico ordena imagens
 */
public class OrdenaImagens extends Servico {
	// campo extra obrigatorio IDANUNCIO:ORDEM
	private String extra;

	/**
	 * Construtor
	 */
	public OrdenaImagens(String extra) {
		// Expected as ad id and order text separated by a colon.
		this.extra = extra;
	}
	
	/*
	 * @see br.com.belrelia.itau.servicos.Servico#executa(org.tempuri.ILinxiCarros, java.sql.Connection, java.lang.String, int, java.lang.String, int)
	 */
	@Override
	public void executa(ILinxiCarros ws, Connection bd, String CNPJ, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
		// ordena imagens
		Log.grava(1, "OrdenaImagens");
		
		// guarda tempo inicial
		long t0 = new Date().getTime();

		// parametro extra obrigatorio
		if (extra == null) {
			// Without extra, the task is closed with code 1 and a message showing the expected
			// format.
			erroExtra(bd, tarefaId, t0, "ID_ANUNCIO:ORDEM, ex: 10969583:55111135_55102480");
			return;
		}
		// For "10969583:55111135_55102480", args[0] is "10969583" and args[1] is
		// "55111135_55102480". Text with no colon throws ArrayIndexOutOfBoundsException at
		// args[1].
		String[] args = extra.split(":");
		int anuncioId = Integer.parseInt(args[0]);
		String ordem = args[1];
		
		// gera envio : json
		EnvioOrdenaImagens envio = new EnvioOrdenaImagens();
		envio.setCNPJ(CNPJ);
		envio.setDealerID(dealerId);
		envio.setAnuncioID(anuncioId);
		envio.setOrdem(ordem);
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		Log.grava(2, envioStr);
		
		// chama o WS
		String retornoStr = ws.ordenaImagensAnuncio(envioStr);
		Log.grava(2, retornoStr);
		
		// processa retorno : json
		Retorno retorno = gson.fromJson(retornoStr, Retorno.class);
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));

		// atualiza status
		long t1 = new Date().getTime();	
		// A successful call counts as one record; any nonzero code counts as zero.
		atualizaStatus(bd, retorno, tarefaId, (retorno.getStatus().getCodigo() == 0 ? 1 : 0), (int)(t1-t0));
	}
}
