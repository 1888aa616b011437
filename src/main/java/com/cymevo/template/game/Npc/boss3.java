/*
 * A stage boss whose body carries nine barrels and two animated link effects, each drawn at a
 * fixed offset from its centre. The constructor sets the coin reward, HP scaled by the current
 * stage, the images and the warning display. While the inherited warning flag is set, update does
 * nothing of its own; after that it descends, sways sideways, and fires volleys timed by two frame
 * counters. paint draws the hull, the warning and the HP bar, and setupBossDieEffect hands the
 * same barrel images and offsets to the death effect.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

import java.util.Random;

public class boss3 extends BossBase {
	/**
	 * Index 0 is the top barrel, 1 to 6 are the side barrels and 7 to 8 are the lower pair, in the
	 * same order paint draws them; paint repeats these numbers literally, so a change must be made
	 * in both places.
	 */
	private float[] barrelOffsetX = {0, -180, -170, -57, 57, 173, 180, -107, 107};
	private float[] barrelOffsetY = {-40, -30, 20, 70, 70, 20, -30, 50, 50};
	/**
	 * Filled in the constructor with three x positions 480 apart: 0, 480 and 960.
	 */
	private float[] New_warningX;
	
	/**
	 * Chooses the firing pattern in update: 1 or 3 takes the first branch, 2 the second, and any
	 * other value makes the boss sway without firing.
	 */
	private float type_;
	/**
	 * Holds 1 or 2 and picks the left (-133) or right (+133) link point for a TYPE10 shot.
	 */
	private int guangBollStyle;
	private Image im_barrel1;
	private Image im_barrel2;
	private Image im_barrel3;
	/**
	 * Status 1 moves right and down until x reaches yuanX+100, and status 2 moves back left and up
	 * until yuanX-100.
	 */
	private int status; // 0向下走，1-2 左右晃动
	private float yuanX;
	private float yuanY;
	/**
	 * Counts swaying frames and is never reset, so each timed phase below happens once, except the
	 * last, which is open-ended.
	 */
	private int npcBtTime;
	/**
	 * Advances together with npcBtTime, but wraps to 0 at 448 once npcBtTime reaches 300.
	 */
	private int npcBtTime1;
	private FrameAnimation fa;
	private Random r;
	/**
	 * boss3
	 * 
	 * @param x
	 * @param y
	 * @param _type
	 *            bossBullet类型
	 */
	public boss3(float x, float y, float _type) {
		coinCount = 30;
		// Stages below 13 give 19 per coin and later stages give 27.
		if (tt.guankaNumNow < 13) {
			coinValue = 19;
		} else {
			coinValue = 27;
		}
		_x = x;
		_y = y;
		
		New_warningX = new float[3];
		for (int i = 0; i < 3; i++) {
			New_warningX[i] = (float) (i * 480*1.0);
		}
		
		type_ = _type;
		
		tt.bossExist = true;
		
		guangBollStyle = 0;
		// Stage 1 gives 3000*1.05 = 3150 times hpOfNpc, and stage 3 gives 5000*1.15 = 5750 times
		// hpOfNpc.
		hp = hpTotal = ((tt.guankaNumNow-1)*1000+3000)*tt.hpOfNpc*((tt.guankaNumNow-1)*0.05f+1.05f);
		im = t3.image("boss10");
		im_barrel1 = t3.image("boss3Barrel1");
		im_barrel2 = t3.image("boss3Barrel2");
		im_barrel3 = t3.image("boss2Barrel");
		status = 0;
		yuanX = _x;
		yuanY = _y;
		
		npcBtTime = 0;
		npcBtTime1 = 0;
		
		// The hit height is only 70% of the image height, while the width is the full image width.
		imHeight = im.getHeight() * 0.7f;
		imWidth = im.getWidth();
		
		angle = 0;
		
		fa = new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.BOSS2_LINK), 200, 0xffffff);
		fa.play();
		
		r = new Random();
		
		// Starts the warning display that paint shows, and update skips movement and firing until
		// it ends.
		warning = true;
		warningX1 = -300;
		warningTime = 0;
		warningStatus = 0;
		
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, 0, color);

		// top
		g.drawImagef(im_barrel3, _x + 0, _y - 40, 0.5f, 0.3f, 1.0f, -1.0f, 90 + -angle, color);

		// The six side barrels are drawn at offsets that match indices 1 to 6 of barrelOffsetX and
		// barrelOffsetY.
		g.drawImagef(im_barrel2, _x + -180, _y + -30, 0.5f, 0.3f, 1.0f, 1.0f, 0, color);
		g.drawImagef(im_barrel2, _x + -170, _y + 20, 0.5f, 0.3f, 1.0f, 1.0f, 0, color);
		g.drawImagef(im_barrel2, _x + -57, _y + 70, 0.5f, 0.3f, 1.0f, 1.0f, 0, color);
		g.drawImagef(im_barrel2, _x + 57, _y + 70, 0.5f, 0.3f, 1.0f, 1.0f, 0, color);
		g.drawImagef(im_barrel2, _x + 173, _y + 20, 0.5f, 0.3f, 1.0f, 1.0f, 0, color);
		g.drawImagef(im_barrel2, _x + 180, _y + -30, 0.5f, 0.3f, 1.0f, 1.0f, 0, color);
		
		g.drawImagef(im_barrel1, _x - 107, _y + 50, 0.5f, 0.3f, 1.0f, 1.0f, 0, color);
		// The right lower barrel uses an x scale of -1 so that it mirrors the left one.
		g.drawImagef(im_barrel1, _x + 107, _y + 50, 0.5f, 0.3f, -1.0f, 1.0f, 0, color);

		// The two link animations sit at x ±133 and y -6, the same points from which TYPE10 shots
		// are created.
		fa.paintf(g, _x - 133 , _y - 6 , 0.5f, 0.5f, 1.2f, 1.2f, 0, color);

		fa.paintf(g, _x + 133 , _y - 6 , 0.5f, 0.5f, 1.2f, 1.2f, 0, color);
		
		if (warning) {
			showWarning(g);
		}
		
		super.showHP(g);
		
	}

	@Override
	public void update() {
		super.update();
		if (!warning) {
			// Checked every frame, so gameMusic5 is stopped whenever it is still playing after the
			// warning.
			if(t3.gameAudio.get("gameMusic5").isPlaying()){
				t3.gameAudio.stopSound("gameMusic5");
			}
			// 计算子弹应该攻击的方向
			angle = getAngleToPlayer(_x, _y - 40);

			// Status 0 descends until y is 0.5*427 = 213.5 below the spawn y, then the sway
			// begins.
			if (status == 0) {
				// y轴向下移动
				_y += GameConst.scalePosY(0.4f * MainGame.lastTime());

				if (_y >= yuanY + 0.5f * 427) {
					status = 1;
				}

			} else if (status == 1) {
				// Before scaling, y moves 0.4 times the x step, so the boss swings back and forth
				// along a tilted line.
				_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
				_y += GameConst.scalePosY(0.02f * MainGame.lastTime());

				if (_x >= yuanX + 100) {
					status = 2;
				}

			} else if (status == 2) {
				_x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
				_y -= GameConst.scalePosY(0.02f * MainGame.lastTime());

				if (_x <= yuanX - 100) {
					status = 1;
				}
			}

			// The fire timers advance once per swaying frame rather than by elapsed time.
			if ((status == 1) || (status == 2)) {
				npcBtTime++;
				if (type_ == 1 || type_ == 3) {
					// 自定义扇形+自瞄
					if (npcBtTime % 150<=100&&npcBtTime % 20 == 0) {
						// A fan volley fires when npcBtTime%150 is 0, 20, 40, 60, 80 or 100, which
						// is six volleys per 150 frames. Each volley has five TYPE5 bullets at
						// angle-40 to angle+40 in steps of 20. They start 100 units along the aim
						// direction from the top barrel at (_x, _y-40), and the sine is subtracted
						// because screen y points down.
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle + 20);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle + 40);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle - 20);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle - 40);
					}
				
					// Type 1/3 phases: frames up to 500 fire TYPE10 every 80, 551 to 1049 every
					// 50, 1100 to 1499 every 80, and after 1600 every 50; frames 501-550,
					// 1050-1099 and 1500-1600 fire no TYPE10 or TYPE8.
					if (npcBtTime <= 500) {
						if (npcBtTime % 80 == 0) {
							// nextInt()%2 gives -1, 0 or 1, and abs plus 1 maps it to 1 or 2, so
							// one of the two branches always fires.
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}
					} else if (npcBtTime > 550 && npcBtTime < 1050) {
						if (npcBtTime % 50 == 0) {
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}

						// Within 551 to 1049, only frame 701 meets the first test and only frame
						// 999 the second, so one left and one right TYPE8 fire.
						if (npcBtTime %700== 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x - 107, _y + 100, 3);
						} else if (npcBtTime %999== 0) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x + 107, _y + 100, 3);
						}
					} else if (npcBtTime >= 1100 && npcBtTime < 1500) {
						if (npcBtTime % 80 == 0) {
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}
						// Within 1100 to 1499, these tests match only frames 1101 (left) and 1401
						// (right).
						if (npcBtTime % 1100== 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x - 107, _y + 100, 3);
						} else if (npcBtTime % 1400 == 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x + 107, _y + 100, 3);
						}
					} else if (npcBtTime > 1600) {
						if (npcBtTime % 50 == 0) {
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}
						// These tests repeat every 600 frames: left at 1801, 2401 and so on, right
						// at 1951, 2551 and so on.
						if (npcBtTime %600== 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x - 107, _y + 100, 3);
						} else if (npcBtTime %600== 151) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x + 107, _y + 100, 3);
						}
					}
					npcBtTime1++;
					
					// npcBtTime1 equals npcBtTime up to frame 300, so the first window used is 300
					// to 399, the outer barrels at ±180. The wrap at 448 keeps %450 equal to the
					// counter itself. Within a window, only residues 1, 6, 11 and 16 of each 50
					// frames fire, so window 0 to 100 fires pairs at 1, 6, 11, 16, 51, 56, 61 and
					// 66. All these TYPE20 shots use angle -90.
					if (npcBtTime >= 300) {
						if (npcBtTime1 % 450 <= 100) {
							if (npcBtTime1 % 50 < 20) {
								if (npcBtTime1 % 5 == 1) {
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x - 57, _y + 100, -90);
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x + 57, _y + 100, -90);
								}
							}
						} else if (npcBtTime1 % 450 >= 150
								&& npcBtTime1 % 450 < 250) {
							if (npcBtTime1 % 50 < 20) {
								if (npcBtTime1 % 5 == 1) {
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x - 170, _y + 50, -90);
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x + 170, _y + 50, -90);
								}
							}

						} else if (npcBtTime1 % 450 >= 300 && npcBtTime1 % 450 < 400) {
							if (npcBtTime1 % 50 < 20) {
								if (npcBtTime1 % 5 == 1) {
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x - 180, _y, -90);
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x + 180, _y, -90);
								}
							}
						}
						// The counter resets at 448, so it never reaches 448 or 449.
						if (npcBtTime1 >= 448) {
							npcBtTime1 = 0;
						}
					}
					
				} else if (type_ == 2) {
					// 自定义扇形
					if (npcBtTime % 150<=100&&npcBtTime % 20 == 0) {
						// Type 2 uses the same fan volley but leaves out the lower-barrel phase
						// differences of type 1/3.
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle + 20);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle + 40);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle - 20);
						npcBulletManager.create(NpcBulletType.TYPE5, _x
								+ (float) Math.cos(T3Math.DegToRad(angle)) * 100, _y - 40
								- (float) Math.sin(T3Math.DegToRad(angle)) * 100, angle - 40);
					}
					
					// Type 2 uses shorter phases: up to 500 every 80, 551 to 849 every 50, 900 to
					// 1299 every 80, and after 1400 every 50.
					if (npcBtTime <= 500) {
						if (npcBtTime % 80 == 0) {
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}
					} else if (npcBtTime > 550 && npcBtTime < 850) {
						if (npcBtTime % 50 == 0) {
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}

						// Within 551 to 849, only frame 701 meets either test, so a single
						// right-side TYPE8 fires here.
						if (npcBtTime %500== 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x - 107, _y + 100, 3);
						} else if (npcBtTime %500== 201) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x + 107, _y + 100, 3);
						}
					} else if (npcBtTime >= 900 && npcBtTime < 1300) {
						if (npcBtTime % 80 == 0) {
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}
						// Within 900 to 1299, only frame 1001 meets either test, and it takes the
						// right-side branch.
						if (npcBtTime % 850== 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x - 107, _y + 100, 3);
						} else if (npcBtTime % 1000 == 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x + 107, _y + 100, 3);
						}
					} else if (npcBtTime > 1400) {
						if (npcBtTime % 50 == 0) {
							guangBollStyle = Math.abs(r.nextInt() % 2) + 1;
							if (guangBollStyle == 1) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x - 133,
										_y - 6, 0);
							} else if (guangBollStyle == 2) {
								npcBulletManager.create(NpcBulletType.TYPE10, _x + 133,
										_y - 6, 0);
							}

						}
						// These tests repeat every 500 frames: left at 1501, 2001 and so on, right
						// at 1751, 2251 and so on.
						if (npcBtTime %500== 1) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x - 107, _y + 100, 3);
						} else if (npcBtTime %500== 251) {
							npcBulletManager.create(NpcBulletType.TYPE8, _x + 107, _y + 100, 3);
						}
					}
					// The same lower-barrel timing as the type 1/3 branch, with the same wrap at
					// 448.
					npcBtTime1++;
					
					if (npcBtTime >= 300) {
						if (npcBtTime1 % 450 <= 100) {
							if (npcBtTime1 % 50 < 20) {
								if (npcBtTime1 % 5 == 1) {
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x - 57, _y + 100, -90);
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x + 57, _y + 100, -90);
								}
							}
						} else if (npcBtTime1 % 450 >= 150
								&& npcBtTime1 % 450 < 250) {
							if (npcBtTime1 % 50 < 20) {
								if (npcBtTime1 % 5 == 1) {
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x - 170, _y + 50, -90);
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x + 170, _y + 50, -90);
								}
							}

						} else if (npcBtTime1 % 450 >= 300 && npcBtTime1 % 450 < 400) {
							if (npcBtTime1 % 50 < 20) {
								if (npcBtTime1 % 5 == 1) {
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x - 180, _y, -90);
									npcBulletManager.create(NpcBulletType.TYPE20,
											_x + 180, _y, -90);
								}
							}
						}
						if (npcBtTime1 >= 448) {
							npcBtTime1 = 0;
						}
					}
				}
				
			}
			
		}
	}

	@Override
	public void cleanup() {
		super.cleanup();
		// The link animation started in the constructor is stopped after the base cleanup.
		fa.stop(-1);
	}

	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		// The image order matches the offset arrays, so the effect's barrel arrays must hold at
		// least nine entries.
		super.setupBossDieEffect(effect);
		effect.imgBarrel[0] = im_barrel3;
		effect.imgBarrel[1] = im_barrel2;
		effect.imgBarrel[2] = im_barrel2;
		effect.imgBarrel[3] = im_barrel2;
		effect.imgBarrel[4] = im_barrel2;
		effect.imgBarrel[5] = im_barrel2;
		effect.imgBarrel[6] = im_barrel2;
		effect.imgBarrel[7] = im_barrel1;
		effect.imgBarrel[8] = im_barrel1;
		for (int i = 0; i < barrelOffsetX.length; ++i) {
			effect.barrelOffsetX[i] = barrelOffsetX[i];
			effect.barrelOffsetY[i] = barrelOffsetY[i];
		}
	}
}
