/*
 * Shows the defeat overlay above the game scene and sends every choice back to the shop. enter
 * clears the win and boss flags, stops the battle music and clears both bullet managers. init
 * builds a close button, a second button whose images depend on unlock state, and a strengthen
 * button that opens strengthenUI. All three paths end in closeWin, which hides this overlay and
 * the game, shows "shangdian", resumes Game and clears NPCs, effects and props. exit clears
 * bullets, NPCs and effects.
 */
package com.cymevo.template.Scene;

import android.util.Log;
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
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.star2015.tt;

public class Fail extends Scene{
		
	/**
	 * Loaded at construction; the title, panel and text are all drawn centred at x 240.
	 */
	private Image im_title = t3.image("failTitle");
	private Image im_failBg = t3.image("pointBG3");
	private Image im_text = t3.image("failText");
	private StateButton closeBtn;
	private StateButton unlockBtn;
	private StateButton strengthenBtn;
	/**
	 * The most recently opened strengthen panel; each strengthen press replaces it.
	 */
	strengthenUI strengthen;

	public Fail(String name) {
		super(name);
	}

	/**
	 * Order: hide this overlay and the game, show the shop, resume the game, then clear NPCs,
	 * effects and props. The level counter stays on the lost level.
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
		setSize(480, 854);
		closeBtn = new StateButton(44, 190, t3.image("upCloseUp")) {
			@Override
			public void state_change(int handle) {
				closeWin();
			}
		};
		closeBtn.setDownImage(t3.image("upCloseOn"));
		addChild(closeBtn);

		// any of the first three still locked decides which button is shown
		boolean isUnlock = false;
		// isUnlock is true when an entry among the first three is still locked. Example: hadUnlock
		// {true, false, true} stops at index 1 and picks the unlock images, while all three true
		// picks the restart images. tt.hadUnlock needs at least three entries.
		for(int i = 0; i < 3; i++){
			if (tt.hadUnlock[i] == false) {
				isUnlock = true;
				break;
			}
		}
		// Both variants call closeWin, so only the images differ; the choice is fixed when init
		// runs and does not follow later changes to tt.hadUnlock.
		if(isUnlock) {
			unlockBtn = new StateButton(240, 480, t3.image("btn_unlock_on")) {
				@Override
				public void state_change(int handle) {
					closeWin();
				}
			};
			unlockBtn.setDownImage(t3.image("btn_unlock_up"));
		} else {
			unlockBtn = new StateButton(240, 480, t3.image("New_chongXinKaiShi_btn1")) {
				@Override
				public void state_change(int handle) {
					closeWin();
				}
			};
			unlockBtn.setDownImage(t3.image("New_chongXinKaiShi_btn2"));
		}
		addChild(unlockBtn);

		strengthenBtn = new StateButton(240, 577, t3.image("btn_strengthen_on")) {
			@Override
			public void state_change(int handle) {
				// Each press makes a new panel placed at y -50; closing it removes the panel and
				// returns to the shop through closeWin.
				strengthen = new strengthenUI();
				strengthen.setY(-50);
				strengthen.addEventListener("close", new Listener() {
					@Override
					public void onEvent(Event event) {
						// Reads the field when the event fires, so it removes the most recently
						// opened panel.
						Fail.this.removeChild(strengthen.getHandle());
						closeWin();
					}
				});
				Fail.this.addChild(strengthen);
			}
		};
		strengthenBtn.setDownImage(t3.image("btn_strengthen_up"));
		addChild(strengthenBtn);
	}

	@Override
	public void enter() {
		Log.d("gamelog", "play win music");
		tt.bossExist = false;
		// Resets the same flags as the copy-loop result screen, so no boss and no win stay
		// recorded.
		tt.hadWin = false;
		tt.winGame = false;//通关Flag
		t3.gameAudio.stopSound("gameMusic5");
		// NPCs, effects and props are left until closeWin or exit clears them.
		npcBulletManager.clear();
		playerBulletManager.clear();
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
	public void action_end(int actionID) {
	}

	@Override
	public void paint(Graphics g) {
		g.drawRect(0, 0, 480, 0, 0, 854, 480, 854, 0xB4000000);
		float centerX = 240;
		g.drawImagef(im_title, centerX, 90, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(im_failBg, centerX, 290, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		// The text image shares the panel's centre, so it is drawn on top of the panel.
		g.drawImagef(im_text, centerX, 290, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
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

}
