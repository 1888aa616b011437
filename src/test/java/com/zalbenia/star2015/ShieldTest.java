package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.game.player.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: the shield button (right) spends a shield for a frenzy; a hit spends one instead of a life. */
@RunWith(RobolectricTestRunner.class)
public class ShieldTest {
	@Test
	public void shieldByHandAndOnAHit() throws Exception {
		Host h = Battle.fly(Battle.attack(Battle.start()));
		h.tap(422, 756);
		assertEquals(2, tt.numOfDaZhaoRight);
		assertEquals(2, Main.date.getInt("numOfDaZhaoRight", 0));
		assertTrue(Player.currentPlayer.isFrenzy());

		Player plane = Player.currentPlayer;
		Battle.until(h, 2000, () -> tt.numOfDaZhaoRight < 2);
		assertEquals(h.seen(), 1, tt.numOfDaZhaoRight);
		assertEquals(1, tt.playerLifes);
		assertNotNull(Player.currentPlayer);
		assertTrue(plane == Player.currentPlayer);
	}
}
