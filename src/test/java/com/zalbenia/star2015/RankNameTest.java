package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cymevo.template.Layer.RankWin;
import com.zalbenia.model.net.RankVO;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J11: an empty name gets the code's warning; a name is sent to the server (11004), the shop sends
 * the combat power (11006), and the rank list the server answers shows the player in both tabs,
 * with the rank and value in the player's own row.
 */
@RunWith(RobolectricTestRunner.class)
public class RankNameTest {
	@Test
	public void nameShowsInRankListWithPowerAndLevel() throws Exception {
		Host.saved().putInt("noviciate_type_choosePlayer", 2).commit();
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).frames(30).tap(196, 729).frames(30).tap(225, 740).frames(30);
		h.tap(407, 287).tap(400, 490).type("").ok();
		assertEquals("请输入玩家名, 最多输入5位", ShadowToast.getTextOfLatestToast());
		assertEquals("", tt.rankLoginMessage.charName);

		h.tap(400, 490).type("飞鹰").ok().frames(10);
		RankWin win = h.find(RankWin.class).get(0);
		assertEquals("飞鹰", tt.rankLoginMessage.charName);
		h.tap(288, 125).frames(10);
		RankVO me = row(win, "levelList");
		assertEquals(tt.rankLoginMessage.id, me.id);
		assertEquals(1, tt.rankLoginMessage.tollGateRank);
		assertEquals(tt.unlockedLevel, tt.rankLoginMessage.tollGate);

		h.tap(140, 125).frames(10);
		me = row(win, "powerList");
		assertEquals(tt.lastPower, me.point);
		assertTrue(tt.lastPower >= 1000);
		assertEquals(1, tt.rankLoginMessage.warRank);

		// Opened again, the level tab tapped before the power list has come: the power list the
		// server answers is kept as the power list.
		h.tap(400, 647).frames(2);
		h.touch(MotionEvent.ACTION_DOWN, 400, 490);
		h.frames(1);
		h.touch(MotionEvent.ACTION_UP, 400, 490);
		h.frames(1); // the button opens the window and asks for the power list
		h.touch(MotionEvent.ACTION_DOWN, 288, 125);
		h.touch(MotionEvent.ACTION_UP, 288, 125);
		win = h.frames(10).find(RankWin.class).get(0);
		assertEquals(null, list(win, "levelList"));
		assertEquals(tt.lastPower, row(win, "powerList").point);
	}

	static RankVO[] list(RankWin win, String list) throws ReflectiveOperationException {
		Field f = RankWin.class.getDeclaredField(list);
		f.setAccessible(true);
		return (RankVO[]) f.get(win);
	}

	/** The row named 飞鹰 in the list the window shows. */
	static RankVO row(RankWin win, String list) throws ReflectiveOperationException {
		for (RankVO vo : list(win, list))
			if ("飞鹰".equals(vo.name))
				return vo;
		throw new AssertionError("飞鹰 not in " + list);
	}
}
