/*
 * Runs a heavy enemy that alternates between drifting and standing still to fire. While fire is
 * false it enters (status 0) and then swings right-down and left-up, setting fire every 100
 * counted frames. While fire is true, movement stops and fireTime scripts a 501-frame attack
 * before fire is cleared.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc22 extends NpcBase {
	public npc22(float x, float y) {
		coinCount = 5;
		coinValue = 2;
		_x = x;
		_y = y;
		yuanX = _x;
		yuanY = _y;
		angle = 90;
		im = t3.image("npc22");
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		if (tt.guankaDa == 4)
			hp = 600 * tt.hpOfNpc;
		else if (tt.guankaDa == 5)
			hp = 700 * tt.hpOfNpc;
		else
			hp = 600 * tt.hpOfNpc;
		hpTotal = hp;
		btTime = 0;
		bigOrSmall = 1;
		status = 0;
		fire = false;
		fireTime = 0;
		times = 0;
		btStatus = 0;
	}

	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, -angle + 90, color);
		super.showHP(g);
	}

	public void update() {
		// 进入战场
		if (!fire) {
			if (status == 0) {
				_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
				if (_y >= yuanY + 213.5f)
					status = 1;
			}
			// 右下移动
			else if (status == 1) {
				_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
				_y += GameConst.scalePosY(0.02f * MainGame.lastTime());
				if (_x >= yuanX + 100)
					status = 2;
			}
			// 左上移动
			else if (status == 2) {
				_x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
				_y -= GameConst.scalePosY(0.02f * MainGame.lastTime());
				if (_x <= yuanX - 100)
					status = 1;
			}
			if (status == 1 || status == 2) {
				btTime++;
				// btTime stays at the multiple of 100 during the attack, so afterwards counting
				// resumes at the next value and does not retrigger at once.
				if (btTime % 100 == 0) {
					fire = true;
				}
			}
		} else if (fire) {
			fireTime++;
			// 环形弹幕
			if (fireTime % 200 <= 50 && fireTime % 8 == 1) {
				for (int i = 0; i < 12; i++) {
					npcBulletManager.create(NpcBulletType.TYPE5, _x, _y + imHeight / 2.0f, i * 30);
				}
			}
			if (fireTime < 400 && fireTime > 200) {
				if (fireTime % 10 == 1) {
					// Every tenth frame from 201 to 391, times steps between +10 and -10, and four
					// TYPE4 bullets aim at -90 ± times*10 and -90 ± times*5. This gives a wide and
					// a narrow fan mirrored about -90.
					if (btStatus == 0) {
						times += 1;
						if (times >= 10)
							btStatus = 1;
					} else if (btStatus == 1) {
						times -= 1;
						if (times <= -10)
							btStatus = 0;
					}
					npcBulletManager.create(NpcBulletType.TYPE4, _x, _y + imHeight / 2.0f, times * 10 - 90);
					npcBulletManager.create(NpcBulletType.TYPE4, _x, _y + imHeight / 2.0f, -90 - times * 10);
					npcBulletManager.create(NpcBulletType.TYPE4, _x, _y + imHeight / 2.0f, times * 5 - 90);
					npcBulletManager.create(NpcBulletType.TYPE4, _x, _y + imHeight / 2.0f, -90 - times * 5);
				}
			} else if (fireTime > 500) {
				times = 0;
				fireTime = 0;
				fire = false;
			}
		}
		super.update();
	}

	private float yuanX;
	private float yuanY;
	private int btTime;
	private int status; // 转向状态
	private boolean fire; // 射击
	private int fireTime;
	private int times;
	private int btStatus;
}
