package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.t3.t3opengl.t3;
import com.cymevo.template.game.LevelControl;
import com.zalbenia.billing.StandInBilling;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J22: the endless mode's free entries come from the server's 20004 replies: the first entry is
 * granted and played to its results screen; with the last entry the paid entry warning shows, and
 * its pay (unpaid) enters nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessModeTest {
	@Test
	public void freeEntryPlayedToResultsThenPaidEntryWarning() throws Exception {
		// an earlier run: the shop tutorial done, the plane select hint seen, no shield left
		Host.saved().putInt("noviciate_type_choosePlayer", 2).putBoolean("FirstFlySelect", false)
				.putInt("numOfDaZhaoRight", 0).commit();
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).frames(30).tap(196, 729).frames(30).tap(225, 740).frames(30);
		h.tap(407, 287).tap(56, 140).frames(10);
		assertTrue(h.seen(), h.shown("CopyLoopUI"));
		assertEquals("entries left, from the server", 2, tt.copyLoopTimes);

		h.tap(320, 757).until("game", 400);
		assertTrue(h.seen(), h.shown("game"));
		assertSame(LevelControl.copyLoopLevelList, LevelControl.currLevelList);
		h.tap(240, 808).until("CopyLoopOver", 1500);
		assertTrue(h.seen(), h.shown("CopyLoopOver"));
		h.tap(240, 550);
		assertTrue(h.seen(), h.shown("shangdian"));

		// back from a run, the shop offers the first locked plane (server switch STATE_UI_PLANE2)
		h.tap(358, 593).tap(56, 140).frames(10);
		assertEquals("the server counted the entry", 1, tt.copyLoopTimes);
		h.tap(320, 757);
		assertTrue("paid entry warning", warnVisible());
		h.tap(170, 417).frames(10);
		assertEquals(16, StandInBilling.getLastOrder());
		assertTrue(h.seen(), h.shown("CopyLoopUI"));
		assertFalse(h.shown("game"));
	}

	static boolean warnVisible() throws ReflectiveOperationException {
		Field f = t3.sceneMgr.getScene("CopyLoopUI").getClass().getDeclaredField("warn");
		f.setAccessible(true);
		Object warn = f.get(t3.sceneMgr.getScene("CopyLoopUI"));
		Field v = warn.getClass().getDeclaredField("visible");
		v.setAccessible(true);
		return (Boolean) v.get(warn);
	}
}
