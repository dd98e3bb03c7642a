/*
 * Carries a new image order for one listing, keyed by CNPJ, dealer id and listing id.
 */
package br.com.belrelia.itau.modelo;

public class EnvioOrdenaImagens {
    
    private String CNPJ;
    private int DealerID;
    private int AnuncioID;
    /**
     * The order is kept as free text; nothing here parses or validates it, so any value passes
     * through unchanged.
     */
    private String Ordem;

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
    public String getOrdem() {
        return Ordem;
    }
    public void setOrdem(String ordem) {
        Ordem = ordem;
    }

    
}
