/*
 * Plays a returning player into the shop and opens the mall. It taps each of the six buy buttons
 * twice, first with billing unpaid and then paid. Each tap's order id is compared in turn with
 * ids. The resulting counters are checked both in seen() and in the saved values.
 */
package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalbenia.billing.StandInBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the mall's six buy buttons pay 9, 14, 10, 11, 12, 13; unpaid gives nothing, paid the packs. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
	/**
	 * Tap points on the 480x854 surface, in the same order as the ids array below.
	 */
	static final float[][] BUY = { { 388, 179 }, { 388, 330 }, { 388, 482 }, { 97, 732 }, { 240, 732 }, { 385, 732 } };

	@Test
	public void buyEveryPack() throws Exception {
		// Written before the Host starts, so the game reads the plane-choice guide as already
		// handled.
		Host.saved("noviciate_type_choosePlayer", 2);
		Host h = new Host();
		// Menu, server notice, login reward, then the shop; each until gives up after its frame
		// limit.
		h.until("CaiDan", 1500).tap(240, 400).until("ServerNotice", 60).tap(196, 729).until("loginReward", 60)
				.tap(225, 740).until("shangdian", 60);
		h.tap(407, 287).tap(62, 720); // close the deluxe gift, open the mall
		assertTrue(h.seen(), h.seen().contains("MallWin"));
		int[] ids = { 9, 14, 10, 11, 12, 13 };
		// Unpaid, every order is still placed, but the counters must stay at the start values 500,
		// 0, 3, 3.
		for (int i = 0; i < 6; i++) {
			h.tap(BUY[i][0], BUY[i][1]);
			assertEquals(ids[i], StandInBilling.getLastOrder());
		}
		assertTrue(h.seen(), h.seen().contains("MallWin | coins 500, chips 0, bombs 3, shields 3"));

		StandInBilling.setPaid(true);
		for (float[] b : BUY)
			h.tap(b[0], b[1]);
		// diamonds 10000+25000+40000+2000, bombs 10+20+30+5, shields 10+20+30+5
		assertTrue(h.seen(), h.seen().contains("MallWin | coins 77500, chips 0, bombs 68, shields 68"));
		// 500 starting coins plus the packs' 77000 give 77500; the saved file must agree with tt.
		assertEquals(77500, Main.date.getInt("coinNum", 0));
		assertEquals(68, Main.date.getInt("numOfDaZhaoLeft", 0));
		assertEquals(68, Main.date.getInt("numOfDaZhaoRight", 0));
		// Closing the mall returns to the shop, whose first overlays listed are CopyBtn then
		// GiftBox.
		h.tap(69, 798);
		assertTrue(h.seen(), h.seen().contains("CopyBtn GiftBox |"));
	}
}
