package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Revive;
import com.cymevo.template.game.player.Player;
import com.t3.t3opengl.t3;
import com.zalbenia.billing.StandInBilling;
import com.zalbenia.managers.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J17-J20: the offers in battle. A bomb or shield gift resumes the paused game paid or not, the
 * level-clear pack too; a paid revive resumes the game with the plane back, an unpaid one lets the
 * countdown end the run.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleOffersTest {
	@Test
	public void offersInBattle() throws Exception {
		Host.saved("noviciate_type_choosePlayer", 2);
		Host.saved("noviciate_type_chooseLevel", 2);
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).until("ServerNotice", 60).tap(196, 729).until("loginReward", 60)
				.tap(225, 740).until("shangdian", 60);
		h.tap(407, 287).tap(237.5f, 719).until("chooseLevel", 60).tap(337, 757).until("game", 1000);
		Game g = Game.getInstance();

		g.showGiftBoom(); // out of bombs
		assertTrue(g.isPaused() && tt.inGamePaying);
		h.tap(241, 468);
		assertEquals(2, StandInBilling.getLastOrder());
		assertFalse(g.isPaused() || tt.inGamePaying);
		assertTrue(h.seen(), h.seen().contains("bombs 3, shields 3"));

		StandInBilling.setPaid(true);
		g.showGiftShield();
		h.tap(241, 468);
		assertFalse(g.isPaused() || tt.inGamePaying);
		assertTrue(h.seen(), h.seen().contains("bombs 3, shields 8"));

		// the level-clear pack bought in a run: what the run picked up is saved only when it ends
		tt.coinNum += 300;
		g.pause();
		PayManager.pay(4);
		assertFalse(g.isPaused());
		assertEquals(10800, tt.coinNum);
		assertEquals(10500, Main.date.getInt("coinNum", 0));

		tt.playerLifes = 0;
		g.showScene("revive", false);
		h.tap(199.5f, 539.8f);
		assertEquals(0, StandInBilling.getLastOrder());
		assertFalse(h.shown("revive"));
		assertFalse(g.isPaused());
		assertNotNull(Player.currentPlayer);

		StandInBilling.setPaid(false);
		g.showScene("revive", false);
		h.tap(199.5f, 539.8f);
		assertTrue(Revive.isCounting);
		h.until("fail", 300);
		assertTrue(h.seen(), h.shown("fail"));
		assertFalse(t3.sceneMgr.getScene("revive").isShown());
	}
}
