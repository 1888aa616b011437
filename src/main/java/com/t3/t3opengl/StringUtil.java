package com.t3.t3opengl;

public class StringUtil {
	/**
	 * Removes every match of regex.
	 */
	public static String filter(String s, String regex) {
		return s.replaceAll(regex, "");
	}
}
