package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.action.ComboActionMgr;
import com.t3.t3opengl.t3;
import com.t3.t3window.StateButton;
import com.zalbenia.managers.TimerManager;
import com.zalbenia.model.CallbackVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1-J4 on a first start: loading, the title, the server notice, the day's login reward, the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class StartToShopTest {
	@Test
	public void firstStartClaimsTheDaysRewardOnTheWayToTheShop() throws Exception {
		Host h = new Host();
		assertTrue(h.shown("loading"));
		// a frame call may add another while the frame calls run
		final int[] runs = new int[2];
		final CallbackVo second = new CallbackVo() {
			public void execute(Object... params) {
				runs[1]++;
			}
		};
		CallbackVo first = new CallbackVo() {
			public void execute(Object... params) {
				if (runs[0]++ == 0)
					TimerManager.addFrameCall(second);
			}
		};
		TimerManager.addFrameCall(first);
		h.until("CaiDan", 1500);
		assertTrue("title after loading", h.shown("CaiDan"));
		assertTrue(runs[1] > 0);
		TimerManager.removeFrameCall(first);
		TimerManager.removeFrameCall(second);
		assertTrue(!h.shown("loading"));

		h.tap(240, 400);
		assertTrue("any touch on the title", h.shown("ServerNotice"));

		h.frames(20).tap(196, 729);
		assertTrue("I know, with the day's reward not taken", h.shown("loginReward"));

		h.frames(20).tap(225.5f, 740);
		assertTrue(h.shown("shangdian"));
		assertEquals(500, tt.coinNum);
		assertEquals(500, Main.date.getInt("coinNum", 0));
		assertEquals(1, Main.date.getInt("loginRewardGetDays", 0));
		assertEquals(Main.getTimeOfDay(), Main.date.getInt("loginRewardGetLast", 0));
		assertTrue("the day's reward is taken", !Main.CanGetLoginReward());

		// A button given fewer images than its state shows its first; sound read from the plain asset root.
		StateButton b = new StateButton(240, 400, t3.image("upgradeOn"), t3.image("upgradeOn"));
		t3.sceneMgr.getScene("shangdian").addChild(b);
		b.setState(1);
		b.setImage(t3.image("upgradeOn"));
		h.frames(1);
		t3.gameAudio.initialize("/");
	}

	/** The scenes' fades and the buttons' presses are actions kept by id; a freed id is reused in its own slot. */
	@Test
	public void actionIdsKeepTheirSlots() {
		ComboActionMgr m = new ComboActionMgr();
		int a = m.create(true).getID(), b = m.create(true).getID(), c = m.create(true).getID();
		m.remove(b);
		assertEquals(c, m.getComboAction(c).getID());
		assertEquals(b, m.create(true).getID());
		assertEquals(c, m.getComboAction(c).getID());
		m.clearAll();
		assertEquals(a, m.create(true).getID());
	}
}
