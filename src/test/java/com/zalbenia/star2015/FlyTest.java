package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.npcBullet.npcBulletBase;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.playerBullet.playerBulletBase;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propBase;
import com.cymevo.template.game.prop.propManager;

import java.util.ArrayList;
import java.util.List;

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

		int coins = tt.coinNum;
		Battle.until(h, 600, () -> tt.coinNum > coins);
		assertTrue(h.seen(), tt.coinNum > coins);

		// Crystals and chips burst out before they home; a falling shot falls; a bird of plane 4
		// hits an enemy it overlaps.
		propBase crystal = propManager.create(propManager.PropType.CRYSTAL, 240, 200);
		propBase chip = propManager.create(propManager.PropType.CRYSTAL_CHIP, 240, 200);
		npcBulletBase shot = npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE19, 240, 100, 2);
		h.frames(3);
		assertTrue(crystal.getX() != 240 || crystal.getY() != 200);
		assertTrue(chip.getX() != 240 || chip.getY() != 200);
		assertTrue(shot.getY() > 100);
		shot.isDestroy = true;

		List<NpcBase> npcs = new ArrayList<NpcBase>();
		Battle.until(h, 600, () -> {
			npcs.clear();
			NpcManager.getNpcByDistance(240, 300, 200, npcs);
			return !npcs.isEmpty();
		});
		NpcBase npc = npcs.get(0);
		playerBulletBase bird = playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MAIN_BULLET,
				npc.getX() - npc.getWidth() / 2 - 2, npc.getY(), 0, Player.currentPlayer);
		h.frames(2);
		assertTrue(bird.isDestroy);
	}
}
