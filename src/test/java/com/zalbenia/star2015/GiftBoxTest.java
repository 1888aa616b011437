package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalbenia.billing.StandInBilling;
import com.zalbenia.managers.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J25: the shop's gift box shows its offers in turn: the beginner gift (pay 8) until bought, then
 * each locked plane (pay 5, 6, 7); the stage is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest {
	@Test
	public void walkThroughOffers() throws Exception {
		Host.saved("noviciate_type_choosePlayer", 2);
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).until("ServerNotice", 60).tap(196, 729).until("loginReward", 60)
				.tap(225, 740).until("shangdian", 60);
		h.tap(407, 287).tap(56, 270); // close the deluxe gift, tap the gift box
		assertTrue(h.seen(), h.seen().contains("GiftBox giftUI"));
		h.tap(328, 525); // buy: unpaid
		assertEquals(8, StandInBilling.getLastOrder());
		assertTrue(h.seen(), h.seen().contains("GiftBox | coins 500, chips 0, bombs 3, shields 3"));
		h.tap(56, 270).tap(167, 525).tap(328, 525); // the same offer again; back, then OK closes it
		assertTrue(h.seen(), h.seen().contains("GiftBox | coins 500"));
		assertEquals(8, StandInBilling.getLastOrder());

		StandInBilling.setPaid(true);
		h.tap(56, 270).tap(328, 525);
		assertTrue(PayManager.hasBuyBeginnerGift());
		assertTrue(h.seen(), h.seen().contains("GiftBox | coins 1500, chips 0, bombs 5, shields 5"));
		h.tap(56, 270); // next stage: plane 2
		assertTrue(h.seen(), h.seen().contains("GiftBox activationUI"));
		assertEquals(1, Main.date.getInt("giftIndex", 0));
		h.tap(123, 598);
		assertEquals(5, StandInBilling.getLastOrder());
		assertTrue(tt.hadUnlock[0]);
		assertTrue(h.seen(), h.seen().contains("GiftBox | coins 3500, chips 0, bombs 8, shields 8"));
		h.tap(56, 270); // plane 3
		assertTrue(h.seen(), h.seen().contains("GiftBox activationUI"));
		assertEquals(2, Main.date.getInt("giftIndex", 0));
		// the box sits beside the endless-mode icon and leaves it its taps
		h.tap(358, 593).tap(56, 140).until("CopyLoopUI", 60);
		assertTrue(h.seen(), h.shown("CopyLoopUI"));
	}
}
