/*
 * Converts between epoch milliseconds and the integer date (yyyymmdd) and time (hhmmss00) used by
 * the Cobol side. It uses the deprecated java.util.Date fields, so all values are in the default
 * time zone. A time of 0 maps to 0 in both getters.
 */
package br.com.belrelia.itau.utils;

import java.util.Date;

/**
 * Classe de uso geral do sistema
 */
public class Cobol {
	/**
	 * Converte data/hora no formato Cobol para milissegundos
	 */
	public static long converteData(int data, int hora) {
		// data must have eight digits; substring throws StringIndexOutOfBoundsException on
		// shorter text. hora is read as the eight-digit hhmmss00 that getHora produces, padded
		// with zeros on the left, so 9302500 gives 09302500.
		String dataStr = String.valueOf(data);
		String horaStr = String.format("%08d", hora);
		String ano = dataStr.substring(0, 4);
		String mes = dataStr.substring(4, 6);
		String dia = dataStr.substring(6, 8);
		// Only the first six of the eight digits are read; 14302500 gives 14:30:25 and 9302500
		// gives 09:30:25.
		String _hora = horaStr.substring(0, 2);
		String minuto = horaStr.substring(2, 4);
		String segundo = horaStr.substring(4, 6);
		// Date takes the year minus 1900 and a zero-based month, which is why 1900 and 1 are
		// subtracted.
		Date date = new Date(Integer.parseInt(ano)-1900, Integer.parseInt(mes) - 1, Integer.parseInt(dia), 
				             Integer.parseInt(_hora), Integer.parseInt(minuto), Integer.parseInt(segundo));
		return date.getTime();
	}
	
	/**
	 * Obtem data no formato Cobol
	 */
	public static int getData(long time) {
		// se nao tiver data
		if (time == 0) {
			return 0;
		}
		
		// comeca analisar a data
		Date date = new Date(time);
		// The result is year*10000 + month*100 + day, so day 5 of month 3 ends in 0305.
		int ano = date.getYear() + 1900;
		int mes = date.getMonth() + 1;
		int dia = date.getDate();
		
		// calcula retorno
		return (ano * 10000) + (mes * 100) + dia;
	}
	
	/**
	 * Obtem hora no formato cobol
	 */
	public static int getHora(long time) {
		if (time == 0) {
			return 0;
		}
		
		// comeca analisar a data
		Date date = new Date(time);
		// Hour 14, minute 30, second 25 gives 14302500; the last two digits are always 00.
		int hora = date.getHours();
		int minuto = date.getMinutes();
		int segundo = date.getSeconds();
		
		// calcula retorno
		return (hora * 1000000) + (minuto * 10000) + (segundo * 100);
	}
}
