/*
 * Asks for leads since a start date, given as a CNPJ, a dealer id and a start-date string; the
 * date's format is not checked here.
 */
package br.com.belrelia.itau.modelo;

public class EnvioObtemLeadsDesde {
    private String CNPJ;
    private int DealerID;
    private String DataInicio;
    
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
    public String getDataInicio() {
        return DataInicio;
    }
    public void setDataInicio(String dataInicio) {
        DataInicio = dataInicio;
    }

}
