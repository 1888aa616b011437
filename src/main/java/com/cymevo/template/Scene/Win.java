/*
 * Shows the level-cleared panel with the contents of gift bundle 4 and two buttons: one that
 * closes the panel and one that buys the bundle and then closes it. init reads the gift counts and
 * sets up fade actions that run from black to white when the scene shows and back when it hides.
 * enter starts the win music and sets onWinScene, and exit clears it. closeWin is the single exit
 * path for both buttons: it swaps the music, hides this scene and the game, shows the shop, moves
 * to the next level, resumes the game and clears every entity manager.
 */
package com.cymevo.template.Scene;

import android.text.Layout;
import android.util.Log;
import android.view.KeyEvent;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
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
import com.zalbenia.managers.PayManager;
import com.zalbenia.star2015.tt;

public class Win extends Scene{
	private StateButton GetBtn,GoOnBtn;
	/**
	 * True only between enter and exit, so other code can tell whether this panel is on screen.
	 */
	public static boolean onWinScene=false;
	
	private ComboAction showAct,hideAct;
	/**
	 * These images are loaded in field initializers, when the scene is constructed and before init
	 * runs.
	 */
	private Image im_passBg=t3.image("passBg");
	private Image im_propCrystal=t3.image("propCrystal");
	private Image im_propShield=t3.image("propShield");
	private Image im_propBomb=t3.image("propBomb");
	private Image im_number_orange_smallN=t3.image("number_orange_smallN");
	private Image im_upnum2N=t3.image("upnum2N");
	/**
	 * Filled once in init from PayManager.getItemCountInGift(4) and never refreshed; paint reads
	 * indices 0 to 2, so the array needs at least three entries.
	 */
	private int[] giftCount;
	public static boolean hadCreateBtnOfNextGuan=false;

	public Win(String name) {
		super(name);
	}

	/**
	 * Hiding the game scene before showing the shop, and incrementing the level counter, means the
	 * next run starts on the following level; resume undoes the pause applied when the level
	 * ended.
	 */
	private void closeWin() {
		t3.gameAudio.playSound("menuMusic");
		t3.gameAudio.stopSound("winMusic");
		this.hide(false);
		t3.sceneMgr.getScene("game").hide(false);
		t3.sceneMgr.getScene("shangdian").show(true);
		tt.guankaNumNow++;
		Game.getInstance().resume();
		npcBulletManager.clear();
		NpcManager.clear();
		playerBulletManager.clear();
		effectManager.clear();
		propManager.clear();
		tt.daZhaoPeiJianXianShi=false;
		tt.daZhaoPeiJianXianShiRight=false;
	}

	@Override
	public void init() {
		setSize(480, 854);
		giftCount=PayManager.getItemCountInGift(4);
		hadCreateBtnOfNextGuan=false;
		onWinScene=false;
		// The show action fades the scene colour from black to white over 1000, and the hide
		// action runs the same fade in reverse.
		showAct=t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xFF000000),new Colour(0xFFffffff), 1000, 0));
		set_show_action(showAct.getID());
		hideAct=t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xFFffffff),new Colour(0xFF000000), 1000, 0));
		set_hide_action(hideAct.getID());
		GoOnBtn=new StateButton(48.038403f, 181.47841f,   t3.image("upCloseUp")){
			@Override
			public void state_change(int state) {
				closeWin();
			}
		};
		GoOnBtn.setDownImage(t3.image("upCloseOn"));
		addChild(GoOnBtn);
		// Payment is started before closeWin, so the panel closes whatever the payment result, and
		// a buy press also advances the level.
		GetBtn=new StateButton(251.53441f, 539.76483f,   t3.image("actBuyOn")){
			@Override
			public void state_change(int state) {
				PayManager.pay(4);
				closeWin();
			}
		};
		GetBtn.setDownImage(t3.image("actBuyUp"));
		addChild(GetBtn);
	}

	@Override
	public void enter() {
		Log.d("gamedev", "play win music");
		t3.gameAudio.playSound("winMusic");
		tt.bossExist=false;
		onWinScene=true;
		tt.winGame=false;
		
		t3.gameAudio.stopSound("gameMusic5");
	}

	@Override
	public void exit() {
		onWinScene=false;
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
	public void paint(Graphics g) {
		g.drawRect(0,0, 480, 0, 0, 854, 480, 854, 0xb4000000);
		
		g.drawImagef(im_passBg, 242.86081f, 240.8592f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		
		// Index mapping: giftCount[0] goes in the left slot and beside the crystal icon,
		// giftCount[2] in the upper right slot and beside the shield, and giftCount[1] in the
		// lower right slot and beside the bomb.
		g.drawNumber(im_upnum2N, 152.12161f, 285.23203f, 0, 0.5f, 1.0f, 1.0f, 0.0f, giftCount[0], 0.0f,0xFFFFFFFF);
		g.drawNumber(im_upnum2N, 317.58722f, 285.23203f, 0, 0.5f, 1.0f, 1.0f, 0.0f, giftCount[2], 0.0f,0xFFFFFFFF);	
		g.drawNumber(im_upnum2N, 317.58722f, 326.59842f, 0, 0.5f, 1.0f, 1.0f, 0.0f, giftCount[1], 0.0f,0xFFFFFFFF);
		
		g.drawImagef(im_propCrystal, 163.464f, 384.6448f, 0.5f, 0.5f, 0.79f, 0.79f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(im_propShield, 290.23203f, 384.6448f, 0.5f, 0.5f, 0.79f, 0.79f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(im_propBomb, 406.992f, 384.6448f, 0.5f, 0.5f, 0.79f, 0.79f, 0.0f, 0xFFFFFFFF);
		
		g.drawNumber(im_number_orange_smallN, 136.776f, 384.6448f, 1, 0.5f, 1.0f, 1.0f, 0.0f, giftCount[0], 0.0f,0xFFFFFFFF);
		g.drawNumber(im_number_orange_smallN, 256.872f, 384.6448f, 1, 0.5f, 1.0f, 1.0f, 0.0f, giftCount[2], 0.0f,0xFFFFFFFF);
		g.drawNumber(im_number_orange_smallN, 373.63202f, 384.6448f, 1, 0.5f, 1.0f, 1.0f, 0.0f, giftCount[1], 0.0f,0xFFFFFFFF);
		// The price line reads PayManager.getPrice(4) on every frame, so it always matches the
		// bundle bought by GetBtn.
		g.drawText("点击“立即购买”即表示确认同意购买，￥"+PayManager.getPrice(4)+"元", 0, 420.8592f, 480, 20, 18f, 0xff14caff, Layout.Alignment.ALIGN_CENTER);
	}

	@Override
	public void upDate() {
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
