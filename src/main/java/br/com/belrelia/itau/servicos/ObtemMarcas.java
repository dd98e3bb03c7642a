/*
 * Fetches the brand list for a CNPJ and segment and stores one row per brand under the task id. On
 * a nonzero status code, executa only records the reply through atualizaStatus with a count of 0.
 * Otherwise it inserts every brand and then reports the brand count and the elapsed milliseconds.
 * limpa removes a task's brand rows and then the task row itself.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.EnvioCnpjSegmento;
import br.com.belrelia.itau.modelo.Marca;
import br.com.belrelia.itau.modelo.RetornoObtemMarcas;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.tempuri.ILinxiCarros;

public class ObtemMarcas extends Servico {

    /**
     * Envia uma requisição de obtenção de marcas para o cnpj e segmento
     * informados
     *
     * @param cnpj CNPJ
     * @param segmento Segmento
     * @throws java.rmi.RemoteException
     * @throws java.io.FileNotFoundException
     */
    @Override
    public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
        Log.grava(1, "ObtemMarcas");
        long t0 = new java.util.Date().getTime();

        EnvioCnpjSegmento envio = new EnvioCnpjSegmento();
        envio.setCNPJ(cnpj);
        envio.setSegmento(segmento);
        Gson gson = new Gson();
        String envioStr = gson.toJson(envio);
        Log.grava(2, envioStr);
        String retornoStr = ws.obtemMarcas(envioStr);
        Log.grava(2, retornoStr);
        RetornoObtemMarcas retorno = gson.fromJson(retornoStr, RetornoObtemMarcas.class);
        Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
        if (retorno.getStatus().getCodigo() !=0) {
            long t1 = new java.util.Date().getTime();
            atualizaStatus(bd, retorno, tarefaId, 0, (int) (t1 - t0));
            return;
        }
        String sql = String.format("insert into %s values(?, ?, ?%s)", BancoDados.getMapa("imarcas"), BancoDados.getSistema() == BancoDados.DEALER?", null":"");
        Log.grava(3, sql);
        PreparedStatement ins = bd.prepareStatement(sql);
        for (Marca marca : retorno.getMarcas()) {
            ins.setInt(1, tarefaId);
            ins.setInt(2, marca.getId());
            // Names are trimmed and upper-cased, so " abc " is stored as ABC; a null name stays
            // null.
            ins.setString(3, marca.getNome()!=null?marca.getNome().trim().toUpperCase():null);
            ins.execute();
        }
        ins.close();
        long t1 = new java.util.Date().getTime();
        atualizaStatus(bd, retorno, tarefaId, retorno.getMarcas().size(), (int) (t1 - t0));
    }

    /**
     * Deletes the brand rows first and then the task row, matching the task by id and operacao 5.
     * id is an int, so formatting it into the SQL yields only digits.
     */
    public void limpa(Connection bd, int id) throws SQLException {
        Statement cmd = bd.createStatement();
        String sql = String.format("delete from %s where id_tarefa=%s", BancoDados.getMapa("imarcas"), id);
        if (BancoDados.getSistema() == BancoDados.DEALER) {
            // On DEALER, every underscore is stripped from this first statement
            // only, in both the mapped table name and the column name id_tarefa.
            sql = sql.replace("_", "");
        }
        cmd.execute(sql);        
        cmd.close();
        cmd = bd.createStatement();
        // This statement is not stripped of underscores, even on DEALER.
        sql = String.format("delete from %s where id=%d and operacao=5", BancoDados.getMapa("itarefas"), id);
        cmd.execute(sql);
        cmd.close();
    }
}
