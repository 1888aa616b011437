package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: the lives gone and the revive let run out, the fail screen; closing it goes to the shop. */
@RunWith(RobolectricTestRunner.class)
public class FailTest {
	@Test
	public void failScreenBackToTheShop() throws Exception {
		Host h = Battle.fly(Battle.attack(Battle.start("numOfDaZhaoRight", 0)));
		int coins = tt.coinNum;
		Battle.until(h, 3000, () -> Battle.overlay("FlySelectLayer") != null);
		Battle.fly(h.frames(30));
		Battle.until(h, 3300, () -> h.shown("fail"));
		assertTrue(h.seen(), h.shown("fail"));
		assertFalse(h.shown("game"));
		assertEquals(coins, tt.coinNum); // a lost level keeps none of its coins

		h.frames(30).tap(44, 190);
		assertTrue(h.seen(), h.shown("shangdian"));
		assertFalse(h.shown("fail"));
		assertEquals("the lost level stays the current one", 1, tt.guankaNumNow);
	}
}
