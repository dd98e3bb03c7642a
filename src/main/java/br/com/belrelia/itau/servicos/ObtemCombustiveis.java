/*
 * Fetches the fuel list for a CNPJ from the web service and copies it into the table mapped as
 * icombustiveis under the task id. On a nonzero status code nothing is written and atualizaStatus
 * gets count 0. Otherwise each fuel becomes one row, and the count is the list size.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.Combustivel;
import br.com.belrelia.itau.modelo.EnvioCnpj;
import br.com.belrelia.itau.modelo.RetornoObtemCombustiveis;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

public class ObtemCombustiveis extends Servico {

  @Override
  public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealer_id, String segmento, int id_tarefa) throws RemoteException, FileNotFoundException, SQLException {
    Log.grava(1, "ObtemCombustiveis");
    long inicio = new Date().getTime();
    EnvioCnpj envio = new EnvioCnpj();
    envio.setCNPJ(cnpj);
    Gson gson = new Gson();
    String envio_json = gson.toJson(envio);
    Log.grava(2, envio_json);
    String retorno_json = ws.obtemCombustiveis(envio_json);
    Log.grava(2, retorno_json);
    RetornoObtemCombustiveis retorno = gson.fromJson(retorno_json, RetornoObtemCombustiveis.class);
    Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
    if (retorno.getStatus().getCodigo() != 0) {
      long fim = new Date().getTime();
      atualizaStatus(bd, retorno, id_tarefa, 0, (int) (fim - inicio));
      return;
    }
    // Each row takes three values; on DEALER the table has a fourth column, filled
    // with null.
    String sql = String.format("insert into %s values(?, ?, ?%s)", BancoDados.getMapa("icombustiveis"),
        BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
    Log.grava(3, sql);
    PreparedStatement ins = bd.prepareStatement(sql);
    try {
      for (Combustivel c : retorno.getCombustiveis()) {
        ins.setInt(1, id_tarefa);
        ins.setInt(2, c.getId());
        // Names are trimmed and upper-cased, so " Gasolina " is stored as "GASOLINA"; a null name
        // stays null instead of throwing.
        ins.setString(3, c.getNome() != null ? c.getNome().trim().toUpperCase() : null);
        ins.execute();
      }
    } finally {
      ins.close();
    }
    long fim = new Date().getTime();
    atualizaStatus(bd, retorno, id_tarefa, retorno.getCombustiveis().size(), (int) (fim - inicio));
  }

}
