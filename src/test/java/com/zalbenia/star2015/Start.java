/*
 * Runs a script of steps against a Host and prints what the Host shows after each step. Leading
 * "save" steps preset saved values. The first other step creates the Host. Each later step is
 * dispatched by its first word.
 */
package com.zalbenia.star2015;

import android.content.DialogInterface;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under its host and plays the script given by -Dplay (a file, or the
 * steps themselves separated by ';'), printing what the player sees after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void play() throws Exception {
		String play = System.getProperty("play", "wait 300");
		if (Files.exists(Paths.get(play)))
			play = new String(Files.readAllBytes(Paths.get(play)), "UTF-8");
		Host host = null;
		for (String step : play.split("[;\n]")) {
			String[] w = step.trim().split("\\s+", 2);
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			// A "save" after the Host exists reaches the default case and throws.
			if (host == null && w[0].equals("save")) {
				String[] kv = w[1].split("\\s+");
				Host.saved(kv[0], Integer.parseInt(kv[1]));
				continue;
			}
			if (host == null) {
				host = new Host();
				System.out.println("start: " + host.seen());
			}
			// "type" keeps its text whole. Other steps parse their words as numbers, so "drag 10
			// 20 30 40" gives four values and the default of 10 steps.
			float[] n = w.length > 1 && !w[0].equals("type") ? numbers(w[1]) : new float[0];
			switch (w[0]) {
			case "wait": host.frames((int) n[0]); break;
			case "tap": host.tap(n[0], n[1]); break;
			case "drag": host.drag(n[0], n[1], n[2], n[3], n.length > 4 ? (int) n[4] : 10); break;
			case "type": host.type(w.length > 1 ? w[1] : ""); break;
			case "ok": host.ok(); break;
			case "cancel": host.button(DialogInterface.BUTTON_NEGATIVE); break;
			case "back": host.back(); break;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step.trim() + " -> " + host.seen());
		}
	}

	/**
	 * A word that is not a number throws NumberFormatException and stops the script.
	 */
	static float[] numbers(String s) {
		String[] p = s.trim().split("\\s+");
		float[] n = new float[p.length];
		for (int i = 0; i < p.length; i++)
			n[i] = Float.parseFloat(p[i]);
		return n;
	}
}
