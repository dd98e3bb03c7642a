/*
 * Fetches a dealer's ads from the web service and stores the ads, their equipment ids and a
 * per-plan summary of their publications under the task id. Ad and equipment rows are written only
 * when GRAVA_ANUNCIOS is set in the environment, but the plan summary is always built and written.
 * Statement shapes depend on the mapped table names and on whether BancoDados.getSistema() is
 * DEALER. The reported count is the number of ads received, whether or not they were written.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.Anuncio;
import br.com.belrelia.itau.modelo.EnvioCnpjDealer;
import br.com.belrelia.itau.modelo.Plano;
import br.com.belrelia.itau.modelo.Publish;
import br.com.belrelia.itau.modelo.RetornoObtemAnuncios;
import br.com.belrelia.itau.utils.Cobol;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.tempuri.ILinxiCarros;

public class ObtemAnuncios extends Servico {

  @Override
  public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealer_id, String segmento, int id_tarefa) throws RemoteException, FileNotFoundException, SQLException {
    // Only the presence of the variable is checked, not its value.
    boolean grava = System.getenv("GRAVA_ANUNCIOS") != null;
    Log.grava(1, "ObtemAnuncios");
    long inicio = new Date().getTime();
    EnvioCnpjDealer envio = new EnvioCnpjDealer();
    envio.setCNPJ(cnpj);
    envio.setDealerID(dealer_id);
    Gson gson = new Gson();
    String envio_json = gson.toJson(envio);
    Log.grava(2, envio_json);
    String retorno_json = ws.obtemAnuncios(envio_json);
    Log.grava(2, retorno_json);
    RetornoObtemAnuncios retorno = gson.fromJson(retorno_json, RetornoObtemAnuncios.class);
    Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
    if (retorno.getStatus().getCodigo() != 0) {
      long fim = new Date().getTime();
      atualizaStatus(bd, retorno, id_tarefa, 0, (int) (fim - inicio));
      return;
    }
    // The ad insert has 16 placeholders. On DEALER it gets two more plus a trailing
    // null, because each of the two dates then fills two int columns: 15 to 18 instead of 15 and
    // 16.
    String ia = String.format("insert into %s values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?%s)",
        BancoDados.getMapa("ianuncios"), BancoDados.getSistema() == BancoDados.DEALER ? ",? ,? , null" : "");
    String ip = String.format("insert into %s values(?, ?, ?%s)", BancoDados.getMapa("iopcionais"),
        BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
    Log.grava(3, ip);
    // %s takes the mapped table name. For DEALER every underscore in the finished statement is
    // removed, which turns id_tarefa into idtarefa and also changes the table name if it contains
    // any.
    String iplanos = "insert into %s (id_tarefa, dealerId, id, publishProviderId, zeroKm, priority1Qty, priority2Qty, priority3Qty, "
        + "priority4Qty, priority5Qty) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    iplanos = String.format(iplanos, BancoDados.getMapa("iplanos"));
    if (BancoDados.getSistema() == BancoDados.DEALER) {
      iplanos = iplanos.replace("_", "");
    }
    Log.grava(3, iplanos);
    List<Plano> planos = new ArrayList<Plano>();
    PreparedStatement ins = bd.prepareStatement(ia);
    PreparedStatement insp = bd.prepareStatement(ip);
    for (Anuncio anuncio : retorno.getAnuncios()) {
      if (grava) {
        ins.setInt(1, id_tarefa);
        ins.setInt(2, anuncio.getId());
        ins.setInt(3, anuncio.getTrimId());
        ins.setInt(4, anuncio.getProductionYear());
        ins.setInt(5, anuncio.getModelYear());
        ins.setInt(6, anuncio.getDoors());
        ins.setInt(7, anuncio.getColorId());
        ins.setInt(8, anuncio.getKm());
        ins.setDouble(9, anuncio.getPrice());
        ins.setDouble(10, anuncio.getPriceResale());
        ins.setInt(11, anuncio.getFuelId());
        ins.setString(12, anuncio.getPlate());
        ins.setString(13, anuncio.getText());
        ins.setInt(14, anuncio.getDealerId());
        int i = 15;
        // lastUpdate and creationDate arrive as strings that must parse as long. For DEALER each
        // is split by Cobol.getData and Cobol.getHora into two int columns; otherwise the raw
        // string is stored. i advances so the second date follows however many columns the first
        // used.
        long time = Long.parseLong(anuncio.getLastUpdate());
        if (BancoDados.getSistema() == BancoDados.DEALER) {
          ins.setInt(i++, Cobol.getData(time));
          ins.setInt(i++, Cobol.getHora(time));
        } else {
          ins.setString(i++, anuncio.getLastUpdate());
        }
        time = Long.parseLong(anuncio.getCreationDate());
        if (BancoDados.getSistema() == BancoDados.DEALER) {
          ins.setInt(i++, Cobol.getData(time));
          ins.setInt(i++, Cobol.getHora(time));
        } else {
          ins.setString(i++, anuncio.getCreationDate());
        }
        ins.execute();
      }
      if (grava && anuncio.getEquipmentsIds() != null) {
        for (Integer e : anuncio.getEquipmentsIds()) {
          insp.setInt(1, id_tarefa);
          insp.setInt(2, anuncio.getId());
          insp.setInt(3, e);
          insp.execute();
        }
      }
      // Publications are merged by plan id even when no rows are written. A linear search finds
      // the Plano already built for that id, or a new one is added.
      if (anuncio.getPublishes() != null) {
        for (Publish p : anuncio.getPublishes()) {
          boolean encontrei = false;
          int pl = p.getPlanId();
          Plano np = null;
          for (Plano plano : planos) {
            if (plano.getId() == pl) {
              encontrei = true;
              np = plano;
              break;
            }
          }
          if (!encontrei) {
            np = new Plano();
            np.setId(pl);
            planos.add(np);
          }
          // publishProviderId and zeroKm are overwritten by each publication, so the last one seen
          // for a plan wins; only the priority counters accumulate. Publishes of plan 7 with
          // priorities 1 and 3 give one Plano 7 whose priority1Qty and priority3Qty each rise by
          // one. Priorities outside 1 to 5 change no counter.
          np.setPublishProviderId(p.getPublishProviderId());
          np.setZeroKm(p.getZeroKm());
          switch (p.getPriority()) {
            case 1:
              np.setPriority1Qty(np.getPriority1Qty() + 1);
              break;
            case 2:
              np.setPriority2Qty(np.getPriority2Qty() + 1);
              break;
            case 3:
              np.setPriority3Qty(np.getPriority3Qty() + 1);
              break;
            case 4:
              np.setPriority4Qty(np.getPriority4Qty() + 1);
              break;
            case 5:
              np.setPriority5Qty(np.getPriority5Qty() + 1);
              break;
          }
        }
      }
    }
    ins.close();
    insp.close();
    // insp is reused for the plan insert once the equipment statement is closed.
    insp = bd.prepareStatement(iplanos);
    // There is one row per distinct plan id, with dealer_id taken from the method argument and
    // zeroKm stored as "S" or "N".
    for (Plano p : planos) {
      insp.setInt(1, id_tarefa);
      insp.setInt(2, dealer_id);
      insp.setInt(3, p.getId());
      insp.setInt(4, p.getPublishProviderId());
      insp.setString(5, p.isZeroKm() ? "S" : "N");
      insp.setInt(6, p.getPriority1Qty());
      insp.setInt(7, p.getPriority2Qty());
      insp.setInt(8, p.getPriority3Qty());
      insp.setInt(9, p.getPriority4Qty());
      insp.setInt(10, p.getPriority5Qty());
      insp.execute();
    }
    insp.close();
    long fim = new Date().getTime();
    atualizaStatus(bd, retorno, id_tarefa, retorno.getAnuncios().size(), (int) (fim - inicio));
  }

}
