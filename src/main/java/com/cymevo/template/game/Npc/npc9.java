/*
 * Enemy with five behaviours picked by the style value: styles 1 and 3 enter and loop an 8-shaped
 * route, 2 and 4 an Ω-shaped route, and 5 rises from below, parks near the top and patrols
 * sideways. Styles 1 and 2 face the player and fire five-bullet spreads in bursts; 3 and 4 spin up
 * and down, spraying bullets while spinning fast; 5 sweeps two mirrored streams. update first
 * moves by style and status, then runs that style's firing, then calls super.update. paint draws
 * style 5 unrotated and the others turned by the shared angle field.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

import java.util.Random;

/***
 * npc9
 */
public class npc9 extends NpcBase {
	/**
	 * Compared as a float with 1 to 5; any other value sets no hp or angle here and gets no
	 * movement or firing.
	 */
	private float style_;
	/**
	 * Spawn y; the routes use yuanY + 213.5 as the line where entry ends and where the upward leg
	 * stops.
	 */
	private float yuanY;
	/**
	 * 0为进场，其余为移动阶段
	 */
	private int status;
	/**
	 * Style 5 frame counter: time pinned at the top in status 0, and the wait before each move
	 * right in status 1.
	 */
	private int statustime;

	public npc9(float x, float y,
				float _style) {
		this.coinCount = 5;//金币数量
		this.coinValue = 2;//金币价值
		style_ = _style;
		this._x = x;
		this._y = y;
		yuanY = y;
		status = 0;
		statustime = 0;
		this.bigOrSmall = 1;
		if (style_ == 1 || style_ == 2) {
			this.hp = 400 * tt.hpOfNpc;//hp值
			angle = 90;
		} else if (style_ == 3 || style_ == 4) {
			this.hp = 300 * tt.hpOfNpc;//hp值
			angle = 90;
		} else if (style_ == 5) {
			this.hp = 300 * tt.hpOfNpc;//hp值
			angle = -90;
		}

		this.hpTotal = this.hp;
		im = t3.image("npc9");

		imHeight = im.getHeight();
		imWidth = im.getWidth();

		btTime = 0;
		btType = 0;
		btTypeOfSan = 0;
		random = new Random();
		vOfTurn = 0;
		turnStatus = 0;
		turnStatusTime = 0;
		v = 15;
	}

	/**
	 * 陀螺
	 */
	private int btTime;
	/**
	 * Style 5 sweep direction: 0 turns angle up toward -60, 1 turns it down toward -120.
	 */
	private int btType;
	/**
	 * Bullet type index for styles 1 and 2, always 2, 3 or 4.
	 */
	private int btTypeOfSan;
	private Random random;
	/**
	 * Styles 3 and 4: degrees added to angle each frame, ramped between 0 and 15.
	 */
	private float vOfTurn;
	/**
	 * 0 ramps vOfTurn up and 1 ramps it down; turnStatusTime counts frames held at 15 (80 needed)
	 * or at 0 (100 needed).
	 */
	private int turnStatus;
	private int turnStatusTime;

