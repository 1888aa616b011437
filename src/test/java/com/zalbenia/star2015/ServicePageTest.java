package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.showPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J12: the customer-service page opens from the shop, and a touch on it (not on its "more games"
 * button, which does nothing) closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePageTest {
	@Test
	public void servicePageOpensAndCloses() throws Exception {
		Host.saved().putInt("loginRewardGetDays", 1).putInt("loginRewardGetLast", Main.getTimeOfDay())
				.putInt("noviciate_type_choosePlayer", 2).commit();
		Host h = new Host().until("CaiDan", 1500);
		h.tap(240, 400).frames(20).tap(196, 729).tap(407, 287); // the server's deluxe offer closed
		h.tap(408, 137);
		assertEquals(showPoint.PointType.service, h.point());
		h.tap(240, 700); // "more games" does nothing
		assertEquals(showPoint.PointType.service, h.point());
		h.tap(240, 400); // a touch on the page closes it
		assertNull(h.point());
		assertTrue(h.shown("shangdian"));
	}
}
