/*
 * Carries a CNPJ string and an integer dealer id; the id reads 0 and the CNPJ null until set.
 */
package br.com.belrelia.itau.modelo;

public class EnvioCnpjDealer {
    private String CNPJ;
    private int DealerID;
    public String getCNPJ() {
        return CNPJ;
    }
    public void setCNPJ(String cNPJ) {
        CNPJ = cNPJ;
    }
    public int getDealerID() {
        return DealerID;
    }
    public void setDealerID(int dealerID) {
        DealerID = dealerID;
    }

    
}
