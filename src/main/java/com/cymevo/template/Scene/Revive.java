/*
 * Runs a revive offer as a scene: entering starts a three-step countdown with a looping sound, and
 * paint shows the digit image for the current step next to a buy button and its price line. upDate
 * counts frame time and, when the countdown reaches zero, returns to the game scene, shows a fail
 * or loop-over scene, pauses the game and clears bullets, NPCs and props. Pressing the buy button
 * sets the shared isCounting flag to false, which freezes the countdown, and starts payment item
 * 0.
 */
package com.cymevo.template.Scene;

import android.text.Layout;
import android.view.KeyEvent;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.Layer.UILayer;
import com.cymevo.template.game.LevelControl;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propManager;
import com.zalbenia.managers.PayManager;
import com.zalbenia.star2015.tt;

public class Revive extends Scene{
	private int timeOfDaoShu;
	private int secondTime;
	/**
	 * Public and static, so any code can stop or restart the countdown; enter sets it true and the
	 * buy button sets it false, and while it is false upDate leaves both counters untouched.
	 */
	public static boolean isCounting=true;
	
	private StateButton btn_revive;

	public Revive(String name) {
		super(name);
	}

	@Override
	public void init() {
		timeOfDaoShu=0;
		// Clearing isCounting before paying keeps the countdown at its current step, so the fail
		// branch in upDate cannot fire while the payment is running.
		btn_revive=new StateButton(199.49281f, 539.76483f,   t3.image("actBuyOn")){
			@Override
			public void state_change(int state) {
				isCounting=false;
				PayManager.pay(0);
			}
		};
		btn_revive.setDownImage(t3.image("actBuyUp"));
		addChild(btn_revive);
	}

	@Override
	public void enter() {
		isCounting=true;
		timeOfDaoShu=0;
		// The countdown always restarts at 3 on entry, so a second visit gets the full three steps
		// again.
		secondTime=3;
		t3.gameAudio.playSound("pitpat");
	}

	@Override
	public void exit() {
		t3.gameAudio.stopSound("pitpat");
		UILayer.hadToRevive=false;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void paint(Graphics g) {
		g.drawRect(0,0, 480, 0, 0, 854, 480, 854, 0xb4000000);
		g.drawImagef(t3.image("reviveTitle"), 235.5216f, 108.7536f, 0.5f, 0.5f , 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("reviveBg"),   236.856f, 325.59363f, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("reviveBg2"),    350.28003f, 318.9216f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("reviveDesc1"), 132.1056f, 295.5696f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("reviveDesc2"), 133.44f, 350.9472f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawText("点击“立即购买”即表示二次确认同意购买，￥"+PayManager.getPrice(0)+"元", -20, 420.8592f, 480, 20, 18f, 0xff14caff, Layout.Alignment.ALIGN_CENTER);
		// Chooses the digit image by range: 3 or more shows reviveTime3, 2 shows reviveTime2, 1
		// shows reviveTime1, and 0 shows none because upDate leaves the scene at that point.
		if (secondTime>=3) {
			g.drawImagef(t3.image("reviveTime3"),    353.61603f, 320.92322f, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(secondTime>=2){
			g.drawImagef(t3.image("reviveTime2"),   353.61603f, 320.92322f, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(secondTime>=1){
			g.drawImagef(t3.image("reviveTime1"),    353.61603f, 320.92322f, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}
	}

	@Override
	public void upDate() {
		if(isCounting){
			// Sums the per-frame MainGame.lastTime() values; each time the total reaches 1100 the
			// step drops by one, so 3 becomes 2, then 1, then 0 after 3300 accumulated units.
			timeOfDaoShu+=MainGame.lastTime();
			if(timeOfDaoShu>=1100){
				// Resetting to 0 rather than subtracting 1100 drops any overshoot, so a total of
				// 1130 starts the next step from 0, not 30.
				timeOfDaoShu=0;
				secondTime--;
				// countdown expired: end the run as a failure
				if(secondTime<=0){
					// Clamps at 0 so the digit checks in paint stay in range even if a frame runs
					// after this one.
					secondTime=0;
					this.back2Scene("game");
					t3.sceneMgr.getScene("game").hide(false);
					// Compares the list references with ==, so the fail scene is shown only when
					// currLevelList is the same object as normalLevelList; every other list leads
					// to CopyLoopOver.
					if(LevelControl.currLevelList==LevelControl.normalLevelList){
						t3.sceneMgr.getScene("fail").show(true);
					}else{
						t3.sceneMgr.getScene("CopyLoopOver").show(true);
					}
					Game.getInstance().pause();
					t3.gameAudio.playSound("failMusic");
					tt.winGame=false;
					// Clears every manager so that bullets, NPCs and props from the lost run do
					// not carry into the next one.
					npcBulletManager.clear();
					NpcManager.clear();
					propManager.clear();
					playerBulletManager.clear();
					tt.daZhaoPeiJianXianShi=false;
					tt.daZhaoPeiJianXianShiRight=false;
					UILayer.time=0;
				}
			}
		}
	}

	@Override
	public void action_end(int id) {
		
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
	public boolean KeyPressed(int keycode, KeyEvent e) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keycode, KeyEvent e) {
		return false;
	}

}
