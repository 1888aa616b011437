package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.Npc.NpcManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18: the bomb button (left) spends a bomb, kept in the saved game, and hurts every enemy. */
@RunWith(RobolectricTestRunner.class)
public class BombTest {
	@Test
	public void bombHurtsAllEnemies() throws Exception {
		Host h = Battle.fly(Battle.attack(Battle.start()));
		List<NpcBase> npcs = new ArrayList<NpcBase>();
		Battle.until(h, 600, () -> {
			npcs.clear();
			NpcManager.getNpcByDistance(240, 427, 2000, npcs);
			return npcs.size() >= 2;
		});
		float[] hp = new float[npcs.size()];
		for (int i = 0; i < hp.length; i++)
			hp[i] = npcs.get(i).hp;

		// One frame of area damage reaches every enemy, even with fewer frames than enemies.
		NpcManager.hurtAllNpc(0.5f, 1);
		h.frames(1);
		for (int i = 0; i < hp.length; i++) {
			assertTrue(npcs.get(i).getClass().getSimpleName(), npcs.get(i).hp < hp[i]);
			hp[i] = npcs.get(i).hp;
		}

		h.tap(58, 756).frames(10);
		assertEquals(2, tt.numOfDaZhaoLeft);
		assertEquals(2, Main.date.getInt("numOfDaZhaoLeft", 0));
		for (int i = 0; i < hp.length; i++)
			assertTrue(npcs.get(i).getClass().getSimpleName(), npcs.get(i).hp < hp[i]);
	}
}
