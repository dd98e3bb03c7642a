/*
 * Wraps one Anuncio with a CNPJ and a dealer id as a request object; the Anuncio is held by
 * reference, so later changes to it show through here.
 */
package br.com.belrelia.itau.modelo;

public class EnvioAnuncio {
    private String CNPJ;
    private int DealerID;
    private Anuncio Anuncio;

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

    public Anuncio getAnuncio() {
        return Anuncio;
    }

    public void setAnuncio(Anuncio anuncio) {
        Anuncio = anuncio;
    }
    
}
