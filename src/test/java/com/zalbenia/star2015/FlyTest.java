package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cymevo.template.game.player.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: the plane follows the finger, within the screen; its shots bring crystals, counted as coins. */
@RunWith(RobolectricTestRunner.class)
public class FlyTest {
	@Test
	public void dragMovesThePlaneAndKillsBringCoins() throws Exception {
		Host h = Battle.fly(Battle.attack(Battle.start()));
		float x = Player.currentPlayer.getX(), y = Player.currentPlayer.getY();
		h.drag(240, 600, 140, 550, 10);
		assertEquals(x - 100, Player.currentPlayer.getX(), 0.01);
		assertEquals(y - 50, Player.currentPlayer.getY(), 0.01);
		h.drag(400, 600, 0, 600, 10);
		assertEquals(0, Player.currentPlayer.getX(), 0.01);
		h.drag(100, 600, 240, 600, 10);
		h.touch(MotionEvent.ACTION_DOWN, 240, 600);
		h.frames(1).touch(MotionEvent.ACTION_MOVE, 200, 600);
		h.frames(1).touch(MotionEvent.ACTION_CANCEL, 200, 600);
		assertFalse("a drag the system cancels ends as a release", tt.leftMoving);

		int coins = tt.coinNum;
		Battle.until(h, 600, () -> tt.coinNum > coins);
		assertTrue(h.seen(), tt.coinNum > coins);
	}
}
