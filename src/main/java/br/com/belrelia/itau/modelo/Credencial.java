/*
 * Groups a CNPJ with two parallel sets of login values: client id, secret, username and password,
 * and a second set of the same four whose names end in F. All nine are strings with plain
 * accessors and no validation or defaults, so any value never set reads as null.
 */
package br.com.belrelia.itau.modelo;

public class Credencial {

    private String CNPJ;
    private String IDCliente;
    private String Secret;
    private String Username;
    private String Password; 
    /**
     * The F-suffixed four mirror the first four one by one; nothing in this class links the two
     * sets or chooses between them.
     */
    private String IDClienteF;
    private String SecretF;
    private String UsernameF;
    private String PasswordF;
    
    
    public String getCNPJ() {
        return CNPJ;
    }
    public void setCNPJ(String cNPJ) {
        this.CNPJ = cNPJ;
    }
    public String getIDCliente() {
        return IDCliente;
    }
    public void setIDCliente(String iDCliente) {
        this.IDCliente = iDCliente;
    }
    public String getSecret() {
        return Secret;
    }
    public void setSecret(String secret) {
        this.Secret = secret;
    }
    public String getUsername() {
        return Username;
    }
    public void setUsername(String username) {
        this.Username = username;
    }
    public String getPassword() {
        return Password;
    }
    public void setPassword(String password) {
        this.Password = password;
    }
    public String getIDClienteF() {
        return IDClienteF;
    }
    public void setIDClienteF(String iDClienteF) {
        this.IDClienteF = iDClienteF;
    }
    public String getSecretF() {
        return SecretF;
    }
    public void setSecretF(String secretF) {
        this.SecretF = secretF;
    }
    public String getUsernameF() {
        return UsernameF;
    }
    public void setUsernameF(String usernameF) {
        this.UsernameF = usernameF;
    }
    public String getPasswordF() {
        return PasswordF;
    }
    public void setPasswordF(String passwordF) {
        this.PasswordF = passwordF;
    }
    
}
