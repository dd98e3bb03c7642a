/*
 * Wraps one Credencial object, stored and returned by reference, null until set.
 */
package br.com.belrelia.itau.modelo;

public class EnvioCredenciais {
	
	private Credencial Credenciais;

    public Credencial getCredenciais() {
        return Credenciais;
    }

    public void setCredenciais(Credencial credenciais) {
        this.Credenciais = credenciais;
    }
    
}
