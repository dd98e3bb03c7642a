/*
 * Identifies a listing to delete by CNPJ, dealer id and listing id; integer ids never set read as
 * 0, which looks the same as a real id of 0.
 */
package br.com.belrelia.itau.modelo;

public class EnvioExcluiAnuncio {
    private String CNPJ;
    private int DealerID;
    private int AnuncioID;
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
    public int getAnuncioID() {
        return AnuncioID;
    }
    public void setAnuncioID(int anuncioID) {
        AnuncioID = anuncioID;
    }

    
}
