/*
 * Static pass-through that returns tt's current fire power level.
 */
package com.zalbenia.star2015;

public class GameState {
	public static int getFirePowerLevel() {
		return tt.getFirePowerLevel();
	}
}
