/*
 * Wraps a single CNPJ string, null until set.
 */
package br.com.belrelia.itau.modelo;

public class EnvioCnpj {
	
    private String CNPJ;
    
    public String getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(String cNPJ) {
        this.CNPJ = cNPJ;
    }

}
