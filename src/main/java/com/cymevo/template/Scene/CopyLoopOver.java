/*
 * Shows the result overlay after a copy-loop run: a dark veil, a panel with the crystal and chip
 * counts earned, and one collect button. enter works out the earned amounts, clears the win flags,
 * stops the battle music and clears both bullet managers. The button's closeWin hides this overlay
 * and the "game" scene, shows "shangdian", resumes Game and clears NPCs, effects and props. exit
 * also clears bullets, NPCs and effects.
 */
package com.cymevo.template.Scene;

import android.text.Layout;
import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propManager;
import com.zalbenia.star2015.tt;

public class CopyLoopOver extends Scene{
		
	/**
	 * Images are fetched when the scene object is constructed, not in init.
	 */
	private Image im_title = t3.image("copyLoopOverTitle");
	private Image im_failBg = t3.image("copyLoopOverBg");
	private Image im_propCrystal = t3.image("jewelIcon");
	private Image im_propChip = t3.image("chip_mini");
	private Image im_number_orange_smallN = t3.image("number_orange_smallN");
	/**
	 * Amounts earned in the current run; enter computes them and only paint reads them.
	 */
	private int coinNum;
	private int chipNum;

	private StateButton getBtn;

	public CopyLoopOver(String name) {
		super(name);
	}

	/**
	 * The shop is shown and Game resumed only after this overlay and the game scene are hidden;
	 * the managers are cleared last.
	 */
	private void closeWin(){
		t3.gameAudio.playSound("menuMusic");
		hide(false);
		t3.sceneMgr.getScene("game").hide(false);
		t3.sceneMgr.getScene("shangdian").show(true);
		Game.getInstance().resume();
		NpcManager.clear();
		effectManager.clear();
		propManager.clear();
	}
	@Override
	public void init() {
		// The size matches the full-screen 480x854 rectangle drawn in paint.
		setSize(480, 854);
		getBtn = new StateButton(240, 550, t3.image("getOn")) {
			@Override
			public void state_change(int handle) {
				closeWin();
			}
		};
		getBtn.setDownImage(t3.image("getUp"));
		addChild(getBtn);
	}

	@Override
	public void upDate() {
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void exit() {
		npcBulletManager.clear();
		NpcManager.clear();
		playerBulletManager.clear();
		effectManager.clear();

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void action_end(int act_id) {

	}

	@Override
	public void paint(Graphics g) {
		g.drawRect(0, 0, 480, 0, 0, 854, 480, 854, 0xB4000000);
		float centerX = 240;
		g.drawImagef(im_failBg, centerX, 320, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(im_title, centerX, 130, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(im_propCrystal, centerX - 120, 320, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(im_propChip, centerX + 40, 320, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawNumber(im_number_orange_smallN,centerX - 44,320, 1, 0.5f, 1, 1, 0, coinNum, 0, 0xFFFFFFFF);
		g.drawNumber(im_number_orange_smallN,centerX + 80,320, 1, 0.5f, 1, 1, 0, chipNum, 0, 0xFFFFFFFF);

		// Summary line spanning the full 480 width, centred, below the icon row at y 320.
		g.drawText(coinNum + "x钻石，" + chipNum +"x金属碎片",0,386,480,22,22,0xFFFFCF01,Layout.Alignment.ALIGN_CENTER);
	}

	@Override
	public void enter() {
		// rewards earned during this run
		coinNum = tt.coinNum - tt.coinNum_before;
		// Example: tt.chipNum 42 with tt.chipNum_before 30 gives chipNum 12. The snapshot values
		// are set outside this class, and a current value below the snapshot would show a negative
		// count.
		chipNum = tt.chipNum - tt.chipNum_before;
		tt.bossExist = false;
		tt.hadWin = false;
		tt.winGame = false;//通关Flag
		t3.gameAudio.stopSound("gameMusic5");

		// Only bullets are cleared on enter; NPCs, effects and props are cleared when the player
		// collects.
		npcBulletManager.clear();
		playerBulletManager.clear();
	}

}
