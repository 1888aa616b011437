/*
 * Runs a second boss with the same lifecycle as boss1001: stage-scaled hit points and coins, a
 * warning phase, a drop-in and a patrol between x 140 and 340, with a tick counter stepping
 * through eight bullet phases. paint derives the four muzzle positions from barrelOffsetX/Y and
 * the shake offsets before drawing, and the bt methods fire from them on later updates. The
 * patterns also steer movement through speedScale, which bt2 sets to 2.5, bt3 and bt5 set to 0,
 * and some phase changes restore to 1.
 */
package com.cymevo.template.game.Npc;

import static com.t3.t3opengl.T3Math.DegToRad;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.*;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.tt;

public class boss1002 extends BossBase {
	private float leftX, leftY; // 激光枪的坐标
	private float rightX, rightY;
	private float angleLeft, angleRight;// 激光枪角度
	private float midLeftX, midLeftY;// 中间左枪的坐标
	private float midRightX, midRightY;// 中间右枪的坐标
	private int btStatus;// 弹幕状态
	private int btTime;// 弹幕时间计数
	private float[] barrelOffsetX = { -172.0f, 172.0f, -57.0f, 57.0f };
	private float[] barrelOffsetY = { -32.0f, -32.0f, -28.0f, -28.0f };
	private float[] New_warningX;
	private int status;// 状态 0出现（下落） 1向右移动 2向左移动
	private Image im_barrel1, im_barrel2;
	private float changeX;// 震动偏移X
	private float changeY;// 震动偏移Y
	private boolean shake;
	private float speedScale;
	public boss1002() {
		super();
		coinCount=30;
		// Coins are worth 13 before stage 13, 27 on stage 25 and 21 on any other later stage.
		if (tt.guankaNumNow < 13) {
			coinValue = 13;
		} else if(tt.guankaNumNow==25){
			coinValue =27;
		}else {
			coinValue = 21;
		}
		New_warningX = new float[3];
		for (int i = 0; i < 3; i++) {
			New_warningX[i] = i * 480*1.0f;
		}
		tt.bossExist = true;
		warning = true;
		warningX1 = -300;
		warningTime = 0;
		warningStatus = 0;
		// At stage 2 this is hpOfNpc * 4000 * 1.10 = 4400 * hpOfNpc.
		hpTotal=tt.hpOfNpc * (3000+(tt.guankaNumNow-1) * 1000) * (1.05f+(tt.guankaNumNow-1)*0.05f);
		hp = hpTotal;
		im = t3.image("boss2");
		status = 0;// 状态 0出现（下落） 1向右移动 2向左移动
		_x = -im.getWidth() / 2.0f;
		_y = 854 + im.getHeight() / 2.0f;
		imHeight = im.getHeight() * 0.4f;
		imWidth=im.getWidth() * 0.8f;
		im_barrel1 = t3.image("boss91");
		im_barrel2 = t3.image("boss61");
		changeX = 0;
		changeY = 0;
		speedScale = 1.0f;

	}

	@Override
	public void paint(Graphics g) {
			// Outer barrel positions include the shake offset; mid ones do not.
			leftX=_x+barrelOffsetX[0]+changeX;
			leftY=_y+barrelOffsetY[0]+changeY;
			rightX=_x+barrelOffsetX[1]+changeX;
			rightY=_y+barrelOffsetY[1]+changeY;
			midLeftX=_x+barrelOffsetX[2];
			midLeftY=_y+barrelOffsetY[2];
			midRightX=_x+barrelOffsetX[3];
			midRightY=_y+barrelOffsetY[3];
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, color);
		g.drawImagef(im_barrel1, leftX,leftY, 0.5f, 0.5f, 1, 1, angleLeft, color);
		g.drawImagef(im_barrel1, rightX,rightY, 0.5f, 0.5f, 1, 1, angleRight, color);
		g.drawImagef(im_barrel2, midLeftX,midLeftY, 0.5f, 0.5f, 1, 1, 0, color);
		g.drawImagef(im_barrel2, midRightX,midRightY, 0.5f, 0.5f, 1, 1, 0, color);

