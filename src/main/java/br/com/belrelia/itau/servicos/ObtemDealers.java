/*
 * Fetches the dealers for a CNPJ and writes the publish plans of the first dealer returned into
 * the table mapped as iplanos, one row per plan under the task id. A nonzero status skips the
 * insert and reports count 0; otherwise the count is the number of plans written. Unlike
 * ObtemAnuncios, which builds plan rows from ads, this takes the quantities straight from the
 * service, including the three feature counts.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.Dealer;
import br.com.belrelia.itau.modelo.EnvioCnpj;
import br.com.belrelia.itau.modelo.Plano;
import br.com.belrelia.itau.modelo.RetornoObtemDealers;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

public class ObtemDealers extends Servico {

  @Override
  public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealer_id, String segmento, int id_tarefa) throws RemoteException, FileNotFoundException, SQLException {
    Log.grava(1, "ObtemDealers");
    long inicio = new Date().getTime();
    EnvioCnpj envio = new EnvioCnpj();
    envio.setCNPJ(cnpj);
    Gson gson = new Gson();
    String envio_json = gson.toJson(envio);
    Log.grava(2, envio_json);
    String retorno_json = ws.obtemDealers(envio_json);
    Log.grava(2, retorno_json);
    RetornoObtemDealers retorno = gson.fromJson(retorno_json, RetornoObtemDealers.class);
    Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
    if (retorno.getStatus().getCodigo() != 0) {
      long fim = new Date().getTime();
      atualizaStatus(bd, retorno, id_tarefa, 0, (int) (fim - inicio));
      return;
    }
    // There are thirteen placeholders, with a trailing null column added on DEALER.
    String i = String.format("insert into %s values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?%s)", BancoDados.getMapa("iplanos"),
        BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
    Log.grava(3, i);
    // Only the first dealer is read, so the reply must hold at least one, or get(0) throws before
    // any insert.
    Dealer d = retorno.getDealers().get(0);
    PreparedStatement ins = bd.prepareStatement(i);
    try {
      for (Plano p : d.getDealerPublishPlans()) {
        ins.setInt(1, id_tarefa);
        // The dealer id comes from each plan, not from the dealer_id argument, which this method
        // never uses.
        ins.setInt(2, p.getDealerId());
        ins.setInt(3, p.getId());
        ins.setInt(4, p.getPublishProviderId());
        ins.setString(5, p.isZeroKm() ? "S" : "N");
        ins.setInt(6, p.getPriority1Qty());
        ins.setInt(7, p.getPriority2Qty());
        ins.setInt(8, p.getPriority3Qty());
        ins.setInt(9, p.getPriority4Qty());
        ins.setInt(10, p.getPriority5Qty());
        ins.setInt(11, p.getFeature1Qty());
        ins.setInt(12, p.getFeature2Qty());
        ins.setInt(13, p.getFeature3Qty());
        ins.execute();
      }
    } finally {
      ins.close();
    }
    long fim = new Date().getTime();
    atualizaStatus(bd, retorno, id_tarefa, d.getDealerPublishPlans().size(), (int) (fim - inicio));
  }
}
