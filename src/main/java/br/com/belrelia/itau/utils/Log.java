/*
 * Static console logger: a message prints with a timestamp only when its level does not exceed the
 * configured level, which starts at 0.
 */
package br.com.belrelia.itau.utils;

import java.util.Date;

/**
 * Gerenciador de logs
 */
public class Log {
	/**
	 * Nivel de log
	 */
	private static int nivel;

	/**
	 * Define nivel de log
	 */
	public static void setNivel(int nivel) {
		Log.nivel = nivel;
	}
	
	/**
	 * Grava mensagem
	 */
	public static void grava(int nivel, String msg) {
		if (Log.nivel < nivel) {
			return;
		}
		System.out.println(new Date() + " " + msg);
		System.out.flush();
	}
}
