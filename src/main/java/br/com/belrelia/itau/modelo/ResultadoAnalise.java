/*
 * One entry of an analysis' missing fields for credit analysis.
 */
package br.com.belrelia.itau.modelo;

public class ResultadoAnalise {

}
