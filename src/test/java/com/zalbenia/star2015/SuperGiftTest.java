package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalbenia.billing.StandInBilling;
import com.zalbenia.managers.PayManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9 and J17's "win": the server's offer switches (20002, asked on connect) reach tt.stateUI; the
 * one for the deluxe gift shows it on entering the shop; its buy button pays 1 and, unpaid, gives
 * nothing and goes on to the first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperGiftTest {
	@Test
	public void deluxeGiftOnEntering() throws Exception {
		Host h = new Host();
		h.until("CaiDan", 1500);
		boolean[] on = new boolean[8];
		Arrays.fill(on, true);
		assertEquals(Arrays.toString(on), Arrays.toString(tt.stateUI));
		h.tap(240, 400).until("ServerNotice", 60).tap(196, 729).until("loginReward", 60)
				.tap(225, 740).until("shangdian", 60);
		assertTrue(h.seen(), h.seen().contains("GiftBox giftUI"));
		h.tap(212, 723);
		assertEquals(1, StandInBilling.getLastOrder());
		assertTrue(h.seen(), h.seen().contains("GiftBox showPoint | coins 500, chips 0, bombs 3, shields 3"));

		StandInBilling.setPaid(true);
		PayManager.pay(1);
		assertTrue(h.seen(), h.seen().contains("coins 20500, chips 0, bombs 23, shields 23"));
	}
}
