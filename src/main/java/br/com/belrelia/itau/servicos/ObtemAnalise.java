/*
 * Asks the web service for the analysis of one transaction and records the outcome against the
 * task. The constructor's extra string supplies the transaction id and bank. executa builds a JSON
 * request from them and the CNPJ, sends it through analiseTransacao and parses the reply. The
 * reply goes to atualizaStatus with a count of 1 on success or 0 otherwise, plus the elapsed
 * milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioObtemAnalise;
import br.com.belrelia.itau.modelo.RetornoObtemAnalise;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

public class ObtemAnalise extends Servico {

  private String extra;

  public ObtemAnalise(String extra) {
    this.extra = extra;
  }

  @Override
  public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealer_id, String segmento, int id_tarefa) throws RemoteException, FileNotFoundException, SQLException {
    Log.grava(1, "ObtemAnalise");
    long inicio = new Date().getTime();
    if (extra == null) {
      erroExtra(bd, id_tarefa, inicio, "ID_TRANSACAO:BANCO");
      return;
    }
    // extra is read as id and bank joined by a colon, e.g. "981:341" gives transacao_id "981" and
    // banco "341"; with no colon p[1] throws ArrayIndexOutOfBoundsException.
    String p[] = extra.split(":");
    String transacao_id = p[0];
    String banco = p[1];
    EnvioObtemAnalise envio = new EnvioObtemAnalise();
    envio.setCNPJ(cnpj);
    envio.setTransacaoID(transacao_id);
    envio.setBanco(banco);
    Gson gson = new Gson();
    String envio_json = gson.toJson(envio);
    Log.grava(2, envio_json);
    String retorno_json = ws.analiseTransacao(envio_json);
    Log.grava(2, retorno_json);
    RetornoObtemAnalise retorno = gson.fromJson(retorno_json, RetornoObtemAnalise.class);
    Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
    if (retorno.getStatus().getCodigo() != 0) {
      long fim = new Date().getTime();
      atualizaStatus(bd, retorno, id_tarefa, 0, (int) (fim - inicio));
      return;
    }
    // On success the description is replaced with "Ok:" plus the analysis status, and that is the
    // text atualizaStatus receives.
    retorno.getStatus().setDescricao("Ok:" + retorno.getRetorno().getStatus());
    long fim = new Date().getTime();
    atualizaStatus(bd, retorno, id_tarefa, 1, (int) (fim - inicio));
  }

}
