/*
 * Moves an enemy along one of six type-chosen headings, drawn rotated to match, and fires a single
 * shot partway. Crossing x -50 or 530 sets hp to 0. The fire trigger is measured from the spawn x
 * rather than from a fixed screen position.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc24 extends NpcBase {
	public npc24(float x, float y, float i_type) {
		coinCount = 2;
		coinValue = 2;
		im = t3.image("npc8");
		// yuanX keeps the spawn x so update() can tell when the enemy has travelled 180 units.
		yuanX = x;
		_x = x;
		_y = y;
		type = i_type;
		imWidth = im.getWidth();
		imHeight = im.getHeight();
		if (tt.guankaDa == 1)
			hp = 20 * tt.hpOfNpc;
		else if (tt.guankaDa == 2)
			hp = 25 * tt.hpOfNpc;
		else if (tt.guankaDa == 3)
			hp = 30 * tt.hpOfNpc;
		else if (tt.guankaDa == 4)
			hp = 35 * tt.hpOfNpc;
		else if (tt.guankaDa == 5)
			hp = 40 * tt.hpOfNpc;
		hpTotal = hp;
		fire = false;
		fireTime = 0;
		bigOrSmall = 2;
	}

	public void paint(Graphics g) {
		if (type == 1)
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 90, color);
		else if (type == 2)
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, -90, color);
		else if (type == 3)
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 60, color);
		else if (type == 4)
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, -60, color);
		else if (type == 5)
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 120, color);
		else if (type == 6)
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, -120, color);
		super.showHP(g);
	}

	public void update() {
		// Odd types count once they are 180 left of yuanX, even types once 180 right. E.g. a type
		// 2 spawned at 0 starts counting at 180 and fires on the second counted frame; since
		// fireTime only grows, that shot happens once.
		if (type % 2 == 1) {
			if (_x <= yuanX - 180) {
				fireTime++;
				if (fireTime == 2)
					fire = true;
			}
		} else {
			if (_x >= yuanX + 180) {
				fireTime++;
				if (fireTime == 2)
					fire = true;
			}
		}
		if (type == 1) {
			// 向左移动
			_x -= GameConst.scalePosX(MainGame.lastTime() * 0.2f);
			if (_x <= -50) {
				hp = 0;
			}
		} else if (type == 2) {
			// 向右移动
			_x += GameConst.scalePosX(MainGame.lastTime() * 0.2f);
			if (_x >= 530) {
				hp = 0;
			}
		} else if (type == 3) {
			// 左下移动
			_x -= GameConst.scalePosX(MainGame.lastTime() * 0.2f * 0.87f);
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.2f * 0.5f);
			if (_x <= -50) {
				hp = 0;
			}
		} else if (type == 4) {
			// 右下移动
			_x += GameConst.scalePosX(MainGame.lastTime() * 0.2f * 0.87f);
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.2f * 0.5f);
			if (_x >= 530) {
				hp = 0;
			}
		} else if (type == 5) {
			// 左上移动
			_x -= GameConst.scalePosX(MainGame.lastTime() * 0.2f * 0.87f);
			_y -= GameConst.scalePosY(MainGame.lastTime() * 0.2f * 0.5f);
			if (_x <= -50) {
				hp = 0;
			}
		} else if (type == 6) {
			// 右上移动
			_x += GameConst.scalePosX(MainGame.lastTime() * 0.2f * 0.87f);
			_y -= GameConst.scalePosY(MainGame.lastTime() * 0.2f * 0.5f);
			if (_x >= 530) {
				hp = 0;
			}
		}
		if (fire) {
			fire = false;
			// Sends one TYPE8 bullet from the lower edge with argument 4; fire is cleared first so
			// the shot cannot repeat.
			npcBulletManager.create(NpcBulletType.TYPE8, _x, _y + imHeight / 2.0f, 4);
		}
		super.update();
	}

	private float yuanX;
	private float type;
	private boolean fire; // 射击
	private int fireTime;
}
