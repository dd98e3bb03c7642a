/*
 * Carries a sale's customer as three strings: tax document number, person type and name, each with
 * a plain getter and setter and no validation.
 */
package br.com.belrelia.itau.modelo;

public class ClienteVenda {

    private String CPFCNPJ;
    private String TipoPessoa;
    private String Nome;
    
    public String getCPFCNPJ() {
        return CPFCNPJ;
    }
    public void setCPFCNPJ(String cPFCNPJ) {
        this.CPFCNPJ = cPFCNPJ;
    }
    public String getTipoPessoa() {
        return TipoPessoa;
    }
    public void setTipoPessoa(String tipoPessoa) {
        TipoPessoa = tipoPessoa;
    }
    public String getNome() {
        return Nome;
    }
    public void setNome(String nome) {
        this.Nome = nome;
    }
    
}