		if (warning) {
			showWarning(g);
		}
		super.showHP(g);
	}

	@Override
	public void update() {
		// Aim uses the unshaken outer barrel positions and runs on every update, warning phase
		// included.
		angleLeft = tt.angleToPlayer(
				_x + barrelOffsetX[0], _y + barrelOffsetY[0]);
		angleRight = tt.angleToPlayer(_x + barrelOffsetX[1], _y + barrelOffsetY[1]);

		super.update();

		if (!warning) {
			if (t3.gameAudio.get("gameMusic5").isPlaying()) {
				t3.gameAudio.stopSound("gameMusic5");
			}
			// 出现
			if (status == 0) {
				_y += 0.4f * MainGame.lastTime();
				if (_y >= im.getHeight() / 2.0f) {
					status = 1;
				}
			} else if (status == 1) {
				// 向右移动
				_x += MainGame.lastTime() * 0.05 * speedScale;
				_y += MainGame.lastTime() * 0.02f * speedScale;
				if (_x >= 340.0f) {
					status = 2;// 向左移动
				}

			} else if (status == 2) {
				// 向左移动
				_x -= MainGame.lastTime() * 0.05 * speedScale;
				_y -= MainGame.lastTime() * 0.02f * speedScale;
				if (_x <= 140.0f) {
					status = 1;
				}

			}
			// Patterns start only after 100 ticks, and each phase resets btTime, so every phase
			// opens with a 100-tick pause.
			btTime++;
			if (btTime > 100) {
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

	/**
	 * speedScale is reset to 1 only when phases 2, 3, 4 and 6 end. So the 2.5 set in phase 7
	 * carries through phases 0 and 1, and the 0 from bt3 in phase 4 holds the boss still from tick
	 * 250 until the reset at tick 281.
	 */
	public void createBt() {
		if (btStatus == 0) {
			bt1();// 左右枪
			if (btTime > 150) {
				btTime = 0;
				btStatus = 1;
			}
		} else if (btStatus == 1) {
			bt1();// 左右枪
			if (btTime > 160) {
				btTime = 0;
				btStatus = 2;
			}
		} else if (btStatus == 2) {
			bt2();// 摇晃散弹 中央散弹
			if (btTime > 500) {
				btTime = 0;
				btStatus = 3;
				speedScale=1.0f;
			}
		} else if (btStatus == 3) {
			if(btTime<250){
				bt3();//散弹弹幕
			}
			if (btTime > 250) {
				btTime = 0;
				btStatus = 4;
				speedScale=1.0f;
			}
		} else if (btStatus == 4) {
			if(btTime<250){
			bt3();//散弹弹幕
		}
		if (btTime > 280) {
			btTime = 0;
			btStatus = 5;
			speedScale=1.0f;
		}
		} else if (btStatus == 5) {
			if(btTime<270){
			// bt4 fires when btTime % 10 == 1, giving 17 volleys at ticks 101 to 261.
			bt4();//四个炮位弹幕
		}
		if (btTime > 300) {
			btTime = 0;
			btStatus = 6;
		}
		} else if (btStatus == 6) {
			if(btTime<300){
				bt5();//环形散弹
			}

			if (btTime > 330) {
				btTime = 0;
				btStatus = 7;
				speedScale=1.0f;
			}
		} else if (btStatus == 7) {
			bt2();// 摇晃散弹 中央散弹
			if (btTime > 550) {
				btTime = 0;
				btStatus = 0;
			}
		}
	}

	public void bt1() {
		// Fires at ticks 105, 120 and 135 of phases 0 and 1. Each barrel fires five bullets spread
		// -30 to +10 degrees around its aimed direction, starting 70 px out along the barrel.
		if (btTime % 15 == 0 && btTime < 150) {
			shake = true;
			for (int i = 0; i < 5; i++) {
				npcBulletManager
						.create(TYPE4,
								leftX
										+ (float) Math
												.cos(DegToRad(90+ angleLeft))
										* 70,
								 leftY
										+ (float) Math
												.sin(DegToRad(90+ angleLeft))
										* 70,-90 - angleLeft+(i-3)*10);
				npcBulletManager
						.create(TYPE4,
								rightX
										+ (float) Math
												.cos(DegToRad(90+ angleRight))
										* 70,
								rightY+ (float) Math
										.sin(DegToRad(90+ angleRight))
								* 70,-90 - angleRight+(i-3)*10);
			}

		}
	}

	// 摇晃散弹
	public void bt2() {
		speedScale=2.5f;
			// Every 8 ticks six bullets leave fixed points below the body, and every 30 ticks one
			// TYPE3 bullet leaves the centre.
			if (btTime % 8 == 0){
				npcBulletManager.create(TYPE5, _x - 167, _y + 118, -90);
				npcBulletManager.create(TYPE5, _x - 145, _y + 80, -90);
				npcBulletManager.create(TYPE5, _x - 75, _y + 129, -90);
				npcBulletManager.create(TYPE5, _x + 167, _y + 118, -90);
				npcBulletManager.create(TYPE5, _x + 145, _y + 80, -90);
				npcBulletManager.create(TYPE5, _x + 75, _y + 129, -90);

			}
			if (btTime % 30 == 0){
				npcBulletManager
				.create(TYPE3, _x , _y, -90);
			}

	}

	//停止移动，脚下散弹弹幕
	public void bt3() {
		speedScale=0.0f;
			// Every 7 ticks each of four points fires a pair at -75 and -105 degrees.
			if (btTime % 7 == 0){
				npcBulletManager.create(TYPE4, _x - 167, _y + 118, -75);
				npcBulletManager.create(TYPE4, _x - 167, _y + 118, -105);
				npcBulletManager.create(TYPE4, _x - 75, _y + 129, -75);
				npcBulletManager.create(TYPE4, _x - 75, _y + 129, -105);
				npcBulletManager.create(TYPE4, _x + 167, _y + 118, -75);
				npcBulletManager.create(TYPE4, _x + 167, _y + 118, -105);
				npcBulletManager.create(TYPE4, _x + 75, _y + 129, -75);
				npcBulletManager.create(TYPE4, _x + 75, _y + 129, -105);
			}
	}

	//四个炮位发射弹幕
	public void bt4() {
			if (btTime % 10 == 1){
				// The two points right of centre pass 2 as the last argument; the two left of
				// centre pass 1.
				npcBulletManager.create(TYPE12, _x + 25, _y - 74, 2);
				npcBulletManager.create(TYPE12, _x + 118, _y - 18, 2);
				npcBulletManager.create(TYPE12, _x - 14, _y - 73, 1);
				npcBulletManager.create(TYPE12, _x - 98, _y - 18, 1);

			}
	}

	//环形散弹
	public void bt5() {
		speedScale=0.0f;
		// Phase 6 gets rings at ticks 110, 130 through 230 from two inner points, then at ticks
		// 270 and 290 from points 143 px either side of centre; tick 250 matches neither branch.
		if(btTime % 20 == 10&&btTime<250){
			for (int i = 0; i < 24; i++) {
				npcBulletManager
				.create(TYPE7, _x + 45, _y + 32, i * 15);
				npcBulletManager
				.create(TYPE7, _x - 25, _y + 32, i * 15);
			}			
		}
		if(btTime % 20 == 10&&btTime>250){
			for (int i = 0; i < 24; i++) {
				npcBulletManager
				.create(TYPE7, _x + 143, _y, i * 15);
				npcBulletManager
				.create(TYPE7, _x - 143, _y, i * 15);
			}			
		}
	}
	/**
	 * The effect's barrel arrays need at least four slots, one per offset.
	 */
	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		super.setupBossDieEffect(effect);
		effect.imgBarrel[0] = im_barrel1;
		effect.imgBarrel[1] = im_barrel1;
		effect.imgBarrel[2] = im_barrel2;
		effect.imgBarrel[3] = im_barrel2;
		for (int i = 0; i < barrelOffsetX.length; i++) {
			effect.barrelOffsetX[i] = barrelOffsetX[i];
			effect.barrelOffsetY[i] = barrelOffsetY[i];
		}
	}

}
