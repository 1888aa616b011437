package com.cymevo.template.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.game.Npc.NpcManager.NpcType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The level data as LevelControl reads it (res/xml, by attribute position): 25 story levels that
 * each end on a boss, an endless list, and the 16 small waves a "SMALL" entry picks from.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {
	@Before
	public void load() {
		LevelControl.loadLevelData(RuntimeEnvironment.getApplication().getResources());
	}

	/** Every entry fully read, due on a frame that comes (>= 1, in order); the last wave ends on a boss. */
	static void checkLevel(LevelVo level) {
		assertTrue(level.allWaves.size() > 0);
		for (LevelWaveVo wave : level.allWaves) {
			int n = wave.times.size();
			assertTrue(n > 0);
			assertEquals(n, wave.types.size());
			assertEquals(n, wave.extraData.size());
			for (int i = 0; i < n; i++)
				assertTrue(wave.times.get(i) >= (i == 0 ? 1 : wave.times.get(i - 1)));
		}
		LevelWaveVo last = level.allWaves.get(level.allWaves.size() - 1);
		NpcType boss = last.types.get(last.types.size() - 1);
		assertNotNull(boss);
		assertTrue(boss.name().startsWith("BOSS"));
	}

	@Test
	public void storyLevels() {
		assertEquals(25, LevelControl.normalLevelList.size());
		for (LevelVo level : LevelControl.normalLevelList)
			checkLevel(level);
	}

	@Test
	public void endlessLevels() {
		assertTrue(LevelControl.copyLoopLevelList.size() >= 1);
		for (LevelVo level : LevelControl.copyLoopLevelList)
			checkLevel(level);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void smallWaves() throws ReflectiveOperationException {
		Field f = LevelControl.class.getDeclaredField("allSmallNpcRule");
		f.setAccessible(true);
		List<LevelWaveVo> rules = (ArrayList<LevelWaveVo>) f.get(null);
		assertTrue(rules.size() >= 16);
		for (LevelWaveVo wave : rules) {
			assertTrue(wave.types.size() > 0);
			assertEquals(wave.types.size(), wave.extraData.size());
		}
	}
}
