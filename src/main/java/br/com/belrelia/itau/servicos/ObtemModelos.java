/*
 * Fetches the model list for a CNPJ and segment and stores one row per model under the task id,
 * together with the id of the brand it belongs to. The JSON request goes to ws.obtemModelos, and
 * the reply is logged and parsed. On a nonzero status code only atualizaStatus runs, with a count
 * of 0. Otherwise every model is inserted and the model count is reported with the elapsed
 * milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.EnvioCnpjSegmento;
import br.com.belrelia.itau.modelo.Modelo;
import br.com.belrelia.itau.modelo.RetornoObtemModelos;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.tempuri.ILinxiCarros;

/**
 * Chama método ObtemModelos do serviço
 */
public class ObtemModelos extends Servico {

    /**
     * Envia uma requisição de obtenção de modelos para o cnpj e segmento
     * informados
     *
     * @param cnpj CNPJ
     * @param segmento Segmento
     * @throws java.rmi.RemoteException
     * @throws java.io.FileNotFoundException
     */
    @Override
    public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
        Log.grava(1, "ObtemModelos");
        long t0 = new java.util.Date().getTime();

        EnvioCnpjSegmento envio = new EnvioCnpjSegmento();
        envio.setCNPJ(cnpj);
        envio.setSegmento(segmento);
        Gson gson = new Gson();
        String envioStr = gson.toJson(envio);
        Log.grava(2, envioStr);
        String retornoStr = ws.obtemModelos(envioStr);
        Log.grava(2, retornoStr);
        RetornoObtemModelos retorno = gson.fromJson(retornoStr, RetornoObtemModelos.class);
        Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
        if (retorno.getStatus().getCodigo() !=0) {
            long t1 = new java.util.Date().getTime();
            atualizaStatus(bd, retorno, tarefaId, 0, (int) (t1 - t0));
            return;
        }
        // Four positional values: task id, model id, name and brand id; on DEALER a trailing
        // null is appended as a fifth column.
        String sql = String.format("insert into %s values(?, ?, ?, ?%s)", BancoDados.getMapa("imodelos"), BancoDados.getSistema() == BancoDados.DEALER?", null":"");
        Log.grava(3, sql);
        PreparedStatement ins = bd.prepareStatement(sql);
        for (Modelo modelo : retorno.getModelos()) {
            ins.setInt(1, tarefaId);
            ins.setInt(2, modelo.getId());
            // Names are trimmed and upper-cased, and a null name is bound as null.
            ins.setString(3, modelo.getNome()!=null?modelo.getNome().trim().toUpperCase():null );
            ins.setInt(4, modelo.getMarcaId());
            ins.execute();
        }
        ins.close();
        long t1 = new java.util.Date().getTime();
        atualizaStatus(bd, retorno, tarefaId, retorno.getModelos().size(), (int) (t1 - t0));
    }
}
