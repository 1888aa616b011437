/*
 * Checks the plane selector that opens over the battle. A tap on locked plane 2 adds an
 * activationUI window to the selector, and the close tap removes it again. Choosing plane 1 and
 * tapping start slides the selector down until it is removed. That leaves a Player1 as the current
 * player, sets playerType to 1 and moves guide step 8 from status 1 to 2.
 */
package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.player.Player1;
import com.t3.t3opengl.t3;
import com.t3.t3window.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: the plane selector; a locked plane opens its offer, the start button launches plane 1. */
@RunWith(RobolectricTestRunner.class)
public class FlySelectTest {
	@Test
	public void startLaunchesTheChosenPlane() throws Exception {
		Host h = Battle.attack(Battle.start());
		Window select = Battle.overlay("FlySelectLayer");
		assertNotNull(h.seen(), select);
		// Step 8 is at status 1 while the selector is open; the launch below must move it to 2.
		assertEquals(1, t3.novMgr.getStatus(8));

		h.tap(180, 734); // plane 2, locked: its offer
		// Host.children reads the selector's child list by reflection, so the offer is found by
		// its simple class name among the windows added to the selector.
		assertTrue(Host.children(select).stream().anyMatch(w -> w.getClass().getSimpleName().equals("activationUI")));
		h.tap(358, 593); // close the offer
		assertTrue(Host.children(select).stream().noneMatch(w -> w.getClass().getSimpleName().equals("activationUI")));

		h.tap(75, 734).tap(240, 808);
		// Read right after the start tap's frames: a positive y means the selector has begun
		// sliding and is not yet removed.
		assertTrue(select.getY() > 0); // slides down
		// Waits up to 600 frames for the slide to end and the overlay to leave the scene.
		Battle.until(h, 600, () -> Battle.overlay("FlySelectLayer") == null);
		assertNull(h.seen(), Battle.overlay("FlySelectLayer"));
		assertTrue(Player.currentPlayer instanceof Player1);
		assertEquals(1, tt.playerType);
		assertEquals(2, t3.novMgr.getStatus(8));
	}
}
