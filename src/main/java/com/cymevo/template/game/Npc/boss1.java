/*
 * Defines a boss enemy that, once the on-screen warning is over, slides into place and then sways
 * left and right while firing several bullet patterns through npcBulletManager. update() runs a
 * movement state machine, and during the sway it runs per-frame counters that time aimed pairs
 * from two upper barrels, 12-bullet rings from the body and spinning streams from two lower
 * turrets. The constructor argument chooses the pattern set: 1 or 3 select one fixed mix, and 2
 * selects a mix that changes in three phases. update() writes the barrel angles and recoil offsets
 * that paint() reads to rotate and kick back the barrel images. The barrel images and offsets are
 * also copied into the death effect.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.tt;

/**
 * All positions are offsets from the body centre (_x, _y): barrels, muzzles and bullet origins.
 * Moving the body therefore carries every one of them along.
 */
public class boss1 extends BossBase {
	/**
	 * Indices 0 and 1 are the aimed barrels drawn with im_barrel1, and indices 2 and 3 are the
	 * spinning turrets drawn with im_barrel2. paint reads indices 0 to 3, so both arrays need at
	 * least four entries.
	 */
	private float[] barrelOffsetX = new float[] { -142, 142, -61, 61 }; // 炮管1、2、3、4的X轴偏移
	private float[] barrelOffsetY = new float[] { -37, -37, 13, 13 }; // 炮管1、2、3、4的Y轴偏移
	private float[] New_warningX;
	/**
	 * Counts update frames since the sway began and is never reset. It sets the ring rate, and for
	 * type 2 it also chooses the active phase.
	 */
	private int timeForHuaDan;

	private int type_;// 弹幕模式：1、3 为同一种模式，2 为另一种模式
	private Image im_barrel1;// 炮管图片
	private Image im_barrel2;// 炮管图片

	private int fireStatus;// 炮管后座状态，0=向后伸出，1=收回
	/**
	 * Recoil displacement of aimed barrel 0 (lengthX, lengthY) and barrel 1 (lengthX1, lengthY1).
	 * paint adds these to the barrel positions, and they are zero at rest.
	 */
	private float lengthX, lengthX1;
	private float lengthY, lengthY1;
	private float angle3, angle4;// 炮管1、2朝向玩家的角度

	/**
	 * Frame counter for the aimed-volley cycle. It runs from 1 to 151 and then resets.
	 */
	private int npcBtTime;
	private boolean fire;// 是否发射
	/**
	 * Movement state: 0 means entering, 1 means sweeping right, and 2 means sweeping left.
	 */
	private int status;
	/**
	 * Spin angles in degrees for the lower turrets (indices 2 and 3). They only grow and are never
	 * wrapped.
	 */
	private float angle1, angle2;
	private int statusOfAngle;// =0:左边炮塔发射  =1:右边炮塔发射
	private int statusOfAngleTime;// 单边子弹发射时间
	private int statusOfAngle1;// =0:左边发射   =1:右边发射

	/**
	 * type picks the bullet pattern set used in update. Values other than 1, 2 or 3 give a boss
	 * that moves but never fires.
	 */
	public boss1(int type) {
		this.coinCount = 30;
		// 指定各关卡BOSS的金币价值
		if (tt.guankaNumNow < 13)
			this.coinValue = 19;
		else
			this.coinValue = 23;
		New_warningX = new float[3];
		for (int i = 0; i < 3; i++) {
			New_warningX[i] = 480 * i * 1.0F;
		}
		tt.bossExist = true;
		timeForHuaDan = 0;
		warning = true;
		warningX1 = -300;
		warningTime = 0;
		warningStatus = 0;

		type_ = type;
		// 血量的设定
		this.hp = this.hpTotal = tt.hpOfNpc * (1000 * (tt.guankaNumNow - 1) + 3000) * (1.05F + 0.05F * (tt.guankaNumNow - 1));
		this.im = t3.image("boss8");
		this.im_barrel1 = t3.image("boss1Barrel1");
		this.im_barrel2 = t3.image("boss1Barrel2");

		fireStatus = 0;
		this.status = 0;
		// The centre starts half an image width left of x = 0, so the body starts just off the
		// left edge and only comes into view as the rightward sweep moves it.
		this._x = -im.getWidth() / 2.0F;
		this._y = 854 + im.getHeight() / 2.0F;
		// 设置boss的碰撞边框
		imHeight = im.getHeight() * 0.4f;// 碰撞箱高度（对应0.5的锚点）
		imWidth = im.getWidth() * 0.8f;// 碰撞箱宽度

		this.angle1 = 0;
		this.angle2 = 0;
		this.statusOfAngle = 0;
		this.statusOfAngleTime = 0;
		statusOfAngle1 = 0;
	}

