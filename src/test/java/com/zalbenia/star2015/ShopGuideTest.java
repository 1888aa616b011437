package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;

import com.cymevo.template.Scene.showPoint;
import com.cymevo.template.Scene.showPoint.PointType;
import com.cymevo.template.Scene.strengthenUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J24: with no deluxe offer on screen and both shop guides due, the shop shows the role guide
 * alone, and the strengthen guide on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGuideTest {
	@Test
	public void oneShopGuideAtATime() throws Exception {
		Host.saved().putInt("noviciate_type_boom", 2).putInt("noviciate_type_chooseLevel", 2).commit();
		Host h = new Host().until("CaiDan", 1500);
		tt.stateUI[0] = false; // the server's deluxe offer off
		h.tap(240, 400).frames(20).tap(196, 729).frames(20).tap(225.5f, 740);
		assertEquals(1, h.find(showPoint.class).size());
		assertEquals(PointType.choosePlayer, h.point());
		h.frames(40).tap(237.5f, 719);
		assertEquals(0, h.find(showPoint.class).size());

		h.tap(70, 798); // the level map's back
		assertEquals(PointType.strengthen1, h.point());
		h.frames(40).tap(417.5f, 720);
		assertEquals(1, h.find(strengthenUI.class).size());
	}
}
