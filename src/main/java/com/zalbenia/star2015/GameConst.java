package com.zalbenia.star2015;

/**
 * The game's moves were written for a 480x800 screen; the buffer is 480x854, so x stays and y is
 * scaled by 854/800.
 */
public class GameConst {
	public static float scalePosX(float v) {
		return v;
	}

	public static float scalePosY(float v) {
		return v * 854f / 800f;
	}
}
