/*
 * Wraps one city id, explicitly starting at 0.
 */
package br.com.belrelia.itau.modelo;

public class EnvioObtemCidade {
	
	private int CidadeID = 0;

	public int getCidadeID() {
		return CidadeID;
	}

	public void setCidadeID(int cidadeID) {
		this.CidadeID = cidadeID;
	}
	
	

}
