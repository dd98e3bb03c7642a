/*
 * Base class for the result types that extend it, holding a single Status value.
 */
package br.com.belrelia.itau.modelo;

public class Retorno {
	private Status Status;

	public Status getStatus() {
		return Status;
	}

	public void setStatus(Status status) {
		this.Status = status;
	}
}
