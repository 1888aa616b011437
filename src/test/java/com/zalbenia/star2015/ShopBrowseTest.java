package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.activationUI;
import com.cymevo.template.Scene.chooseUI;
import com.t3.t3opengl.t3;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J5: a returning player browses the four planes with the arrows and by dragging the carousel; a
 * locked plane shows its lock and the buy button where attack was, and opens its offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {
	static Object field(Class<?> c, Object o, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static boolean attackShown() throws Exception {
		return ((StateButton) field(chooseUI.class, null, "attackBtn")).isShown();
	}

	static boolean buyShown() throws Exception {
		return ((StateButton) field(chooseUI.class, null, "buyBtn")).isShown();
	}

	static boolean lockShown() throws Exception {
		for (Window w : Host.children(t3.sceneMgr.getScene("shangdian")))
			if (w.getClass().getSimpleName().equals("Lock"))
				return (Boolean) field(w.getClass(), w, "visible");
		throw new AssertionError("no lock layer");
	}

	void assertPlane(Host h, int id, boolean locked) throws Exception {
		assertEquals(id, chooseUI.choosedID);
		assertEquals(id, tt.playerType);
		assertEquals(locked, lockShown());
		assertEquals(locked, buyShown());
		assertEquals(!locked, attackShown());
		assertEquals("a locked plane opens its offer", locked, !h.find(activationUI.class).isEmpty());
		if (locked)
			h.tap(358, 593); // the offer's close
		assertTrue(h.find(activationUI.class).isEmpty());
	}

	@Test
	public void arrowsAndDragsBrowseThePlanes() throws Exception {
		Host.saved().putInt("loginRewardGetDays", 1).putInt("loginRewardGetLast", Main.getTimeOfDay())
				.putInt("noviciate_type_choosePlayer", 2).putInt("coinNum", 700).commit();
		Host h = new Host().until("CaiDan", 1500);
		h.tap(240, 400).frames(20).tap(196, 729).tap(407, 287); // the server's deluxe offer closed
		assertTrue(h.shown("shangdian"));
		assertEquals(700, tt.coinNum);
		assertEquals(1000, tt.getCombatPower());
		assertPlane(h, 1, false);

		h.tap(439, 414).frames(20); // right arrow
		assertPlane(h, 2, true);
		h.drag(250, 330, 50, 330, 5).frames(20); // carousel dragged left past half its width
		assertPlane(h, 3, true);
		h.drag(250, 330, 170, 330, 5).frames(20); // too short: springs back
		assertEquals(3, chooseUI.choosedID);
		h.drag(50, 330, 250, 330, 5).frames(20);
		assertPlane(h, 2, true);
		h.tap(52, 414).frames(20); // left arrow
		assertPlane(h, 1, false);
		h.tap(52, 414).frames(20); // wraps to the fourth
		assertPlane(h, 4, true);
	}
}
