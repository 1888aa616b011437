package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalbenia.billing.StandInBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: a locked plane's buy button pays 5; unpaid leaves it locked, paid unlocks and saves it. */
@RunWith(RobolectricTestRunner.class)
public class PlaneBuyTest {
	@Test
	public void buyPlaneTwo() throws Exception {
		Host.saved("noviciate_type_choosePlayer", 2);
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).until("ServerNotice", 60).tap(196, 729).until("loginReward", 60)
				.tap(225, 740).until("shangdian", 60);
		h.tap(407, 287); // close the deluxe gift
		h.tap(439, 414); // plane 2, locked: its purchase window opens
		assertTrue(h.seen(), h.seen().contains("activationUI"));
		h.tap(123, 598);
		assertEquals(5, StandInBilling.getLastOrder());
		assertFalse(h.seen(), h.seen().contains("activationUI"));
		assertFalse(tt.hadUnlock[0]);
		assertTrue(h.seen(), h.seen().contains("coins 500, chips 0, bombs 3, shields 3"));

		StandInBilling.setPaid(true);
		h.tap(237.5f, 719).tap(123, 598); // the shop's buy button, then the window's
		assertTrue(tt.hadUnlock[0]);
		assertTrue(h.seen(), h.seen().contains("coins 2500, chips 0, bombs 6, shields 6"));
		tt.hadUnlock[0] = false;
		tt.initDate();
		assertTrue(tt.hadUnlock[0]);
		h.tap(237.5f, 719).until("chooseLevel", 60); // the attack button now stands there
		assertTrue(h.seen(), h.shown("chooseLevel"));
	}
}