	// 实现绘制方法
	@Override
	public void paint(Graphics g) {
		// 以中间为中心点画boss本体
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1f, 1f, 0, color);
		// 画炮管
		g.drawImagef(im_barrel1, _x + barrelOffsetX[0] + lengthX, _y + barrelOffsetY[0] + lengthY, 0.5f, 0.5f, 1f, -1f, -angle3 + 90, color);
		// 画炮管
		g.drawImagef(im_barrel1, _x + barrelOffsetX[1] + lengthX1, _y + barrelOffsetY[1] + lengthY1, 0.5f, 0.5f, 1f, -1f, -angle4 + 90, color);
		// 画炮管
		g.drawImagef(im_barrel2, _x + barrelOffsetX[2], _y + barrelOffsetY[2], 0.5f, 0.3f, 1f, -1f, -angle1, color);
		// 画炮管
		g.drawImagef(im_barrel2, _x + barrelOffsetX[3], _y + barrelOffsetY[3], 0.5f, 0.3f, 1f, -1f, -angle2, color);

		// The warning and HP bar are drawn after the body and barrels so that they stay on top.
		if (warning) { // 在界面显示警告
			showWarning(g);
		}
		super.showHP(g);
	}

	@Override
	// 自身动态属性的更新
	public void update() {
		// The base update runs every frame, including while the warning is shown. Everything below
		// waits until warning is false.
		super.update();
		if (!warning) {
			// warning=false，boss开始出场，停止警鸣BGM
			if (t3.gameAudio.get("gameMusic5").isPlaying()) {
				// Checked on every frame after the warning, so the music is stopped whenever it is
				// found playing.
				t3.gameAudio.stopSound("gameMusic5");
			}
			// 首先要让boss移动到一定位置
			if (status == 0) {// 由外向内移动
				// Speeds are scaled by MainGame.lastTime(), so movement follows elapsed time
				// rather than frame count. The step hands over to sweeping once _y is at least
				// half the image height.
				_y += 0.4f * MainGame.lastTime() * 1.0675f;
				if (_y >= im.getHeight() / 2.0F) {// 移动到了指定位置，可以开始做别的工作
					status = 1;
				}
			} else if (status == 1) {// 向右移动
				// While moving right, x advances 0.05 per unit of lastTime and y rises by 0.02 per
				// unit. The left sweep reverses both, so each 140-to-340 swing pair ends at about
				// the same height.
				_x += 0.05 * MainGame.lastTime() * 1.0;
				_y += 0.02f * MainGame.lastTime() * 1.0675f;
				if (_x >= 340) {
					status = 2;
				}
			} else if (status == 2) {// 向左移动
				_x -= 0.05 * MainGame.lastTime() * 1.0;
				_y -= 0.02f * MainGame.lastTime() * 1.0675f;
				if (_x <= 140) {
					status = 1;
				}
			}
			// Firing happens only during the sweep. Unlike movement, the fire counters advance
			// once per frame, so bullet timing depends on the frame rate.
			if (status == 1 || status == 2) {
				if (type_ == 1 || type_ == 3) {
					// Trace of one side's cycle. Tick 2 takes the aim, and ticks 3, 7, …, 23 and
					// 51, 55, …, 71 fire a pair each, giving 12 pairs. Ticks 101 to 150 are idle,
					// and tick 151 resets the counter and switches sides.
					if (statusOfAngle1 == 0) {// =0:左边发射,往主角的方向发射
						npcBtTime++;
						if (npcBtTime <= 100) {
							if (npcBtTime == 2) {
								// The aim is taken once per cycle, so a volley keeps its heading
								// even if the player moves during the burst.
								this.angle3 = getAngleToPlayer(this._x - 120, this._y + 20);
							}
							if (npcBtTime % 4 == 3 && npcBtTime % 50 < 25) {
								// The two bullets sit 40 px either side of the barrel line and 30
								// px forward, so each volley leaves two parallel shots.
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 - (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 + (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
								fire = true;
							}
						} else if (npcBtTime > 150) {// 子弹完全发射后
							npcBtTime = 0;
							statusOfAngle1 = 1;
						}
					} else if (statusOfAngle1 == 1) {// =1:右边发射
						npcBtTime++;
						if (npcBtTime <= 100) {
							if (npcBtTime == 2) {
								this.angle4 = getAngleToPlayer(this._x + 120, this._y + 20);
							}
							if (npcBtTime % 4 == 3 && npcBtTime % 50 < 25) {
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 - (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 + (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
								fire = true;
							}
						} else if (npcBtTime > 150) {// 子弹完全发射后
							npcBtTime = 0;
							statusOfAngle1 = 0;
						}
					}
					// 花弹：以boss为中心向四周发射
					timeForHuaDan++;
					// Within each window, a ring fires when the counter % 15 equals 1. Before 1000
					// the window is the first 50 frames of every 250, which gives rings at 1, 16,
					// 31, 46, then 256, 271, 286 and so on. From 1000 on, the window repeats every
					// 150 frames, so rings come more often.
					if (timeForHuaDan < 1000) {
						if (timeForHuaDan % 250 < 50) {
							if (timeForHuaDan % 15 == 1) {
								for (int i = 0; i < (12); i++) {
									// Twelve bullets at 30° steps cover the full circle.
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18, _x, _y, 30 * i);
								}
							}
						}
					} else if (timeForHuaDan >= 1000) {
						if (timeForHuaDan % 150 < 50) {
							if (timeForHuaDan % 15 == 1) {
								for (int i = 0; i < (12); i++) {
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18, _x, _y, 30 * i);
								}
							}
						}
					}
					// 接下来是炮塔的炮弹
					// 左右两边的炮塔发射模式是差不多的，只是中心线要不同
					if (statusOfAngle == 0) {
						// 左边的炮塔：旋转发射一段时间，然后停顿
						statusOfAngleTime++;
						// For 200 frames, one bullet per frame leaves a point 52 px from the pivot
						// at (_x-61, _y+13) while the angle advances 0.5*lastTime degrees. The
						// turret then pauses until frame 301 and hands over to the right turret.
						if (statusOfAngleTime <= 200) {
							this.angle1 += 0.5f * MainGame.lastTime();
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x - 61 + (float) Math.cos(T3Math.DegToRad(this.angle1 + 90)) * 52, this._y + 13
									- (float) Math.sin(T3Math.DegToRad(this.angle1 + 90)) * 52, angle1 + 90);
						} else if (statusOfAngleTime > 300) {
							this.statusOfAngle = 1;
							statusOfAngleTime = 0;
						}
					} else if (statusOfAngle == 1) {
						// 右边的炮塔：旋转发射一段时间，然后停顿
						statusOfAngleTime++;
						if (statusOfAngleTime <= 200) {
							this.angle2 += 0.5f * MainGame.lastTime();
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x + 61 + (float) Math.cos(T3Math.DegToRad(this.angle2 + 90)) * 52, this._y + 13
									- (float) Math.sin(T3Math.DegToRad(this.angle2 + 90)) * 52, angle2 + 90);
						} else if (statusOfAngleTime >= 300) {
							this.statusOfAngle = 0;
							statusOfAngleTime = 0;
						}
					}
				} else if (type_ == 2) {
					// Type 2 fires the same rings on the same schedule as types 1 and 3.
					timeForHuaDan++;
					if (timeForHuaDan < 1000) {
						if (timeForHuaDan % 250 < 50) {
							if (timeForHuaDan % 15 == 1) {
								for (int i = 0; i < (12); i++) {
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18, _x, _y, 30 * i);
								}
							}
						}
					} else if (timeForHuaDan >= 1000) {
						if (timeForHuaDan % 150 < 50) {
							if (timeForHuaDan % 15 == 1) {
								for (int i = 0; i < (12); i++) {
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18, _x, _y, 30 * i);
								}
							}
						}
					}
					// Advanced once here for all three phases, so the branches below do not
					// increment it themselves.
					npcBtTime++;
					// Phase 1 runs while timeForHuaDan is at most 1500. It repeats the types 1 and
					// 3 cycle, with the turrets firing TYPE13 instead of TYPE3.
					if (timeForHuaDan <= 1500) {
						if (statusOfAngle1 == 0) {// =0:左边发射,往主角的方向发射
							if (npcBtTime <= 100) {
								if (npcBtTime == 2) {
									this.angle3 = getAngleToPlayer(this._x - 120, this._y + 20);
								}
								if (npcBtTime % 4 == 3 && npcBtTime % 50 < 25) {
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 - (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 + (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
									fire = true;
								}
							} else if (npcBtTime > 150) {// 子弹完全发射后
								npcBtTime = 0;
								statusOfAngle1 = 1;
							}
						} else if (statusOfAngle1 == 1) {// =1:右边发射
							if (npcBtTime <= 100) {
								if (npcBtTime == 2) {
									this.angle4 = getAngleToPlayer(this._x + 120, this._y + 20);
								}
								if (npcBtTime % 4 == 3 && npcBtTime % 50 < 25) {
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 - (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 + (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
									fire = true;
								}
							} else if (npcBtTime > 150) {// 子弹完全发射后
								npcBtTime = 0;
								statusOfAngle1 = 0;
							}
						}
						if (statusOfAngle == 0) {
							// 左边的炮塔：旋转发射一段时间，然后停顿
							statusOfAngleTime++;
							if (statusOfAngleTime <= 200) {
								this.angle1 += 0.5f * MainGame.lastTime();
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE13, this._x - 61 + (float) Math.cos(T3Math.DegToRad(this.angle1 + 90)) * 52, this._y + 13
										- (float) Math.sin(T3Math.DegToRad(this.angle1 + 90)) * 52, angle1 + 90);
							} else if (statusOfAngleTime > 300) {
								this.statusOfAngle = 1;
								statusOfAngleTime = 0;
							}
						} else if (statusOfAngle == 1) {
							// 右边的炮塔：旋转发射一段时间，然后停顿
							statusOfAngleTime++;
							if (statusOfAngleTime <= 200) {
								this.angle2 += 0.5f * MainGame.lastTime();
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE13, this._x + 61 + (float) Math.cos(T3Math.DegToRad(this.angle2 + 90)) * 52, this._y + 13
										- (float) Math.sin(T3Math.DegToRad(this.angle2 + 90)) * 52, angle2 + 90);
							} else if (statusOfAngleTime >= 300) {
								this.statusOfAngle = 0;
								statusOfAngleTime = 0;
							}
						}
					} else if (timeForHuaDan > 1500 && timeForHuaDan <= 2500) {
						// Phase 2, from 1501 to 2500, uses the same aimed cycle but changes how
						// the turrets alternate, as described below.
						if (statusOfAngle1 == 0) {// =0:左边发射,往主角的方向发射
							if (npcBtTime <= 100) {
								if (npcBtTime == 2) {
									this.angle3 = getAngleToPlayer(this._x - 120, this._y + 20);
								}
								if (npcBtTime % 4 == 3 && npcBtTime % 50 < 25) {
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 - (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 + (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
									fire = true;
								}
							} else if (npcBtTime > 150) {// 子弹完全发射后
								npcBtTime = 0;
								statusOfAngle1 = 1;
							}
						} else if (statusOfAngle1 == 1) {// =1:右边发射
							if (npcBtTime <= 100) {
								if (npcBtTime == 2) {
									this.angle4 = getAngleToPlayer(this._x + 120, this._y + 20);
								}
								if (npcBtTime % 4 == 3 && npcBtTime % 50 < 25) {
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 - (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
									npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 + (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y
											+ 20 - (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
									fire = true;
								}
							} else if (npcBtTime > 150) {// 子弹完全发射后
								npcBtTime = 0;
								statusOfAngle1 = 0;
							}
						}
						if (statusOfAngle == 0) {
							// 左边的炮塔：旋转发射一段时间
							statusOfAngleTime++;
							if (statusOfAngleTime <= 200) {
								this.angle1 += 0.5f * MainGame.lastTime();
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE13, this._x - 61 + (float) Math.cos(T3Math.DegToRad(this.angle1 + 90)) * 52, this._y + 13
										- (float) Math.sin(T3Math.DegToRad(this.angle1 + 90)) * 52, angle1 + 90);
							} else if (statusOfAngleTime > 200) {
								// The left turret hands over right after its 200 firing frames,
								// with no pause.
								this.statusOfAngle = 1;
								statusOfAngleTime = 0;
							}
						}
						// This is a plain if rather than else-if. On the frame the left turret
						// hands over, the right turret also advances one frame. The right turret
						// still pauses until frame 300.
						if (statusOfAngle == 1) {
							// 右边的炮塔：旋转发射一段时间，然后停顿
							statusOfAngleTime++;
							if (statusOfAngleTime <= 200) {
								this.angle2 += 0.5f * MainGame.lastTime();
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE13, this._x + 61 + (float) Math.cos(T3Math.DegToRad(this.angle2 + 90)) * 52, this._y + 13
										- (float) Math.sin(T3Math.DegToRad(this.angle2 + 90)) * 52, angle2 + 90);
							} else if (statusOfAngleTime >= 300) {
								this.statusOfAngle = 0;
								statusOfAngleTime = 0;
							}
						}
					} else if (timeForHuaDan > 2500) {
						// Phase 3, after 2500, aims both barrels at tick 2 and fires from both
						// sides together. Ticks 1, 5, …, 21 and 53, …, 73 each emit four bullets,
						// giving 12 volleys per 151-frame cycle.
						if (npcBtTime <= 100) {
							if (npcBtTime == 2) {
								this.angle3 = getAngleToPlayer(this._x - 120, this._y + 20);
								this.angle4 = getAngleToPlayer(this._x + 120, this._y + 20);
							}
							if (npcBtTime % 4 == 1 && npcBtTime % 50 < 25) {
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 - (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x - 120 + (float) Math.cos(T3Math.DegToRad(this.angle3 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle3 + 90)) * 30, angle3);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 - (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x + 120 + (float) Math.cos(T3Math.DegToRad(this.angle4 + 90)) * 40, this._y + 20
										- (float) Math.sin(T3Math.DegToRad(this.angle4 + 90)) * 30, angle4);
								fire = true;
							}
						} else if (npcBtTime > 150) {// 子弹完全发射后
							npcBtTime = 0;
						}
						// 左右两边的炮塔同时旋转发射
						statusOfAngleTime++;
						// Both turrets spin and fire together for 200 frames. The counter then
						// resets at frame 201 with no pause between bursts.
						if (statusOfAngleTime <= 200) {
							this.angle1 += 0.5f * MainGame.lastTime();
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE13, this._x - 61 + (float) Math.cos(T3Math.DegToRad(this.angle1 + 90)) * 52, this._y + 13
									- (float) Math.sin(T3Math.DegToRad(this.angle1 + 90)) * 52, angle1 + 90);
							this.angle2 += 0.5f * MainGame.lastTime();
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE13, this._x + 61 + (float) Math.cos(T3Math.DegToRad(this.angle2 + 90)) * 52, this._y + 13
									- (float) Math.sin(T3Math.DegToRad(this.angle2 + 90)) * 52, angle2 + 90);
						} else if (statusOfAngleTime > 200) {
							this.statusOfAngle = 1;
							statusOfAngleTime = 0;
						}
					}
				}
			}
			// Recoil for the barrel picked by statusOfAngle1. It moves 10 px per frame against the
			// firing direction (cos, -sin) until it is 20 px out, which takes two frames. It then
			// returns 5 px per frame over four frames.
			if (fire) {
				if (statusOfAngle1 == 0) {// 左边的炮管
					if (fireStatus == 0) {
						lengthX -= 10 * Math.cos(T3Math.DegToRad(angle3));
						lengthY -= -10 * Math.sin(T3Math.DegToRad(angle3));
						// 到达预期目标，开始收回
						if (T3Math.getLength(lengthX, lengthY, 0, 0) >= 20) {
							fireStatus = 1;
						}
					} else if (fireStatus == 1) {
						lengthX += 5 * Math.cos(T3Math.DegToRad(angle3));
						lengthY += -5 * Math.sin(T3Math.DegToRad(angle3));
						// This dot product with the firing direction turns non-negative once the
						// barrel is back at or past rest. Snapping to zero removes any overshoot
						// and readies the next kick.
						if (lengthX * Math.cos(T3Math.DegToRad(angle3)) + lengthY * -Math.sin(T3Math.DegToRad(angle3)) >= 0) {
							lengthX = 0;
							lengthY = 0;
							fire = false;
							fireStatus = 0;
						}
					}
				} else if (statusOfAngle1 == 1) {// 右边的炮管
					if (fireStatus == 0) {
						lengthX1 -= 10 * Math.cos(T3Math.DegToRad(angle4));
						lengthY1 -= -10 * Math.sin(T3Math.DegToRad(angle4));
						// 到达预期目标，开始收回
						if (T3Math.getLength(lengthX1, lengthY1, 0, 0) >= 20) {
							fireStatus = 1;
						}
					} else if (fireStatus == 1) {
						lengthX1 += 5 * Math.cos(T3Math.DegToRad(angle4));
						lengthY1 += -5 * Math.sin(T3Math.DegToRad(angle4));
						if (lengthX1 * Math.cos(T3Math.DegToRad(angle4)) + lengthY1 * -Math.sin(T3Math.DegToRad(angle4)) >= 0) {
							lengthX1 = 0;
							lengthY1 = 0;
							fire = false;
							fireStatus = 0;
						}
					}
				}
			}
		}
	}

	// 设置Boss死亡特效
	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		// The base setup runs first, and the barrel details are added on top of it.
		super.setupBossDieEffect(effect);
		// 填充BOSS死亡时各碎片的特殊信息
		effect.imgBarrel[0] = im_barrel1;
		effect.imgBarrel[1] = im_barrel1;
		effect.imgBarrel[2] = im_barrel2;
		effect.imgBarrel[3] = im_barrel2;
		// The loop runs barrelOffsetX.length (four) times, so the effect's offset arrays must hold
		// at least four entries or the copy throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < barrelOffsetX.length; i++) {
			effect.barrelOffsetX[i] = this.barrelOffsetX[i];
			effect.barrelOffsetY[i] = this.barrelOffsetY[i];
		}
	}

}
