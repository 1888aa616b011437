package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalbenia.billing.StandInBilling;
import com.zalbenia.managers.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J22/J23: the chip gift (pay 15) offered when chips are short, and the paid endless entry (pay 16):
 * unpaid nothing is given or started; paid, chips are added and the server grants the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessPayTest {
	@Test
	public void chipGiftAndPaidEntry() throws Exception {
		Host.saved("noviciate_type_choosePlayer", 2);
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).until("ServerNotice", 60).tap(196, 729).until("loginReward", 60)
				.tap(225, 740).until("shangdian", 60);
		h.tap(407, 287).tap(56, 140).until("CopyLoopUI", 60);
		h.tap(70, 727).tap(104, 205).tap(344, 693); // chip shop, plane 2, convert: chips short
		assertTrue(h.seen(), h.seen().contains("convertUI giftUI"));
		h.tap(241, 468);
		assertEquals(15, StandInBilling.getLastOrder());
		assertTrue(h.seen(), h.seen().contains("convertUI | coins 500, chips 0,"));

		PayManager.pay(16);
		h.frames(30);
		assertTrue(h.seen(), h.shown("CopyLoopUI"));

		StandInBilling.setPaid(true);
		h.tap(344, 693).tap(241, 468);
		assertTrue(h.seen(), h.seen().contains("convertUI | coins 500, chips 100,"));
		assertEquals(100, Main.date.getInt("chipNum", 0));

		PayManager.pay(16);
		h.frames(30);
		assertFalse(h.seen(), h.shown("CopyLoopUI"));
		assertTrue(h.seen(), h.shown("loading") || h.shown("game"));
	}
}
