/*
 * Checks what a fresh SaveData on the same application preferences reads back, as a program
 * restart would. The login-reward rule uses the claimed-days count and last-claim day. Counters,
 * strengthen level and unlocks are reloaded by tt.initDate, and guide statuses by
 * noviciateManager.getDate. Values are written, the game fields reset, and only a restart plus
 * reload can bring them back.
 */
package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.noviciateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a restart of the program reads back from Main.date, and the rules read from it: the
 * once-a-day login reward, the saved counters, the tutorial steps done.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedRulesTest {
	/**
	 * Main.date is static, so each test gets its own store instead of one left by an earlier test.
	 */
	@Before
	public void store() {
		Main.date = new SaveData(RuntimeEnvironment.getApplication());
	}

	/** A new run of the program: a new store on the same file. */
	static void restart() {
		Main.date = new SaveData(RuntimeEnvironment.getApplication());
	}

	@Test
	public void loginRewardOncePerDayForSevenDays() {
		// The reward is claimable only when the last claim is on an earlier day and fewer than
		// seven days have been claimed.
		tt.loginRewardGetDays = 1;
		tt.loginRewardGetLast = Main.getTimeOfDay();
		assertFalse("claimed today", Main.CanGetLoginReward());
		tt.loginRewardGetLast = Main.getTimeOfDay() - 1;
		assertTrue("claimed yesterday", Main.CanGetLoginReward());
		tt.loginRewardGetDays = 7;
		assertFalse("all seven claimed", Main.CanGetLoginReward());
	}

	@Test
	public void countersAndStrengthenLevelsSurviveARestart() {
		tt.coinNum = 1000;
		// The upgrade costs 180 coins at this level: 1000 is read back below as 820.
		assertTrue(tt.strengthen(tt.STRENGTHEN_SUBWEAPON)); // writes coinNum and strengthen2
		Main.date.fastPutInt("chipNum", 42);
		Main.date.fastPutInt("numOfDaZhaoLeft", 7);
		Main.date.fastPutInt("numOfDaZhaoRight", 8);
		Main.date.fastPutInt("unlockedLevel", 4);
		Main.date.putBoolean("unlockPlayer1", true);

		// Reset so the asserts after the restart can pass only by reading the saved file.
		tt.coinNum = 0;
		tt.chipNum = 0;
		tt.numOfDaZhaoLeft = 3;
		tt.numOfDaZhaoRight = 3;
		tt.unlockedLevel = 1;
		tt.setStrengthenLevel(tt.STRENGTHEN_SUBWEAPON, 0);
		// The new store must exist before initDate so it reads the file, not the old store.
		restart();
		tt.initDate();
		assertEquals(820, tt.coinNum);
		assertEquals(42, tt.chipNum);
		assertEquals(7, tt.numOfDaZhaoLeft);
		assertEquals(8, tt.numOfDaZhaoRight);
		assertEquals(4, tt.unlockedLevel);
		assertEquals(1, tt.getStrengthenLevel(tt.STRENGTHEN_SUBWEAPON));
		// The saved key unlockPlayer1 is read into hadUnlock[1].
		assertTrue(tt.hadUnlock[1]);
		assertEquals("the third plane raises the strengthen cap", 75, tt.getStrengthenMax());
	}

	@Test
	public void aTutorialStepDoneIsNotShownAgainAfterARestart() {
		noviciateManager nov = new noviciateManager();
		nov.getDate();
		assertTrue(nov.canShow(noviciateManager.type_choosePlayer));
		assertFalse("waits for an NPC3", nov.canShow(noviciateManager.type_shield));
		assertFalse("waits for the bomb tip", nov.canShow(noviciateManager.type_strengthen1));
		nov.setStatus(noviciateManager.type_choosePlayer, noviciateManager.showover);
		nov.setStatus(noviciateManager.type_boom, noviciateManager.showover);
		// Marked showing, not showover: after the restart this step must be offered again.
		nov.setStatus(noviciateManager.type_chooseLevel, noviciateManager.showing);

		restart();
		nov = new noviciateManager();
		nov.getDate();
		assertFalse(nov.canShow(noviciateManager.type_choosePlayer));
		assertFalse(nov.canShow(noviciateManager.type_boom));
		assertTrue("shown but not done: shown again", nov.canShow(noviciateManager.type_chooseLevel));
		// Gated on type_boom, which was set to showover before the restart.
		assertTrue("after the bomb tip", nov.canShow(noviciateManager.type_strengthen1));
	}
}