	@Override
	public void paint(Graphics g) {
		if (style_ == 5) {
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, color);
		} else {
			// Flipped vertically and turned by 90 - angle so the sprite follows the aim.
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle + 90, color);
		}
		super.showHP(g);
	}

	/**
	 * Style 5 rise per frame, not scaled by frame time; it starts at 15 and is slowed in update.
	 */
	private float v;
	@Override
	public void update() {
		//--------------------------------------------------------npc移动
		if (style_ == 1) {//8字
			if (status == 0) {//向下
				this._y += GameConst.scalePosY(0.4f * MainGame.lastTime());//下降
				if (this._y >= yuanY + 213.5f) {
					status = 1;
				}
			} else if (status == 1) {//向右
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 440) {
					status = 2;
				}
			} else if (status == 2) {//向下
				this._y += GameConst.scalePosY(0.03f * MainGame.lastTime());//移动

				if (this._y >= 427) {
					status = 3;
				}
			} else if (status == 3) {//向左
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 250) {
					status = 4;
				}
			} else if (status == 4) {//向左上
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 50) {
					status = 5;
				}
			} else if (status == 5) {//向上
				this._y -= GameConst.scalePosY(0.05f * MainGame.lastTime());//移动

				if (this._y <= yuanY + 213.5f) {
					status = 6;
				}
			} else if (status == 6) {//向右
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 240) {
					status = 1;
				}
			}
		} else if (style_ == 2) {//Ω字
			// Style 2 mirrors it: left to 50, down to 427, right to 230, up-right to 440, up to
			// the entry line, left to 240. Its drop is 0.2 per time unit against style 1's 0.4.
			if (status == 0) {//向下
				this._y += GameConst.scalePosY(0.2f * MainGame.lastTime());//下降
				if (this._y >= yuanY + 213.5f) {
					status = 1;
				}
			} else if (status == 1) {//向左下
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 50) {
					status = 2;
				}
			} else if (status == 2) {//向下
				this._y += GameConst.scalePosY(0.03f * MainGame.lastTime());//移动

				if (this._y >= 427) {
					status = 3;
				}
			} else if (status == 3) {//向右
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 230) {
					status = 4;
				}
			} else if (status == 4) {//向右上
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 440) {
					status = 5;
				}
			} else if (status == 5) {//向上
				this._y -= GameConst.scalePosY(0.05f * MainGame.lastTime());//移动

				if (this._y <= yuanY + 213.5f) {
					status = 6;
				}
			} else if (status == 6) {//向左
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 240) {
					status = 1;
				}
			}
		}

		// The same two routes serve styles 3 and 4, both entering at 0.2; only their firing
		// differs from styles 1 and 2.
		if (style_ == 3) {//8字
			if (status == 0) {//向下
				this._y += GameConst.scalePosY(0.2f * MainGame.lastTime());//下降
				if (this._y >= yuanY + 213.5f) {
					status = 1;
				}
			} else if (status == 1) {//向右
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 440) {
					status = 2;
				}
			} else if (status == 2) {//向下
				this._y += GameConst.scalePosY(0.03f * MainGame.lastTime());//移动

				if (this._y >= 427) {
					status = 3;
				}
			} else if (status == 3) {//向左
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 250) {
					status = 4;
				}
			} else if (status == 4) {//向左上
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 50) {
					status = 5;
				}
			} else if (status == 5) {//向上
				this._y -= GameConst.scalePosY(0.05f * MainGame.lastTime());//移动

				if (this._y <= yuanY + 213.5f) {
					status = 6;
				}
			} else if (status == 6) {//向右
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 240) {
					status = 1;
				}
			}
		} else if (style_ == 4) {//Ω字
			if (status == 0) {//向下
				this._y += GameConst.scalePosY(0.2f * MainGame.lastTime());//下降
				if (this._y >= yuanY + 213.5f) {
					status = 1;
				}
			} else if (status == 1) {//向左下
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 50) {
					status = 2;
				}
			} else if (status == 2) {//向下
				this._y += GameConst.scalePosY(0.03f * MainGame.lastTime());//移动

				if (this._y >= 427) {
					status = 3;
				}
			} else if (status == 3) {//向右
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 230) {
					status = 4;
				}
			} else if (status == 4) {//向右上
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x >= 440) {
					status = 5;
				}
			} else if (status == 5) {//向上
				this._y -= GameConst.scalePosY(0.05f * MainGame.lastTime());//移动

				if (this._y <= yuanY + 213.5f) {
					status = 6;
				}
			} else if (status == 6) {//向左
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

				if (this._x <= 240) {
					status = 1;
				}
			}
		} else if (style_ == 5) {
			if (status == 0) {
				// Rises by v each frame until y 85.4, where it is pinned and waits 50 frames
				// before patrolling.
				this._y -= GameConst.scalePosY(v);//移动
				if (_y <= 85.4f) {
					statustime++;
					this._y = 85.4f;

					if (statustime >= 50) {
						statustime = 0;
						status = 1;
					}
				}
			} else if (status == 1) {
				// Every return to status 1 waits 100 frames, because statustime is zeroed on
				// reaching x 400; the patrol then runs between x 80 and 400.
				statustime++;
				if (statustime >= 100) {
					this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动

					if (this._x >= 400) {
						statustime = 0;
						status = 2;
					}
				}
			} else if (status == 2) {
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动

				if (this._x <= 80) {
					status = 1;
				}
			}

			// No shots while the rise is still slowing: v loses 0.01 per time unit until it
			// reaches 1 or y reaches 960.75, and only then does btTime count and firing start.
			if (v > 1 && _y < 960.75f) {
				v -= 0.01f * MainGame.lastTime();
			} else {
				btTime++;
				if (status == 0) {
					// Pinning makes statustime positive, so status 0 fires only during the rise,
					// and only once v has already dropped to 1.
					if (statustime <= 0) {
						// angle swings between -60 and -120 around -90. The gun at x+40 fires at
						// 180 - angle, so at -60 the pair go to -60 and 240 (that is, -120), a
						// mirrored fan. Here a TYPE4 pair goes out every 15 ticks.
						if (this.btType == 0) {
							angle += 0.015f * MainGame.lastTime();
							if (angle >= -60) {
								this.btType = 1;
							}
							if (btTime % 15 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE4, this._x - 40, this._y, angle);//发射子弹
								npcBulletManager.create(NpcBulletType.TYPE4, this._x + 40, this._y, -angle + 180);//发射子弹

							}
						} else if (this.btType == 1) {
							angle -= 0.015f * MainGame.lastTime();
							if (angle <= -120) {
								this.btType = 0;
							}

							if (btTime % 15 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE4, this._x - 40, this._y, angle);//发射子弹
								npcBulletManager.create(NpcBulletType.TYPE4, this._x + 40, this._y, -angle + 180);//发射子弹

							}
						}
					}
				} else if (status == 1 || status == 2) {
					// While patrolling the sweep is twice as fast, and TYPE22 pairs go out every
					// 10 ticks.
					if (this.btType == 0) {
						angle = angle + 0.03f * MainGame.lastTime();
						if (angle >= -60) {
							this.btType = 1;
						}

						if (btTime % 10 == 0) {
							npcBulletManager.create(NpcBulletType.TYPE22, this._x - 40, this._y, angle);//发射子弹
							npcBulletManager.create(NpcBulletType.TYPE22, this._x + 40, this._y, -angle + 180);//发射子弹
						}
					} else if (this.btType == 1) {
						angle -= 0.03f * MainGame.lastTime();
						if (angle <= -120) {
							this.btType = 0;
						}

						if (btTime % 10 == 0) {
							npcBulletManager.create(NpcBulletType.TYPE22, this._x - 40, this._y, angle);//发射子弹
							npcBulletManager.create(NpcBulletType.TYPE22, this._x + 40, this._y, -angle + 180);//发射子弹
						}
					}
				}
			}

			// Sets hp to 0 once it has risen above y -106.75.
			if (_y <= -106.75f) {
				this.hp = 0;
			}
		}

		//----------------------------------------------------------------------------------------------------------------------------------npc自带弹幕
		if (style_ == 1 || style_ == 2) {
			// Recomputed every frame, so both the sprite and the spreads track the player.
			angle = getAngleToPlayer(_x, _y);

			if (status != 0) {
				btTime++;
				// Bursts fill the first 100 of every 200 ticks. The type is picked at tick 1 of
				// each burst, and volleys go at its ticks 1, 21, 41, 61 and 81.
				if (btTime % 200 < 100) {
					if (btTime % 100 == 1) {
						// nextInt() % 3 lies in -2..2, so its abs plus 2 gives 2, 3 or 4 for
						// getTypeByIndex.
						this.btTypeOfSan = Math.abs(random.nextInt() % 3) + 2;
					}

					// Five bullets at 0, ±10 and ±20 degrees around the aim.
					if (btTime % 20 == 1) {
						NpcBulletType btType = NpcBulletType.getTypeByIndex(btTypeOfSan);
						npcBulletManager.create(btType, this._x, this._y, angle);//发射子弹
						npcBulletManager.create(btType, this._x, this._y, angle + 10);//发射子弹
						npcBulletManager.create(btType, this._x, this._y, angle - 10);//发射子弹
						npcBulletManager.create(btType, this._x, this._y, angle + 20);//发射子弹
						npcBulletManager.create(btType, this._x, this._y, angle - 20);//发射子弹
					}
				}
			}
		} else if (style_ == 3 || style_ == 4) {

			if (status != 0) {
				btTime++;
				// One bullet every frame while turning at 5 or more degrees per frame, so the
				// shots trail the spin.
				if (vOfTurn >= 5) {
					npcBulletManager.create(NpcBulletType.TYPE22, this._x, this._y, angle);//发射子弹
				}
				angle += vOfTurn;

				if (this.turnStatus == 0) {
					// Ramps up by 0.01 per time unit, caps at 15 and holds there for 80 frames.
					vOfTurn = (float) (vOfTurn + 0.01 * MainGame.lastTime());
					if (vOfTurn >= 15) {
						vOfTurn = 15;

						this.turnStatusTime++;
						if (this.turnStatusTime >= 80) {
							this.turnStatus = 1;
							this.turnStatusTime = 0;
						}
					}

				} else if (this.turnStatus == 1) {
					// Ramps down to 0 and rests 100 frames before spinning up again.
					vOfTurn = (float) (vOfTurn - 0.01 * MainGame.lastTime());
					if (vOfTurn <= 0) {
						vOfTurn = 0;

						this.turnStatusTime++;
						if (this.turnStatusTime >= 100) {
							this.turnStatus = 0;
							this.turnStatusTime = 0;
						}
					}
				}
			}
		}

		super.update();
	}

}
