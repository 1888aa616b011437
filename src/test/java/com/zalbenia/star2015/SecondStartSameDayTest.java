package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4 after a restart: the day's reward was claimed by an earlier run of the program (its saved
 * values are there before Main starts), so the notice leads straight to the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondStartSameDayTest {
	@Test
	public void theNoticeGoesToTheShopWhenTodaysRewardIsSaved() throws Exception {
		Host.saved().putInt("loginRewardGetDays", 1).putInt("loginRewardGetLast", Main.getTimeOfDay())
				.putInt("coinNum", 500).commit();
		Host h = new Host().until("CaiDan", 1500);
		h.tap(240, 400).frames(20).tap(196, 729);
		assertTrue(h.shown("shangdian"));
		assertTrue(!h.shown("loginReward"));
		assertEquals("no second reward", 500, tt.coinNum);
		assertEquals(1, tt.loginRewardGetDays);
	}
}
