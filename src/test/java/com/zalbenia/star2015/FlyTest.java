package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.Npc.NpcManager.NpcType;
import com.cymevo.template.game.npcBullet.npcBulletBase;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.playerBullet.playerBulletBase;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propBase;
import com.cymevo.template.game.prop.propManager;
import com.t3.t3opengl.t3;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * J15: the plane follows the finger, within the screen; its shots bring crystals, counted as coins.
 * Crystals, chips, falling shots and plane 4's birds. Bosses: the warning, muted or not, and the
 * turret boss's later attacks.
 */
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

		// An enemy's hp follows its stage.
		tt.guankaDa = 2;
		NpcBase second = NpcManager.create(NpcType.NPC25, 240, -100, 0);
		tt.guankaDa = 1;
		assertEquals(130 * tt.hpOfNpc, second.hp, 0.01);
		second.isDestroy = true;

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

		// A boss's warning fades the music 0.01 a frame; with the sound muted the boss still comes in.
		for (NpcType type : new NpcType[] { NpcType.BOSS1001, NpcType.BOSS1002, NpcType.BOSS1003, NpcType.BOSS1004,
				NpcType.BOSS1005, NpcType.BOSS1006, NpcType.BOSS1007 }) {
			float volume = t3.gameAudio.getVolume();
			NpcBase boss = NpcManager.create(type, 0, 0, 0);
			h.frames(1);
			assertEquals(type.name(), volume - 0.01f, t3.gameAudio.getVolume(), 0.001f);
			boss.isDestroy = true;
		}
		t3.gameAudio.setMute(true);
		NpcBase boss = NpcManager.create(NpcType.BOSS1001, 0, 0, 0);
		Battle.until(h, 600, () -> boss.getY() < 0);
		Battle.until(h, 600, () -> boss.getY() > 0);
		assertTrue(h.seen(), boss.getY() > 0);
		boss.isDestroy = true;
		t3.gameAudio.setMute(false);

		// The type 2 turret boss turns both turrets at once after 2500 frames, shields spent as hits come.
		tt.numOfDaZhaoRight = 60;
		h.drag(240, 600, 0, 600, 10);
		NpcBase turrets = NpcManager.create(NpcType.BOSS1, 0, 0, 2);
		Battle.until(h, 4000, () -> ReflectionHelpers.<Integer>getField(turrets, "timeForHuaDan") > 2500);
		float angle1 = ReflectionHelpers.getField(turrets, "angle1"), angle2 = ReflectionHelpers.getField(turrets, "angle2");
		h.frames(1);
		assertTrue(h.seen(), angle1 != (float) ReflectionHelpers.getField(turrets, "angle1"));
		assertTrue(h.seen(), angle2 != (float) ReflectionHelpers.getField(turrets, "angle2"));
	}
}
