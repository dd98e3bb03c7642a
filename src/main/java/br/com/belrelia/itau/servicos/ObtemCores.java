/*
 * Fetches the color list for a CNPJ and stores one row per color, keyed by task id, in the table
 * mapped as icores. On a nonzero status code nothing is inserted and atualizaStatus gets count 0.
 * Otherwise it gets the number of colors and the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.Cor;
import br.com.belrelia.itau.modelo.EnvioCnpj;
import br.com.belrelia.itau.modelo.RetornoObtemCores;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

public class ObtemCores extends Servico {

  @Override
  public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealer_id, String segmento, int id_tarefa) throws RemoteException, FileNotFoundException, SQLException {
    Log.grava(1, "ObtemCores");
    long inicio = new Date().getTime();
    EnvioCnpj envio = new EnvioCnpj();
    envio.setCNPJ(cnpj);
    Gson gson = new Gson();
    String envio_json = gson.toJson(envio);
    Log.grava(2, envio_json);
    String retorno_json = ws.obtemCores(envio_json);
    Log.grava(2, retorno_json);
    RetornoObtemCores retorno = gson.fromJson(retorno_json, RetornoObtemCores.class);
    Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
    if (retorno.getStatus().getCodigo() != 0) {
      long fim = new Date().getTime();
      atualizaStatus(bd, retorno, id_tarefa, 0, (int) (fim - inicio));
      return;
    }
    // For DEALER a fourth column is appended and set to null. The statement is prepared once and
    // reused for every color.
    String sql = String.format("insert into %s values(?, ?, ?%s)", BancoDados.getMapa("icores"),
        BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
    Log.grava(3, sql);
    PreparedStatement ins = bd.prepareStatement(sql);
    try {
      for (Cor c : retorno.getCores()) {
        ins.setInt(1, id_tarefa);
        ins.setInt(2, c.getId());
        // Trimming and upper-casing turn " azul " into "AZUL"; null names are kept as null.
        ins.setString(3, c.getNome() != null ? c.getNome().trim().toUpperCase() : null);
        ins.execute();
      }
    } finally {
      ins.close();
    }
    long fim = new Date().getTime();
    atualizaStatus(bd, retorno, id_tarefa, retorno.getCores().size(), (int) (fim - inicio));
  }

}
