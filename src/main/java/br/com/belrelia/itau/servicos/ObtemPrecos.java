/*
 * Requests price statistics for one vehicle version, year and mileage in a state, with those
 * inputs read from the constructor's extra string. After a zero status code it writes one summary
 * row to the prices table. It also writes two rows to the per-state table: a nationwide quote and
 * a quote for the requested state. The reported count is always 2.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.EnvioObtemPrecos;
import br.com.belrelia.itau.modelo.Preco;
import br.com.belrelia.itau.modelo.PrecoUf;
import br.com.belrelia.itau.modelo.RetornoObtemPrecos;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.tempuri.ILinxiCarros;

/**
 * Chama método ObtemPrecos do serviço
 */
public class ObtemPrecos extends Servico {
    
    /**
     * Colon-separated parameters in the order UF:VERSAO:ANO:KM, read only by executa.
     */
    private String extra;

    public ObtemPrecos(String extra) {
        this.extra=extra;
    }

    /**
     * Envia uma requisição de obtenção de preço do veículo
     *
     * @param cnpj CNPJ
     * @throws java.rmi.RemoteException
     * @throws java.io.FileNotFoundException
     */
    @Override
    public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
        Log.grava(1, "ObtemPrecos");
        long t0 = new java.util.Date().getTime();

        EnvioObtemPrecos envio;
        if (extra==null) {
            erroExtra(bd, tarefaId, t0, "UF:VERSAO:ANO:KM, ex: SP:3214:2005:0");
            return;
        } else {
            envio = new EnvioObtemPrecos();
            // Splitting "SP:3214:2005:0" on ':' gives UF SP, version 3214, year 2005 and km 0.
            // Fewer than four parts throw ArrayIndexOutOfBoundsException, and a non-numeric
            // version, year or km throws NumberFormatException.
            String[] prms = extra.split(":");
            envio.setCNPJ(cnpj);
            envio.setUF(prms[0]);
            envio.setVersaoID(Integer.parseInt(prms[1]));
            envio.setAno(Integer.parseInt(prms[2]));
            envio.setKm(Integer.parseInt(prms[3]));
        }
        Gson gson = new Gson();
        String envioStr = gson.toJson(envio);
        Log.grava(2, envioStr);
        String retornoStr = ws.obtemEstatisticaPrecos(envioStr);
        Log.grava(2, retornoStr);
        RetornoObtemPrecos retorno = gson.fromJson(retornoStr, RetornoObtemPrecos.class);
        Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
        if (retorno.getStatus().getCodigo() !=0) {
            long t1 = new java.util.Date().getTime();
            atualizaStatus(bd, retorno, tarefaId, 0, (int) (t1 - t0));
            return;
        }
        // Six values for the summary row and ten for each quote row, plus a trailing null on
        // DEALER.
        String sql = String.format("insert into %s values(?, ?, ?, ?, ?, ?%s)", BancoDados.getMapa("iprecos"), BancoDados.getSistema() == BancoDados.DEALER?", null":"");
        Log.grava(3, sql);
        String sqlUf = String.format("insert into %s values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?%s)", BancoDados.getMapa("iprecos_uf"), BancoDados.getSistema() == BancoDados.DEALER?", null":"");
        Log.grava(3, sqlUf);
        PreparedStatement ins = bd.prepareStatement(sql);
        PreparedStatement insUf = bd.prepareStatement(sqlUf);
        Preco precos = retorno.getPrecos();
        ins.setInt(1, tarefaId);
        ins.setInt(2, precos.getVersaoId());
        ins.setInt(3, precos.getAnoModelo());
        ins.setString(4, precos.getUfId());
        ins.setString(5, precos.isZeroKm()?"S":"N");
        ins.setDouble(6, precos.getPrecoFipe());
        ins.execute();
        // The summary statement is used once, so it is closed right after its single insert.
        ins.close();
        PrecoUf brasil = precos.getCotacaoBrasil();
        insUf.setInt(1, tarefaId);
        insUf.setInt(2, brasil.getVersaoId());
        // The nationwide row has no state of its own, so two spaces fill the state column in place
        // of getUfId.
        insUf.setString(3, "  ");
        insUf.setInt(4, brasil.getAnoModelo());
        insUf.setDouble(5, brasil.getPrecoFipe());
        insUf.setInt(6, brasil.getTotalAnuncios());
        insUf.setDouble(7, brasil.getPrecoMinimo());
        insUf.setDouble(8, brasil.getPrecoMaximo());
        insUf.setDouble(9, brasil.getPrecoMedio());
        insUf.setString(10, brasil.isHasMassaCritica()?"S":"N");
        insUf.execute();
        PrecoUf uf = precos.getCotacaoUF();
        // The same statement is reused for the state row, and every one of its ten parameters is
        // set again.
        insUf.setInt(1, tarefaId);
        insUf.setInt(2, uf.getVersaoId());
        insUf.setString(3, uf.getUfId());
        insUf.setInt(4, uf.getAnoModelo());
        insUf.setDouble(5, uf.getPrecoFipe());
        insUf.setInt(6, uf.getTotalAnuncios());
        insUf.setDouble(7, uf.getPrecoMinimo());
        insUf.setDouble(8, uf.getPrecoMaximo());
        insUf.setDouble(9, uf.getPrecoMedio());
        insUf.setString(10, uf.isHasMassaCritica()?"S":"N");
        insUf.execute();
        insUf.close();
        long t1 = new java.util.Date().getTime();
        // The count is fixed at 2, the two quote rows, and does not include the summary row.
        atualizaStatus(bd, retorno, tarefaId, 2, (int) (t1 - t0));
    }
}
