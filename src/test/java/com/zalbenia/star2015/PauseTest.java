/*
 * Starts a battle, pauses with the top-right button and checks that Game is paused with Pause2
 * shown. It resumes, then pauses again and takes the other button, which leaves the game for the
 * shop.
 */
package com.zalbenia.star2015;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: pause, resume, and the pause's other button back to the shop. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseResumeAndQuit() throws Exception {
		Host h = Battle.fly(Battle.attack(Battle.start()));
		h.tap(447, 37);
		assertTrue(Game.getInstance().isPaused());
		assertNotNull(h.seen(), Battle.overlay("Pause2"));
		h.tap(240, 428); // resume
		assertFalse(Game.getInstance().isPaused());
		assertNull(h.seen(), Battle.overlay("Pause2"));

		h.tap(447, 37).tap(240, 311); // "restart": quits to the shop
		// The move to the shop takes several frames; 30 are played before checking.
		h.frames(30);
		assertTrue(h.seen(), h.shown("shangdian"));
		assertFalse(h.shown("game"));
	}
}
