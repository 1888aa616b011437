package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.giftUI;
import com.cymevo.template.Scene.showPoint.PointType;
import com.cymevo.template.Scene.strengthenUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J24: a new player's tutorial, each tip where the code shows it; a touch outside a tip's target
 * does nothing, a touch on it does the target's work, and each step done is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	Host h;

	/** The tip has slid in; a touch outside its target leaves it; a touch on the target answers. */
	void touchTip(PointType type, float x, float y) {
		assertEquals(type, h.point());
		h.frames(40).tap(240, 400);
		assertEquals("a touch outside the target", type, h.point());
		h.tap(x, y);
	}

	static int saved(String step) {
		return Main.date.getInt("noviciate_type_" + step, 0);
	}

	@Test
	public void aNewPlayersTutorial() throws Exception {
		h = new Host().until("CaiDan", 1500);
		h.tap(240, 400).frames(20).tap(196, 729).frames(20).tap(225.5f, 740).tap(407, 287); // deluxe offer closed
		touchTip(PointType.choosePlayer, 237.5f, 719);
		assertTrue(h.shown("chooseLevel"));
		assertEquals(2, saved("choosePlayer"));
		touchTip(PointType.chooseLevel, 337, 757);
		assertEquals(2, saved("chooseLevel"));

		h.until("game", 1500);
		assertEquals("the plane selector's first hint", PointType.choosePlayer2, h.point());
		h.frames(40).tap(77, 714); // it takes a touch anywhere, then points at start
		touchTip(PointType.startGame, 240, 810);
		h.until(() -> h.point() == PointType.slide, 200);
		h.frames(40).tap(240, 400); // the slide tip takes a touch anywhere
		assertEquals(2, saved("slide"));
		assertEquals(2, saved("fly_select"));
		assertEquals("the server offers the level-clear pack", PointType.buy_gift, h.point());
		h.frames(40).tap(240, 400);
		assertEquals(PointType.buy_gift, h.point());
		h.tap(430, 400); // its close
		assertEquals(2, saved("buy_gift"));

		h.until(() -> h.point() == PointType.shield, 1000);
		int shields = tt.numOfDaZhaoRight;
		touchTip(PointType.shield, 422, 756);
		assertEquals(shields - 1, tt.numOfDaZhaoRight);
		assertEquals(2, saved("shield"));

		h.until(() -> !h.find(giftUI.class).isEmpty(), 1000).tap(407, 119); // the boss's gift offer
		h.until(() -> h.point() == PointType.boom, 500);
		int bombs = tt.numOfDaZhaoLeft;
		touchTip(PointType.boom, 58, 756);
		assertEquals(bombs - 1, tt.numOfDaZhaoLeft);
		assertEquals(2, saved("boom"));

		h.tap(447, 37).tap(240, 311); // pause, and back to the shop
		assertTrue(h.shown("shangdian"));
		touchTip(PointType.strengthen1, 417.5f, 720);
		assertEquals(1, h.find(strengthenUI.class).size());
		assertEquals(2, saved("strengthen1"));
		touchTip(PointType.strengthen2, 235.5f, 628);
		assertEquals("the tip's touch strengthens", 1, tt.getStrengthenLevel(1));
		assertEquals(2, saved("strengthen2"));
		assertEquals(null, h.point());
	}
}
