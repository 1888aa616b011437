package com.zalbenia.star2015;

import android.content.SharedPreferences;

import com.cymevo.template.game.player.Player;
import com.t3.t3opengl.t3;
import com.t3.t3window.Window;

import java.util.function.BooleanSupplier;

/**
 * The way into battle shared by the level tests, as a returning player goes: the tutorials
 * already seen, title, notice, login reward, the shop's offer closed, the shop's attack button,
 * the level map's attack button, the battle loading.
 */
final class Battle {
	private Battle() {
	}

	/** Starts the game with the tutorials done and the given saved values (key, value, ...). */
	static Host start(Object... saved) throws java.io.IOException {
		SharedPreferences.Editor e = Host.saved();
		for (String tip : new String[] { "choosePlayer", "chooseLevel", "boom", "shield", "slide", "strengthen1",
				"strengthen2", "buy_gift" })
			e.putInt("noviciate_type_" + tip, 2);
		e.putBoolean("FirstFlySelect", false);
		for (int i = 0; i < saved.length; i += 2)
			e.putInt((String) saved[i], (Integer) saved[i + 1]);
		e.commit();
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).frames(30).tap(196, 729).frames(30).tap(225, 740).frames(30);
		h.tap(407, 287).frames(10); // the shop's gift offer (server flag): close
		return h.tap(237.5f, 719).frames(10); // attack: the level map
	}

	/** From the level map: attack, the battle loading, the game with its plane selector. */
	static Host attack(Host h) {
		return h.tap(337, 756).until("game", 1500).frames(30);
	}

	/** The plane selector: slot 1, start; plays until the plane flies. */
	static Host fly(Host h) {
		h.tap(75, 734).tap(240, 808);
		return until(h, 600, () -> Player.currentPlayer != null && Player.currentPlayer.getStatus() == 1);
	}

	/** The newest shown child of the game scene of that class, or null. */
	static Window overlay(String simpleName) {
		Window found = null;
		for (Window w : Host.children(t3.sceneMgr.getScene("game")))
			if (w.isShown() && w.getClass().getSimpleName().equals(simpleName))
				found = w;
		return found;
	}

	/**
	 * Plays at most max frames until done, closing the gift offer the server's flag pops up when
	 * a boss comes (as a player who doesn't buy).
	 */
	static Host until(Host h, int max, BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			h.frames(1);
			if (overlay("giftUI") != null)
				h.tap(407, 119);
		}
		return h;
	}
}
