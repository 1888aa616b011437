package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.giftUI;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9 and J17's "win": the server's offer switches (20002, asked on connect) reach tt.stateUI, and
 * the super gift they turn on shows on entering the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerOffersTest {
	@Test
	public void switchesReachStateUIAndTheShopShowsTheSuperGift() throws Exception {
		Host h = new Host();
		h.until("CaiDan", 1500);
		boolean[] on = new boolean[8];
		Arrays.fill(on, true);
		assertEquals(Arrays.toString(on), Arrays.toString(tt.stateUI));
		assertTrue(tt.stateUI[tt.STATE_UI_PASS2]);

		h.tap(240, 400).frames(30).tap(196, 729).frames(30).tap(225, 740).frames(2);
		assertEquals(h.seen(), 1, h.find(giftUI.class).size());
	}
}
