package com.zalbenia.managers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.SaveData;
import com.zalbenia.star2015.tt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the unlocks without billing give: planes bought with chips, and an activation code. */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
	@Before
	public void setUp() {
		Main.date = new SaveData(RuntimeEnvironment.getApplication());
		tt.hadUnlock = new boolean[3];
		tt.flyLife = new int[] { 2, 0, 0, 0 };
		tt.coinNum = 0;
		tt.numOfDaZhaoLeft = 3;
		tt.numOfDaZhaoRight = 3;
	}

	/** convertUI adds the pack's items itself: rewardPlane only unlocks. */
	@Test
	public void planeBoughtWithChipsIsOnlyUnlocked() {
		PayManager.rewardPlane(6);
		assertArrayEquals(new boolean[] { false, true, false }, tt.hadUnlock);
		assertArrayEquals(new int[] { 2, 0, 1, 0 }, tt.flyLife);
		assertEquals(0, tt.coinNum);
		assertEquals(3, tt.numOfDaZhaoLeft);
		tt.hadUnlock[1] = false;
		tt.initDate();
		assertTrue(tt.hadUnlock[1]);
	}

	/** An activation grants its items and the flagged planes; a plane owned gives no second life. */
	@Test
	public void activationGrantsItemsAndPlanes() {
		tt.inGameScene = true;
		tt.playerLifes = 1;
		PayManager.activateSuccess(1000, 2, 5, 1, 0, 1);
		PayManager.activateSuccess(0, 0, 0, 1, 0, 0);
		tt.inGameScene = false;
		assertArrayEquals(new boolean[] { true, false, true }, tt.hadUnlock);
		assertEquals(3, tt.playerLifes);
		assertEquals(1000, tt.coinNum);
		assertEquals(5, tt.numOfDaZhaoLeft);
		assertEquals(8, Main.date.getInt("numOfDaZhaoRight", 0));
	}
}
