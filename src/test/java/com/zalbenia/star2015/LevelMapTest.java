/*
 * Starts from the level map reached through Battle.start(). Choosing level 2 sets guankaNumNow,
 * but attack keeps the map shown. Choosing level 1 and attacking shows loading, and Battle.attack
 * then brings the game with the normal level list, stage 1-1, one life and the plane selector.
 */
package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.game.LevelControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: the level map from the shop's attack button; a locked level can't be attacked. */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
	@Test
	public void attackStartsTheChosenLevel() throws Exception {
		Host h = Battle.start();
		assertTrue(h.seen(), h.shown("chooseLevel"));
		assertEquals(1, tt.playerType);

		// Selecting a locked level still updates guankaNumNow; only the attack is refused, so
		// chooseLevel stays shown.
		h.tap(230, 430).tap(337, 756); // level 2, locked: attack does nothing
		assertEquals(2, tt.guankaNumNow);
		assertTrue(h.seen(), h.shown("chooseLevel"));

		h.tap(230, 650); // level 1
		assertEquals(1, tt.guankaNumNow);
		h.tap(337, 756);
		assertTrue(h.seen(), h.shown("loading"));
		Battle.attack(h);
		assertTrue(h.seen(), h.shown("game"));
		// assertSame requires the very same list object, not one with equal contents.
		assertSame(LevelControl.normalLevelList, LevelControl.currLevelList);
		assertEquals(1, tt.guankaDa);
		assertEquals(1, tt.guankaXiao);
		assertEquals(1, tt.playerLifes);
		assertNotNull(Battle.overlay("FlySelectLayer"));
	}
}
