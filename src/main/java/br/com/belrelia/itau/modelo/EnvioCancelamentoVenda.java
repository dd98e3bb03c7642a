/*
 * Holds the CNPJ and integer operation id for a sale cancellation request; an id never set reads
 * as 0.
 */
package br.com.belrelia.itau.modelo;

public class EnvioCancelamentoVenda {

    private String CNPJ;
    private int OperacaoId;

    public String getCNPJ() {
        return CNPJ;
    }
    public void setCNPJ(String cNPJ) {
        CNPJ = cNPJ;
    }
    public int getOperacaoId() {
        return OperacaoId;
    }
    public void setOperacaoId(int operacaoId) {
        OperacaoId = operacaoId;
    }
    
}
