/*
 * Runs a boss enemy that draws a hull with two side barrels that track the player and a fixed
 * middle barrel, sways along a diagonal, and cycles through three bullet patterns. The constructor
 * scales hit points by stage and starts in the warning state. Each update recomputes the four
 * muzzle points and the barrel angles, then moves the boss and calls createBt once the warning is
 * cleared. createBt advances per-pattern frame counters and dispatches to bt1, bt2 or bt3, each of
 * which hands off to the next (1 to 2 to 3 to 1) when its counter passes a limit. paint writes the
 * barrel positions that update and bt2 read on the following frame.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.tt;

public class boss1006 extends BossBase {
	
	/**
	 * Index 0 is the left barrel, 1 the right and 2 the middle, as offsets from the boss centre;
	 * setupBossDieEffect copies them. New_warningX is filled with 0, 480 and 960.
	 */
	private float[] barrelOffsetX,barrelOffsetY, New_warningX;
	private int status;
	private Image im_barrel1,im_barrel2;
	private float[] X,Y;//boss子弹发射源X坐标,Y坐标
	/**
	 * The angles are recomputed in each update, aiming from the barrel positions stored by the
	 * last paint; leftX through midY are written only in paint.
	 */
	private float angleLeft, angleRight, leftX, leftY, rightX,rightY, midX, midY;
	/**
	 * Snapshots of the barrel angles taken at bt2 counter 150 and 340, so each volley keeps one
	 * direction while the barrels keep turning.
	 */
	private float angleJiLuLeft,angleJiLuRight;
	/**
	 * shake() consumes this flag: changeX starts at 2 and changeY at 5, and each then drops by 2
	 * per call, changeY going 5, 3, 1, -1, then 0.
	 */
	private boolean shake;
	private float changeX,changeY;//让boss晃动的变量
	//子弹发射时boss运动的变量
	private float speedScale;// 运动速度 比例
	/**
	 * createBt steps entries 0 to 7 but dispatches on entries 1, 2 and 3; pattern 1 is active from
	 * construction.
	 */
	private boolean[] beginCreateBt;// 每种子弹是否开始创建
	/**
	 * Counted in update calls (frames), not in time, so pattern timing follows frame rate.
	 */
	private int[] btTime;// 子弹发射时间
	
	public boss1006() {
		barrelOffsetX = new float[]{-65,65,0};
		barrelOffsetY = new float[]{-39,-39,-29};
		coinCount = 30;
		// Coins are worth 16 below stage 13 and 22 from then on.
		if(tt.guankaNumNow<13){
			coinValue = 16;
		}else{
			coinValue = 22;
		}
		New_warningX = new float[3];
		for (int i = 0; i < 3; i++) {
			New_warningX[i] = 480 * i * 1.0f;
		}
		tt.bossExist = true;
		warning = true;
		warningX1 = -300;
		warningTime = 0;
		warningStatus = 0;

		// For example, stage 1 gives hpOfNpc × 3000 × 1.05 = 3150 × hpOfNpc, and stage 3 gives
		// hpOfNpc × 5000 × 1.15 = 5750 × hpOfNpc.
		hp = hpTotal = tt.hpOfNpc
				* (3000 + 1000 * (tt.guankaNumNow - 1))
				* (1.05f + 0.05f * (tt.guankaNumNow - 1));

		im = t3.image("boss6");
		status = 0;
		_x = -im.getWidth() / 2;
		_y = 800 + 54 + im.getHeight() / 2;
		angle = -90;
		imHeight = im.getHeight() * 0.2f;
		imWidth = im.getWidth() * 0.8f;
		im_barrel1= t3.image("boss62");
		im_barrel2= t3.image("boss61");

		// 子弹发射源坐标
		X = new float[5];
		for (int i = 0; i < X.length; i++) {
			X[i] = 0;
		}
		Y = new float[5];
		for (int i = 0; i < Y.length; i++) {
			Y[i] = 0;
		}
		changeX = 0;
		changeY = 0;
		speedScale = 1.0f;
		beginCreateBt = new boolean[10];
		for (int i = 0; i < 8; i++) {
			beginCreateBt[i] = false;
		}
		beginCreateBt[1] = true;
		btTime = new int[8];
		for (int i = 0; i < 8; i++) {
			btTime[i] = 0;
		}
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f,0.5f, 1,1, 0, color);
		// 绘制输出枪口
		leftX = _x+barrelOffsetX[0];
		leftY = _y+barrelOffsetY[0];
		rightX = _x+barrelOffsetX[1];
		rightY = _y+barrelOffsetY[1];
		g.drawImagef(im_barrel1, leftX, leftY, 0.5f, 0.5f, 1,1, angleLeft, color);
		g.drawImagef(im_barrel1, rightX, rightY, 0.5f, 0.5f, 1,1, angleRight, color);
		midX = _x+barrelOffsetX[2];
		midY = _y+barrelOffsetY[2];
		g.drawImagef(im_barrel2, midX, midY, 0.5f, 0.5f, 1,1, 0, color);
		
		// The warning banner is drawn over the hull for as long as warning stays true.
		if (warning)
		{
			showWarning(g);
		}
		super.showHP(g);
	}

	@Override
	public void update() {
		// 更新子弹发射源坐标
		X[1] = _x - 125;
		Y[1] = _y + 24;
		X[2] = _x - 57;
		Y[2] = _y + 116;
		X[4] = _x + 125;
		Y[4] = _y + 24;
		X[3] = _x + 57;
		Y[3] = _y + 116;
		angleLeft = tt.angleToPlayer(leftX, leftY);
		angleRight = tt.angleToPlayer(rightX, rightY);
		super.update();
		// Movement and firing wait until warning is cleared, then the music stops on each frame
		// that finds it still playing.
		if (warning == false) {
			if (t3.gameAudio.get("gameMusic5").isPlaying()) {
				t3.gameAudio.stopSound("gameMusic5");
			}
			// Status 0 moves the boss down until _y reaches half the image height plus 40, and
			// statuses 1 and 2 then alternate for the rest of the fight.
			if (status == 0) {
				_y += 0.4f * MainGame.lastTime();
				if (_y >= im.getHeight() / 2 + 40) {
					status = 1;
				}
			} else if (status == 1) {
				// With lastTime 16 and speedScale 1, each frame adds about 0.8 to x and 0.34 to y.
				// Status 2 subtracts the same amounts, so the boss swings along one diagonal
				// between x 140 and x 340.
				_x += MainGame.lastTime() * 0.05 * speedScale * 1;
				_y += MainGame.lastTime() * 0.02f * speedScale * 1.0675f;
				if (_x >= 340) {
					status = 2;
				}
			} else if (status == 2) {
				_x -= MainGame.lastTime() * 0.05 * speedScale * 1;
				_y -= MainGame.lastTime() * 0.02f * speedScale * 1.0675f;
				if (_x <= 140) {

					status = 1;
				}
			}
			// Firing starts only after the entry move ends.
			if (status > 0) {
				createBt();
			}
			shake();
		}
	}

	public void shake() {
		if (shake) {
			shake = false;
			changeX = 2;
			changeY = 5;
		}
		if (changeX > 0) {
			changeX -= 2;
		} else {
			changeX = 0;
		}
		if (changeY > 0) {
			changeY -= 2;
		} else {
			changeY = 0;
		}
	}

	public void createBt() {
		// An inactive pattern's counter is held at 0, so a reactivated pattern restarts from its
		// beginning.
		for (int i = 0; i < 8; i++) {
			if (beginCreateBt[i]) {
				btTime[i]++;
			} else {
				btTime[i] = 0;
			}
		}
		// The checks run in order 1, 2, 3, so when bt1 or bt2 hands off, the next pattern runs in
		// the same frame with its counter at 0. When bt3 hands back, bt1 starts on the next frame
		// at counter 1.
		if (beginCreateBt[1]) {
			bt1();
		}
		if (beginCreateBt[2]) {
			bt2();
		}
		if (beginCreateBt[3]) {
			bt3();
		}
	}

	public void bt1() {
		speedScale = 0.8f;
		// Rings of 12 bullets spaced 30° fire from muzzles 1 to 4 at frames 10 to 70, then in
		// reverse order at 150 to 210.
		if (btTime[1] == 10) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[1], Y[1], i
						* 30);
			}
		} else if (btTime[1] == 30) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[2], Y[2], i
						* 30);
			}
		} else if (btTime[1] == 50) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[3], Y[3], i
						* 30);
			}
		} else if (btTime[1] == 70) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[4], Y[4], i
						* 30);
			}
		} else if (btTime[1] == 150) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[4], Y[4], i
						* 30);
			}
		} else if (btTime[1] == 170) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[3], Y[3], i
						* 30);
			}
		} else if (btTime[1] == 190) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[2], Y[2], i
						* 30);
			}
		} else if (btTime[1] == 210) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[1], Y[1], i
						* 30);
			}
		} else if (btTime[1] == 300 || btTime[1] == 340) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[2], Y[2], i
						* 30);
				npcBulletManager.create(NpcBulletType.TYPE7, X[3], Y[3], i
						* 30);
			}
		} else if (btTime[1] == 320 || btTime[1] == 360) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[1], Y[1], i
						* 30);
				npcBulletManager.create(NpcBulletType.TYPE7, X[4], Y[4], i
						* 30);
			}
		} else if (btTime[1] == 430) {
			for (int i = 0; i < 12; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[3], Y[3], i
						* 30);
				npcBulletManager.create(NpcBulletType.TYPE7, X[1], Y[1], i
						* 30);
				npcBulletManager.create(NpcBulletType.TYPE7, X[2], Y[2], i
						* 30);
				npcBulletManager.create(NpcBulletType.TYPE7, X[4], Y[4], i
						* 30);
			}
		} else if (btTime[1] == 500) {
			for (int i = 0; i < 10; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[3], Y[3], i
						* 36);
				npcBulletManager.create(NpcBulletType.TYPE7, X[1], Y[1], i
						* 36);
				npcBulletManager.create(NpcBulletType.TYPE7, X[2], Y[2], i
						* 36);
				npcBulletManager.create(NpcBulletType.TYPE7, X[4], Y[4], i
						* 36);
			}
		} else if (btTime[1] == 570) {
			for (int i = 0; i < 6; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[3], Y[3], i
						* 60);
				npcBulletManager.create(NpcBulletType.TYPE7, X[1], Y[1], i
						* 60);
				npcBulletManager.create(NpcBulletType.TYPE7, X[2], Y[2], i
						* 60);
				npcBulletManager.create(NpcBulletType.TYPE7, X[4], Y[4], i
						* 60);
			}
		} else if (btTime[1] == 640) {
			for (int i = 0; i < 4; i++) {
				npcBulletManager.create(NpcBulletType.TYPE7, X[3], Y[3], i
						* 90);
				npcBulletManager.create(NpcBulletType.TYPE7, X[1], Y[1], i
						* 90);
				npcBulletManager.create(NpcBulletType.TYPE7, X[2], Y[2], i
						* 90);
				npcBulletManager.create(NpcBulletType.TYPE7, X[4], Y[4], i
						* 90);
			}
		} else if (btTime[1] > 800 && btTime[1] < 900) {
			if (btTime[1] % 20 == 1) {
				for (int i = 0; i < 12; i++) {
					npcBulletManager.create(NpcBulletType.TYPE7, X[1],
							Y[1], i * 30);
					npcBulletManager.create(NpcBulletType.TYPE7, X[2],
							Y[2], i * 30);
					npcBulletManager.create(NpcBulletType.TYPE7, X[3],
							Y[3], i * 30);
					npcBulletManager.create(NpcBulletType.TYPE7, X[4],
							Y[4], i * 30);
				}

			}
		} else if (btTime[1] > 1000 && btTime[1] < 1100) {
			if (btTime[1] % 20 == 1) {
				for (int i = 0; i < 12; i++) {
					npcBulletManager.create(NpcBulletType.TYPE7, X[1],
							Y[1], i * 30);
					npcBulletManager.create(NpcBulletType.TYPE7, X[2],
							Y[2], i * 30);
					npcBulletManager.create(NpcBulletType.TYPE7, X[3],
							Y[3], i * 30);
					npcBulletManager.create(NpcBulletType.TYPE7, X[4],
							Y[4], i * 30);
				}

			}
		}
		// After 1200 frames pattern 2 takes over and normal speed is restored.
		if (btTime[1] >= 1200) {
			beginCreateBt[1] = false;
			beginCreateBt[2] = true;
			speedScale = 1;
		}
	}

	public void bt2() {
		// The boss moves at triple speed except during the two volley windows, which set
		// speedScale to 0.
		speedScale = 3.0f;
		if (btTime[2] < 150) {
			// In frames 1, 21, …, 141, eight TYPE3 fans fire, each aimed at -90° with 15° to
			// either side; TYPE4 fans fire 9 frames after each one.
			if (btTime[2] % 20 == 1) {
				npcBulletManager.create(NpcBulletType.TYPE3, midX, midY, -90);
				npcBulletManager.create(NpcBulletType.TYPE3, midX, midY, -75);
				npcBulletManager.create(NpcBulletType.TYPE3, midX, midY, -105);
			}
			
			else if (btTime[2] % 20 == 10) {
				npcBulletManager.create(NpcBulletType.TYPE4, midX, midY, -90);
				npcBulletManager.create(NpcBulletType.TYPE4, midX, midY, -75);
				npcBulletManager.create(NpcBulletType.TYPE4, midX, midY, -105);
			}
		}
		if (btTime[2] == 150) {
			angleJiLuLeft = angleLeft;
			angleJiLuRight = angleRight;
		}
		// Counter values 151, 156, …, 186 give 8 shots per side barrel. Each shot starts 70 units
		// from the barrel centre along the snapshot angle plus 90°, heading at minus that angle.
		if (btTime[2] > 150 && btTime[2] < 190) {
			speedScale = 0;
			if (btTime[2] % 5 == 1) {
				npcBulletManager.create(
						NpcBulletType.TYPE7,
						(leftX + (float)Math.cos(T3Math.DegToRad((angleJiLuLeft+90))) * 70),
						(leftY + (float)Math.sin(T3Math.DegToRad((angleJiLuLeft+90))) * 70),
						-angleJiLuLeft-90);
				npcBulletManager.create(
						NpcBulletType.TYPE7,
						(rightX + (float)Math.cos(T3Math.DegToRad((angleJiLuRight+90))) * 70),
						(rightY + (float)Math.sin(T3Math.DegToRad((angleJiLuRight+90))) * 70),
						-angleJiLuRight-90);
			}
		}
		// The second fan window repeats the first with a narrower 10° spread.
		if (btTime[2] > 190 && btTime[2] < 340) {
			if (btTime[2] % 20 == 1) {
				npcBulletManager.create(NpcBulletType.TYPE3, midX, midY, -90);
				npcBulletManager.create(NpcBulletType.TYPE3, midX, midY, -80);
				npcBulletManager.create(NpcBulletType.TYPE3, midX, midY, -100);
			} else if (btTime[2] % 20 == 10) {
				npcBulletManager.create(NpcBulletType.TYPE4, midX, midY, -90);
				npcBulletManager.create(NpcBulletType.TYPE4, midX, midY, -80);
				npcBulletManager.create(NpcBulletType.TYPE4, midX, midY, -100);
			}
		}
		if (btTime[2] == 340) {
			angleJiLuLeft = angleLeft;
			angleJiLuRight = angleRight;
		}
		if (btTime[2] > 340 && btTime[2] < 380) {
			speedScale = 0;
			if (btTime[2] % 5 == 1) {
				npcBulletManager.create(
						NpcBulletType.TYPE7,
						(leftX + (float)Math.cos(T3Math.DegToRad((angleJiLuLeft+90))) * 70),
						(leftY + (float)Math.sin(T3Math.DegToRad((angleJiLuLeft+90))) * 70),
						-angleJiLuLeft-90);
				npcBulletManager.create(
						NpcBulletType.TYPE7,
						(rightX + (float)Math.cos(T3Math.DegToRad((angleJiLuRight+90))) * 70),
						(rightY + (float)Math.sin(T3Math.DegToRad((angleJiLuRight+90))) * 70),
						-angleJiLuRight-90);
			}
		}
		// Frames 380 to 399 fire nothing before handing off to pattern 3.
		if (btTime[2] >= 400) {
			beginCreateBt[2] = false;
			beginCreateBt[3] = true;

		}
	}

	public void bt3() {

		// The boss holds still for 100 frames. At frame 80 it fires two TYPE8 bullets from 72
		// units above its centre.
		if (btTime[3] < 100) {
			speedScale = 0;
		} else {
			speedScale = 1;
		}
		if (btTime[3] == 80) {
			npcBulletManager.create(NpcBulletType.TYPE8, _x, _y - 72.0f, 3);
			npcBulletManager.create(NpcBulletType.TYPE8, _x, _y - 72.0f, 2);
		}
		// The handoff happens at counter 401, returning to pattern 1.
		if (btTime[3] > 400) {
			beginCreateBt[3] = false;
			beginCreateBt[1] = true;
		}
	}

	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		// The death effect is given the same barrel images and offsets, so it draws the barrels
		// where paint drew them. Both side barrels use im_barrel1, and the effect's arrays must
		// hold at least three entries.
		super.setupBossDieEffect(effect);
		effect.imgBarrel[0] = im_barrel1;
		effect.imgBarrel[1] = im_barrel1;
		effect.imgBarrel[2] = im_barrel2;
		for (int i=0; i<barrelOffsetX.length; ++i) {
			effect.barrelOffsetX[i] = barrelOffsetX[i];
			effect.barrelOffsetY[i] = barrelOffsetY[i];
		}
	}
}
