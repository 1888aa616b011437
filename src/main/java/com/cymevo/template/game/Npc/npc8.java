/*
 * Enemy that drops straight down from its spawn point, then sways right and left within 100 units
 * of its spawn x while firing aimed spreads. Each update re-aims at the player, steps the descend
 * and sway states, and counts firing ticks only while swaying. It also drives a short recoil
 * offset that paint adds to the drawn position without moving _x and _y, and it ends with
 * super.update. Hit points scale with tt.hpOfNpc and the stage in tt.guankaDa.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

/***
 * npc8
 */
public class npc8 extends NpcBase {

	/**
	 * Ticks spent swaying; it is bumped before the checks, so the first value tested is 1.
	 */
	private int npcBtTime;
	/**
	 * Only 0 and 1 fire, and they differ just in the last argument sent with the TYPE8 shot (1 or
	 * 3).
	 */
	private float type_;
	private boolean fire;//是否发射
	private int fireStatus;//发射状态
	/**
	 * 0为向下，1为向右，2为向左
	 */
	private int status;
	private float yuanX, yuanY;//初始位置
	private float angle;//角度
	private float lengthY;
	private float lengthX;

	public npc8(float x, float y, float _type) {
		this.coinCount = 2;//金币数量
		this.coinValue = 2;//金币价值
		this._x = x;
		this._y = y;
		type_ = _type;

		// A stage value outside 1 to 5 leaves hp as it already was.
		if (tt.guankaDa == 1) {//第一关小怪统一生命值
			hp = 300 * tt.hpOfNpc;
		} else if (tt.guankaDa == 2) {//第二关小怪统一生命值
			hp = 325 * tt.hpOfNpc;
		} else if (tt.guankaDa == 3) {//第三关小怪生命值
			hp = 350 * tt.hpOfNpc;
		} else if (tt.guankaDa == 4) {//第四关小怪生命值
			hp = 375 * tt.hpOfNpc;
		} else if (tt.guankaDa == 5) {//第五关小怪生命值
			hp = 400 * tt.hpOfNpc;
		}

		hpTotal = hp;
		im = t3.image("npc8");
		this.bigOrSmall = 2;
		fire = false;
		fireStatus = 0;
		status = 0;
		yuanX = x;
		yuanY = y;
		angle = -90;
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		lengthY = 0;
		lengthX = 0;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x + lengthX, _y + lengthY, 0.5f, 0.5f, 1, 1, 0, color);
		super.showHP(g);
	}

	@Override
	public void update() {

		angle = getAngleToPlayer(_x, _y);

		if (status == 0) {//向下
			this._y += GameConst.scalePosY(0.444f * MainGame.lastTime());//下降
			if (this._y >= yuanY + 320.25f) {
				status = 1;
			}
		} else if (status == 1) {//向右
			this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
			this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

			if (this._x >= yuanX + 100) {
				status = 2;
			}
		} else if (status == 2) {//向左
			this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());//移动
			this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());//移动

			if (this._x <= yuanX - 100) {
				status = 1;
			}
		}

		if (status == 1 || status == 2) {
			npcBtTime++;
			if (type_ == 0) {
				// Volleys every 50 ticks in the first two thirds of each 300-tick cycle: 50, 100,
				// 150, then 300, 350, 400, 450, then 600; 200 and 250 fall in the quiet third.
				if (npcBtTime % 50 == 0 && npcBtTime % 300 < 200) {
					fire = true;
					npcBulletManager.create(NpcBulletType.TYPE22, this._x, this._y + imHeight / 2f, angle + 30);//发射子弹
					npcBulletManager.create(NpcBulletType.TYPE22, this._x, this._y + imHeight / 2f, angle);//发射子弹
					npcBulletManager.create(NpcBulletType.TYPE22, this._x, this._y + imHeight / 2f, angle - 30);//发射子弹
				}
				// Extra TYPE8 shot on the first volley tick (50) and on every multiple of 600.
				if (npcBtTime % 600 == 0 || npcBtTime == 50) {
					npcBulletManager.create(NpcBulletType.TYPE8, this._x, this._y + imHeight / 2f, 1);//发射子弹
				}
			} else if (type_ == 1) {
				if (npcBtTime % 50 == 0 && npcBtTime % 300 < 200) {
					fire = true;
					npcBulletManager.create(NpcBulletType.TYPE22, this._x, this._y + imHeight / 2f, angle + 30);//发射子弹
					npcBulletManager.create(NpcBulletType.TYPE22, this._x, this._y + imHeight / 2f, angle);//发射子弹
					npcBulletManager.create(NpcBulletType.TYPE22, this._x, this._y + imHeight / 2f, angle - 30);//发射子弹
				}
				if (npcBtTime % 600 == 0 || npcBtTime == 50) {
					npcBulletManager.create(NpcBulletType.TYPE8, this._x, this._y + imHeight / 2f, 3);//发射子弹
				}
			}
		}

		// The offset moves 10 per frame against the aim direction (cos, -sin) until it is 20 from
		// the true position, then returns 5 per frame; with a steady aim that takes 2 frames out
		// and 4 back. A volley fired mid-recoil only keeps fire true and does not restart the
		// recoil.
		if (fire) {//发射时后坐力
			if (fireStatus == 0) {
				lengthX -= 10 * Math.cos(T3Math.DegToRad(angle));
				lengthY -= -10 * Math.sin(T3Math.DegToRad(angle));
				if (T3Math.getLength(this._x + lengthX, this._y + lengthY, this._x, this._y) >= 20) {
					fireStatus = 1;
				}
			} else if (fireStatus == 1) {
				lengthX += 5 * Math.cos(T3Math.DegToRad(angle));
				lengthY += -5 * Math.sin(T3Math.DegToRad(angle));
				// Ends and resets once the offset is back past zero along the aim, ready for
				// the next volley.
				if (lengthX * Math.cos(T3Math.DegToRad(angle)) + lengthY * -Math.sin(T3Math.DegToRad(angle)) >= 0) {
					lengthX = 0;
					lengthY = 0;
					fire = false;
					fireStatus = 0;
				}
			}
		}
		super.update();
	}

}
