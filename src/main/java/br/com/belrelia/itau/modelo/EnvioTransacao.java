/*
 * Wraps a Transacao with the CNPJ it belongs to; the Transacao is held by reference and is null
 * until set.
 */
package br.com.belrelia.itau.modelo;

public class EnvioTransacao {
    private String CNPJ;
    private Transacao Transacao;
    
    public String getCNPJ() {
        return CNPJ;
    }
    public void setCNPJ(String cNPJ) {
        CNPJ = cNPJ;
    }
    public Transacao getTransacao() {
        return Transacao;
    }
    public void setTransacao(Transacao transacao) {
        Transacao = transacao;
    }
    

}
