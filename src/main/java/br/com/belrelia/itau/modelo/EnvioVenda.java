/*
 * Wraps a Venda with its CNPJ; both are stored as given, with no copy and no check.
 */
package br.com.belrelia.itau.modelo;

public class EnvioVenda {

    private String CNPJ;
    private Venda Venda;

    public String getCNPJ() {
        return CNPJ;
    }
    public void setCNPJ(String cNPJ) {
        CNPJ = cNPJ;
    }
    public Venda getVenda() {
        return Venda;
    }
    public void setVenda(Venda venda) {
        Venda = venda;
    }
    

}
