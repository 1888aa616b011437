/*
 * Moves an enemy that enters, swings sideways and periodically pauses to fire volleys. Movement
 * and the btTime trigger run only while fire is false. fire is then checked again in the same
 * frame, so the first volley leaves on the frame the trigger hits.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc25 extends NpcBase {

	public npc25(float x, float y) {
		coinCount = 5;
		coinValue = 2;
		_x = x;
		yuanX = x;
		_y = y;
		yuanY = y;
		status = 0;
		// Health is 120 to 160 in steps of 10, times tt.hpOfNpc; any other guankaDa gets a flat
		// 120 without the multiplier.
		if (tt.guankaDa == 1)
			hp = 120 * tt.hpOfNpc;
		else if (tt.guankaDa == 2)
			hp = 130 * tt.hpOfNpc;
		else if (tt.guankaDa == 3)
			hp = 140 * tt.hpOfNpc;
		else if (tt.guankaDa == 4)
			hp = 150 * tt.hpOfNpc;
		else if (tt.guankaDa == 5)
			hp = 160 * tt.hpOfNpc;
		else
			hp = 120;
		hpTotal = hp;
		angle = 0;
		im = t3.image("npc13");
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		fire = false;
		fireTime = 0;
		bigOrSmall = 1;
	}

	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, color);
		super.showHP(g);
	}

	public void update() {
		if (!fire) {
			// 进入战场
			if (status == 0) {
				_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
				if (_y >= yuanY + 213.5f)
					status = 1;
			}
			// 右下移动
			else if (status == 1) {
				_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
				_y += GameConst.scalePosY(0.02f * MainGame.lastTime());
				// The right turn is at yuanX + 106.75 but the left turn at yuanX - 100, so the
				// swing is not centred on the spawn x.
				if (_x >= yuanX + 106.75f) {
					status = 2;
				}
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
				// 达到触发点，进入攻击阶段
				if (btTime % 100 == 0) {
					fire = true;
				}
			}
		}
		if (fire) {
			fireTime++;
			if (fireTime < 130) {
				// Volleys leave at fireTime 1, 41, 81 and 121. Each is five TYPE1 bullets in a V:
				// the centre one on the lower edge, and the pairs at ±30 and ±60 raised by 20 and
				// 40.
				if (fireTime % 40 == 1) {
					npcBulletManager.create(NpcBulletType.TYPE1, _x, _y + imHeight / 2.0f, 0);
					npcBulletManager.create(NpcBulletType.TYPE1, _x + 30, _y + imHeight / 2.0f - 20, 0);
					npcBulletManager.create(NpcBulletType.TYPE1, _x + 60, _y + imHeight / 2.0f - 40, 0);
					npcBulletManager.create(NpcBulletType.TYPE1, _x - 30, _y + imHeight / 2.0f - 20, 0);
					npcBulletManager.create(NpcBulletType.TYPE1, _x - 60, _y + imHeight / 2.0f - 40, 0);
				}
			} else if (fireTime > 130) {
				fireTime = 0;
				fire = false;
			}
		}
		super.update();
	}

	private int btTime;
	private float yuanX;
	private float yuanY;
	private int status; // 转向状态
	private boolean fire; // 射击
	private int fireTime;
}
