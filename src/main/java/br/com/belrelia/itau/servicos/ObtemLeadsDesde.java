/*
 * Fetches leads starting from a given date and stores them exactly as ObtemLeads does. The start
 * date comes from the constructor's extra string, and the reply is handed to
 * ObtemLeads.processaRetorno.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.EnvioObtemLeadsDesde;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;

import org.tempuri.ILinxiCarros;

public class ObtemLeadsDesde extends Servico {

    private String extra;

    public ObtemLeadsDesde(String extra) {
        this.extra = extra;
    }

    /**
     * Envia uma requisição de obtenção dos leads para o cnpj informado
     *
     * @param cnpj CNPJ
     * @param segmento Segmento
     * @throws java.rmi.RemoteException
     * @throws java.io.FileNotFoundException
     */
    @Override
    public void executa(ILinxiCarros ws, Connection bd, String cnpj, int dealerId, String segmento, int tarefaId) throws RemoteException, FileNotFoundException, SQLException {
        Log.grava(1, "ObtemLeads");
        long t0 = new java.util.Date().getTime();

        String dataInicio;
        // A null extra is recorded through erroExtra with the expected format and ends the task
        // before any call. Any non-null value is sent unchanged, without checking its format.
        if (extra == null) {
            erroExtra(bd, tarefaId, t0, "DATA_INICIO(yyyyMMddHHmmss), ex: 20160805183800");
            return;
        } else {
            dataInicio = extra;
        }

        EnvioObtemLeadsDesde envio = new EnvioObtemLeadsDesde();
        envio.setCNPJ(cnpj);
        envio.setDealerID(dealerId);
        envio.setDataInicio(dataInicio);

        Gson gson = new Gson();
        String envioStr = gson.toJson(envio);
        Log.grava(2, envioStr);
        String retornoStr = ws.obtemLeadsData(envioStr);
        Log.grava(2, retornoStr);

        // The original t0 is passed on, so the reported time covers this whole call, including the
        // web service request.
        ObtemLeads obtemLeads = new ObtemLeads();
        obtemLeads.processaRetorno(bd, retornoStr, tarefaId, t0);
    }

}
