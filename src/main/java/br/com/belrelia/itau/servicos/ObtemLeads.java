/*
 * Fetches the leads for one dealer from the web service and writes them into four tables keyed by
 * task id and lead email. executa sends the CNPJ and dealer id as JSON to ws.obtemLeads and hands
 * the raw reply to processaRetorno. processaRetorno parses the reply. If the status code is
 * nonzero it only records that status through atualizaStatus. Otherwise it inserts a lead row,
 * then ad rows, financing rows and phone rows for each lead, and finally reports the lead count
 * and the elapsed milliseconds.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.dao.BancoDados;
import br.com.belrelia.itau.modelo.EnvioCnpjDealer;
import br.com.belrelia.itau.modelo.Lead;
import br.com.belrelia.itau.modelo.LeadAnuncio;
import br.com.belrelia.itau.modelo.LeadFinanciamento;
import br.com.belrelia.itau.modelo.RetornoObtemLeads;
import br.com.belrelia.itau.utils.Cobol;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.tempuri.ILinxiCarros;

public class ObtemLeads extends Servico {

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
        // t0 is taken before the web service call, so the elapsed time reported through
        // atualizaStatus includes the remote round trip.
        long t0 = new java.util.Date().getTime();

        EnvioCnpjDealer envio = new EnvioCnpjDealer();
        envio.setCNPJ(cnpj);
        envio.setDealerID(dealerId);
        Gson gson = new Gson();
        String envioStr = gson.toJson(envio);
        Log.grava(2, envioStr);
        // The request is the JSON form of EnvioCnpjDealer with only CNPJ and dealer id set; the
        // raw reply is logged before it is parsed.
        String retornoStr = ws.obtemLeads(envioStr);
        Log.grava(2, retornoStr);

        processaRetorno(bd, retornoStr, tarefaId, t0);
    }    

    /**
     * Public so ObtemLeadsDesde can reuse it with its own reply; t0 must be the caller's start
     * time in milliseconds, since the reported duration is (int) (t1 - t0).
     */
    public void processaRetorno(Connection bd, String retornoStr, int tarefaId, long t0) throws FileNotFoundException, SQLException {
        Gson gson = new Gson();
        RetornoObtemLeads retorno = gson.fromJson(retornoStr, RetornoObtemLeads.class);
        Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));
        // A nonzero status code stops here: atualizaStatus gets the reply with a count of 0 and
        // nothing is inserted.
        if (retorno.getStatus().getCodigo() != 0) {
            long t1 = new java.util.Date().getTime();
            atualizaStatus(bd, retorno, tarefaId, 0, (int) (t1 - t0));
            return;
        }
        // Values are bound by position, so each placeholder count must match its table; when
        // on DEALER a literal null is appended as one more trailing column, making
        // 11, 15, 21 and 4 values.
        String sql = String.format("insert into %s values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?%s)", BancoDados.getMapa("ileads"), BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
        Log.grava(3, sql);
        String sqlAnuncio = String.format("insert into %s values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?%s)", BancoDados.getMapa("ileads_anuncio"), BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
        Log.grava(3, sqlAnuncio);
        String sqlFinanciamento = String.format("insert into %s values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?%s)", BancoDados.getMapa("ileads_financiamento"), BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
        Log.grava(3, sqlFinanciamento);
        String sqlTelefone = String.format("insert into %s values(?, ?, ?%s)", BancoDados.getMapa("ileads_telefone"), BancoDados.getSistema() == BancoDados.DEALER ? ", null" : "");
        Log.grava(3, sqlTelefone);
        // Each statement is prepared once and reused for every lead, with its parameters
        // overwritten before each execute.
        PreparedStatement ins = bd.prepareStatement(sql);
        PreparedStatement insAnuncio = bd.prepareStatement(sqlAnuncio);
        PreparedStatement insFinanciamento = bd.prepareStatement(sqlFinanciamento);
        PreparedStatement insTelefone = bd.prepareStatement(sqlTelefone);
        for (Lead lead : retorno.getLeads()) {
            // A lead whose email is null or only whitespace is skipped along with its ad,
            // financing and phone rows, because the email is what links those child rows to the
            // lead row.
            if (lead.getEmail() == null
                    || lead.getEmail().trim().equals(""))
                continue;
            ins.setInt(1, tarefaId);
            ins.setString(2, lead.getEmail());

            // seq is the next placeholder. On DEALER, Cobol.getData and Cobol.getHora
            // fill 3 and 4; otherwise the raw string fills 3 and a Timestamp fills 4. Either way
            // anuncianteId lands on 5 and the joined phone list on 10, the last placeholder.
            int seq = 3;
            // The date string is parsed as a long, which the Timestamp constructor reads as
            // milliseconds since the epoch; a non-numeric value throws NumberFormatException out
            // of this method.
            long time = Long.parseLong(lead.getDataUltimaInteracao());
            if (BancoDados.getSistema() == BancoDados.DEALER) {
                ins.setInt(seq++, Cobol.getData(time));
                ins.setInt(seq++, Cobol.getHora(time));
            } else {
                ins.setString(seq++, lead.getDataUltimaInteracao());
                ins.setTimestamp(seq++, new Timestamp(time));
            }

            ins.setInt(seq++, lead.getAnuncianteId());
            ins.setString(seq++, lead.getCpf());
            ins.setString(seq++, lead.getNome());
            ins.setInt(seq++, lead.getCidadeId());
            // Booleans are stored as the single characters S or N, as are the flag columns below.
            ins.setString(seq++, lead.isHasFinanciamentoPreanalisado() ? "S" : "N");
            ins.setString(seq++, lead.getAllTelefones());
            ins.execute();
            if (lead.getLeadsAnuncio() != null) {
                for (LeadAnuncio anuncio : lead.getLeadsAnuncio()) {
                    insAnuncio.setInt(1, tarefaId);
                    insAnuncio.setString(2, lead.getEmail());
                    insAnuncio.setInt(3, anuncio.getLeadId());
                    // Placeholders 1 to 3 hold task, email and leadId, so seq restarts at 4; the
                    // date pair takes 4 and 5 and anuncianteId ends at 14.
                    seq = 4;
                    time = Long.parseLong(anuncio.getData());
                    if (BancoDados.getSistema() == BancoDados.DEALER) {
                        insAnuncio.setInt(seq++, Cobol.getData(time));
                        insAnuncio.setInt(seq++, Cobol.getHora(time));
                    } else {
                        insAnuncio.setString(seq++, anuncio.getData());
                        insAnuncio.setTimestamp(seq++, new Timestamp(time));
                    }

                    insAnuncio.setInt(seq++, anuncio.getAnuncioId());
                    insAnuncio.setInt(seq++, anuncio.getVersaoId());
                    insAnuncio.setInt(seq++, anuncio.getAnoModelo());
                    insAnuncio.setString(seq++, anuncio.getPlaca());
                    insAnuncio.setDouble(seq++, anuncio.getPrecoVeiculo());
                    insAnuncio.setString(seq++, anuncio.getTitulo());
                    //Mensagem
                    if (anuncio.getMensagem() != null && anuncio.getMensagem().length() > 250) {
                        insAnuncio.setString(seq++, anuncio.getMensagem().substring(0, 250));
                    } else {
                        insAnuncio.setString(seq++, anuncio.getMensagem());
                    }
                    //Preanálise
                    insAnuncio.setString(seq++, anuncio.isPreanaliseFinanciamento() ? "S" : "N");
                    insAnuncio.setInt(seq++, anuncio.getAnuncianteId());
                    insAnuncio.execute();
                }
            }
            if (lead.getLeadsFinanciamento() != null) {
                for (LeadFinanciamento financiamento : lead.getLeadsFinanciamento()) {
                    insFinanciamento.setInt(1, tarefaId);
                    insFinanciamento.setString(2, lead.getEmail());
                    // Financing rows carry no lead id, so the date pair takes 3 and 4 and
                    // hasCondicoesPretendidas ends at placeholder 20.
                    seq = 3;
                    time = Long.parseLong(financiamento.getData());
                    if (BancoDados.getSistema() == BancoDados.DEALER) {
                        insFinanciamento.setInt(seq++, Cobol.getData(time));
                        insFinanciamento.setInt(seq++, Cobol.getHora(time));
                    } else {
                        insFinanciamento.setString(seq++, financiamento.getData());
                        insFinanciamento.setTimestamp(seq++, new Timestamp(time));
                    }
                    insFinanciamento.setInt(seq++, financiamento.getAnuncioId());
                    insFinanciamento.setInt(seq++, financiamento.getVersaoId());
                    insFinanciamento.setInt(seq++, financiamento.getAnoModelo());
                    insFinanciamento.setString(seq++, financiamento.getPlaca());
                    insFinanciamento.setDouble(seq++, financiamento.getPrecoVeiculo());
                    insFinanciamento.setString(seq++, financiamento.getTitulo());
                    insFinanciamento.setDouble(seq++, financiamento.getEntradaPretendida());
                    insFinanciamento.setInt(seq++, financiamento.getNumeroParcelas());
                    insFinanciamento.setDouble(seq++, financiamento.getValorParcela());
                    insFinanciamento.setInt(seq++, financiamento.getFichaFinanciamentoId());
                    insFinanciamento.setInt(seq++, financiamento.getPropostaCredlineId());
                    insFinanciamento.setString(seq++, financiamento.isCompleto() ? "S" : "N");
                    insFinanciamento.setString(seq++, financiamento.isFichaPreanalisada() ? "S" : "N");
                    //Mensagem       
                    if (financiamento.getMensagem() != null && financiamento.getMensagem().length() > 250) {
                        insFinanciamento.setString(seq++, financiamento.getMensagem().substring(0, 250));
                    } else {
                        insFinanciamento.setString(seq++, financiamento.getMensagem());
                    }
                    insFinanciamento.setString(seq++, financiamento.getStatusProposta());
                    insFinanciamento.setString(seq++, financiamento.isHasCondicoesPretendidas() ? "S" : "N");
                    insFinanciamento.execute();
                }
            }
            if (lead.getTelefones() != null) {
                // Each phone becomes its own row keyed by task id and email, apart from the
                // joined list already stored in the lead row.
                for (String telefone : lead.getTelefones()) {
                    insTelefone.setInt(1, tarefaId);
                    insTelefone.setString(2, lead.getEmail());
                    insTelefone.setString(3, telefone);
                    insTelefone.execute();
                }
            }
        }
        ins.close();
        insAnuncio.close();
        insFinanciamento.close();
        insTelefone.close();

        long t1 = new java.util.Date().getTime();
        // The count is the size of the whole leads list, including leads skipped for having no
        // email.
        atualizaStatus(bd, retorno, tarefaId, retorno.getLeads().size(), (int) (t1 - t0));
    }
}
