/*
 * Sends the CNPJ as JSON to ws.obtemTransacoes and logs both the request and the reply.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioCnpj;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;

import org.tempuri.ILinxiCarros;

public class ObtemTransacoes extends Servico {

    /**
     * Chama serviço obtemTransações
     *
     * @param cnpj CNPJ
     * @throws java.rmi.RemoteException
     * @throws java.io.FileNotFoundException
     */
    @Override
    public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
        Log.grava(1, "ObtemTransacoes");

        EnvioCnpj envio = new EnvioCnpj();
        envio.setCNPJ(cnpj);
        Gson gson = new Gson();
        String envioStr = gson.toJson(envio);
        Log.grava(2, envioStr);
        // The reply is only logged: nothing is parsed, written to the database or passed to
        // atualizaStatus.
        String retornoStr = ws.obtemTransacoes(envioStr);
        Log.grava(2, retornoStr);
    }
}
