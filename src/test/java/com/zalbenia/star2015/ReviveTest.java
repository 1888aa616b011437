package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalbenia.billing.StandInBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J20 (with J14 after a lost life): a lost life reopens the plane selector; with no life left the
 * revive offer counts down, and an unpaid revive lets the countdown end the run.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviveTest {
	@Test
	public void unpaidReviveEndsTheRun() throws Exception {
		Host h = Battle.fly(Battle.attack(Battle.start("numOfDaZhaoRight", 0)));
		Battle.until(h, 3000, () -> Battle.overlay("FlySelectLayer") != null);
		assertNotNull(h.seen(), Battle.overlay("FlySelectLayer"));
		assertEquals(0, tt.playerLifes);
		assertEquals(1, tt.flyLife[0]);

		Battle.fly(h.frames(30));
		Battle.until(h, 3000, () -> h.shown("revive"));
		assertTrue(h.seen(), h.shown("revive"));
		h.tap(199.5f, 539.8f); // buy: billing answers unpaid
		assertEquals(0, StandInBilling.getLastOrder());
		assertTrue(h.shown("revive"));
		h.until("fail", 300);
		assertTrue(h.seen(), h.shown("fail"));
	}
}
