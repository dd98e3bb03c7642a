/*
 * Holds three strings for an analysis request: a CNPJ, a transaction id and a bank, each null
 * until set and never checked.
 */
package br.com.belrelia.itau.modelo;

public class EnvioObtemAnalise {

    private String CNPJ;
    private String TransacaoID;
    private String Banco;

    public String getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(String cNPJ) {
        this.CNPJ = cNPJ;
    }

    /**
     * @return the TransacaoID
     */
    public String getTransacaoID() {
        return TransacaoID;
    }

    /**
     * @param TransacaoID
     *            the TransacaoID to set
     */
    public void setTransacaoID(String TransacaoID) {
        // The parameter shadows the field, so only the this qualifier makes the value reach the
        // field; without it the call would change nothing.
        this.TransacaoID = TransacaoID;
    }

    /**
     * @return the Banco
     */
    public String getBanco() {
        return Banco;
    }

    /**
     * @param Banco
     *            the Banco to set
     */
    public void setBanco(String Banco) {
        this.Banco = Banco;
    }

}
