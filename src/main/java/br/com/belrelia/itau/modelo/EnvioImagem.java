/*
 * Carries an Imagem for one listing, keyed by CNPJ, dealer id and listing id. The Imagem is held
 * by reference and may be null; integer ids read 0 when not set.
 */
package br.com.belrelia.itau.modelo;

public class EnvioImagem {
    private String CNPJ;
    private int DealerID;
    private int AnuncioID;
    private Imagem Imagem;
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
    public Imagem getImagem() {
        return Imagem;
    }
    public void setImagem(Imagem imagem) {
        Imagem = imagem;
    }

    
}
