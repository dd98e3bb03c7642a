/*
 * Identifies one image to delete through four keys: CNPJ, dealer id, listing id and image id. The
 * fields are independent, so nothing checks that the image belongs to the listing; unset integer
 * ids read as 0.
 */
package br.com.belrelia.itau.modelo;

public class EnvioExcluiImagem {
    
    private String CNPJ;
    private int DealerID;
    private int AnuncioID;
    private int ImagemID;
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
    public int getImagemID() {
        return ImagemID;
    }
    public void setImagemID(int imagemID) {
        ImagemID = imagemID;
    }
    

}
