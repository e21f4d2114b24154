/*
 * Holds the store code as a mutable static, "2" unless reassigned; tests overwrite it.
 */
package com.ais.constants;

public class Constants {
	public static String STORE = "2";
}
