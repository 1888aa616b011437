/*
 * Wraps the private SharedPreferences file "star2015". Getters return the caller's default for a
 * missing key, and each put opens its own editor and commits it before returning.
 */
package com.zalbenia.star2015;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved game (Main.date): each put is written at once, and reads see it straight away.
 */
public class SaveData {
	private SharedPreferences prefs;

	public SaveData(Context context) {
		prefs = context.getSharedPreferences("star2015", Context.MODE_PRIVATE);
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public long getLong(String key, long def) {
		return prefs.getLong(key, def);
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void fastPutInt(String key, int value) {
		// commit() blocks on the calling thread until the value is written, so a read straight
		// after sees it.
		prefs.edit().putInt(key, value).commit();
	}

	public void fastPutLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
