package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.giftUI;
import com.cymevo.template.Scene.strengthenUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: skills strengthened with coins from the shop's strengthen panel; at the cap the code's own
 * prompt, with too few coins the deluxe gift's offer.
 */
@RunWith(RobolectricTestRunner.class)
public class StrengthenTest {
	@Test
	public void twoSkillsStrengthenedThenTheCapAndTooFewCoins() throws Exception {
		Host.saved().putInt("loginRewardGetDays", 1).putInt("loginRewardGetLast", Main.getTimeOfDay())
				.putInt("noviciate_type_choosePlayer", 2).putInt("coinNum", 5000).putInt("strengthen1", 20)
				.putInt("strengthen3", 25).commit();
		Host h = new Host().until("CaiDan", 1500);
		h.tap(240, 400).frames(20).tap(196, 729).tap(407, 287); // the server's deluxe offer closed
		h.tap(417.5f, 720);
		assertEquals(1, h.find(strengthenUI.class).size());

		h.tap(335, 354).tap(235.5f, 628); // the engine, at the cap of 25 with no plane bought
		assertEquals("已强化至最高等级！", Host.prompt());
		assertEquals(25, tt.getStrengthenLevel(4));
		assertEquals(5000, tt.coinNum);

		int power = tt.getCombatPower();
		h.tap(144, 173).tap(235.5f, 628); // the aircraft: 180 coins
		assertEquals(1, tt.getStrengthenLevel(1));
		assertEquals(4820, tt.coinNum);
		h.tap(335, 173).tap(235.5f, 628); // the second skill, level 20 to 21: 3380 coins
		assertEquals(21, tt.getStrengthenLevel(2));
		assertEquals(1440, tt.coinNum);
		assertTrue(tt.getCombatPower() > power);
		assertEquals(1440, Main.date.getInt("coinNum", 0));
		assertEquals(1, Main.date.getInt("strengthen0", 0));
		assertEquals(21, Main.date.getInt("strengthen1", 0));

		h.tap(235.5f, 628); // 3540 needed
		assertEquals(21, tt.getStrengthenLevel(2));
		assertEquals(1440, tt.coinNum);
		assertEquals("too few coins: the deluxe gift", 1, h.find(giftUI.class).size());
		h.tap(407, 187);
		assertTrue(h.find(giftUI.class).isEmpty());
		h.tap(70.7f, 800);
		assertTrue(h.find(strengthenUI.class).isEmpty());
		assertTrue(h.shown("shangdian"));
	}
}
