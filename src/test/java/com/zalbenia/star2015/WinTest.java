package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J17: the boss killed, the level is won, the next one unlocked and saved; the server's offer flag
 * shows "win", whose close goes to the shop with the next level chosen. The plane is made
 * strong the way a player does: strengthened to the level cap, with shields in store.
 */
@RunWith(RobolectricTestRunner.class)
public class WinTest {
	@Test
	public void winUnlocksTheNextLevel() throws Exception {
		Host h = Battle.fly(Battle.attack(Battle.start("strengthen0", 25, "strengthen1", 25, "strengthen2", 25,
				"strengthen3", 25, "numOfDaZhaoRight", 30)));
		int coins = tt.coinNum;
		Battle.until(h, 4000, () -> h.shown("win"));
		assertTrue(h.seen(), h.shown("win"));
		assertEquals(2, tt.unlockedLevel);
		assertEquals(2, Main.date.getInt("unlockedLevel", 0));
		assertTrue(tt.coinNum > coins);

		h.tap(48, 181);
		assertTrue(h.seen(), h.shown("shangdian"));
		assertEquals(2, tt.guankaNumNow);
	}
}
