/*
 * Looks up one city by the numeric id in extra and records the result against the task. A missing
 * extra goes to erroExtra; otherwise the id is sent to obtemCidade as JSON and the parsed reply
 * goes to atualizaStatus with the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioObtemCidade;
import br.com.belrelia.itau.modelo.RetornoObtemCidade;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

public class ObtemCidade extends Servico {

  private String extra;

  public ObtemCidade(String extra) {
    this.extra = extra;
  }

  @Override
  public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealer_id, String segmento, int id_tarefa) throws RemoteException, FileNotFoundException, SQLException {
    Log.grava(1, "ObtemCidade");
    long inicio = new Date().getTime();
    if (extra == null) {
      erroExtra(bd, id_tarefa, inicio, "ID_CIDADE");
      return;
    }
    // extra must be a decimal integer, or parseInt throws NumberFormatException before any web
    // call.
    int id_cidade = Integer.parseInt(extra);
    EnvioObtemCidade envio = new EnvioObtemCidade();
    envio.setCidadeID(id_cidade);
    Gson gson = new Gson();
    String envio_json = gson.toJson(envio);
    Log.grava(2, envio_json);
    String retorno_json = ws.obtemCidade(envio_json);
    Log.grava(2, retorno_json);
    RetornoObtemCidade retorno = gson.fromJson(retorno_json, RetornoObtemCidade.class);
    Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
    // There is a single exit path. On code 0 the description becomes "Ok:" plus name, ":" and UF,
    // with count 1; any other code keeps the service's description, with count 0.
    if (retorno.getStatus().getCodigo() == 0) {
      retorno.getStatus().setDescricao("Ok:" + retorno.getCidade().getNome() + ":" + retorno.getCidade().getUF());
    }
    long fim = new Date().getTime();
    atualizaStatus(bd, retorno, id_tarefa, retorno.getStatus().getCodigo() == 0 ? 1 : 0, (int) (fim - inicio));
  }

}
