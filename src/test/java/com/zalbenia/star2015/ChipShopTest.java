package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.convertUI;
import com.cymevo.template.Scene.giftUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J23: the endless mode's chip shop turns chips into a shield, a bomb and a plane; an owned plane
 * can't be bought again, and too few chips lead to the chip pack's offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChipShopTest {
	@Test
	public void chipsBuyAShieldABombAndAPlaneThenTooFewChips() throws Exception {
		Host.saved().putInt("loginRewardGetDays", 1).putInt("loginRewardGetLast", Main.getTimeOfDay())
				.putInt("noviciate_type_choosePlayer", 2).putInt("chipNum", 130).putInt("coinNum", 100).commit();
		Host h = new Host().until("CaiDan", 1500);
		h.tap(240, 400).frames(20).tap(196, 729).tap(407, 287); // the server's deluxe offer closed
		h.tap(56, 140); // the endless mode's icon
		assertTrue(h.shown("CopyLoopUI"));
		h.tap(70, 727);
		assertEquals(1, h.find(convertUI.class).size());

		h.tap(104, 371).tap(344, 693); // a shield for 4 chips
		assertEquals(4, tt.numOfDaZhaoRight);
		assertEquals(126, tt.chipNum);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		h.tap(244, 371).tap(344, 693); // a bomb for 4 chips
		assertEquals(4, tt.numOfDaZhaoLeft);
		assertEquals(122, tt.chipNum);

		h.tap(104, 205).tap(344, 693); // the second plane for 60 chips, with its pack
		assertTrue(tt.hadUnlock[0]);
		assertEquals(62, tt.chipNum);
		assertEquals(2100, tt.coinNum);
		assertEquals(7, tt.numOfDaZhaoLeft);
		assertEquals(7, tt.numOfDaZhaoRight);
		assertTrue(Main.date.getBoolean("unlockPlayer0", false));
		assertEquals(62, Main.date.getInt("chipNum", 0));
		h.tap(344, 693); // owned: the button is disabled
		assertEquals(62, tt.chipNum);
		assertTrue(h.find(giftUI.class).isEmpty());

		h.tap(244, 205).tap(344, 693); // the third plane needs 120
		assertFalse(tt.hadUnlock[1]);
		assertEquals(62, tt.chipNum);
		assertEquals("too few chips: the chip pack", 1, h.find(giftUI.class).size());
		h.tap(407, 119);
		assertTrue(h.find(giftUI.class).isEmpty());
		h.tap(69, 798);
		assertTrue(h.find(convertUI.class).isEmpty());
	}
}
