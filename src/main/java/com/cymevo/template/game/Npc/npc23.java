/*
 * Moves an enemy across the screen in one of six directions chosen by type, drawn rotated to
 * match, firing one 10-bullet ring partway across. Crossing x -50 (leftward types) or 530
 * (rightward types) sets hp to 0. Types outside 1 to 6 neither move nor draw the sprite.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc23 extends NpcBase {
	public npc23(float x, float y, float i_type) {
		coinCount = 2;
		coinValue = 2;
		_x = x;
		_y = y;
		im = t3.image("npc8");
		type = i_type;
		imWidth = im.getWidth();
		imHeight = im.getHeight();
		// Health is 20 to 40 in steps of 5 for guankaDa 1 to 5, times tt.hpOfNpc.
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
		bigOrSmall = 2;
		fire = false;
		fireTime = 0;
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
		// Odd types move left and start counting once _x <= 380; even types move right and count
		// once _x >= 100. fire is set only when fireTime equals 2, and fireTime keeps rising past
		// it, so the ring fires once, on the second counted frame.
		if (type % 2 == 1) {
			if (_x <= 380) {
				fireTime++;
				if (fireTime == 2)
					fire = true;
			}
		} else {
			if (_x >= 100) {
				fireTime++;
				if (fireTime == 2)
					fire = true;
			}
		}
		if (type == 1) {
			// 向左移动
			_x -= GameConst.scalePosX(MainGame.lastTime() * 0.12f);
			if (_x <= -50) {
				hp = 0;
			}
		} else if (type == 2) {
			// 向右移动
			_x += GameConst.scalePosX(MainGame.lastTime() * 0.12f);
			if (_x >= 530) {
				hp = 0;
			}
		} else if (type == 3) {
			// 左下移动
			_x -= GameConst.scalePosX(MainGame.lastTime() * 0.12f * 0.87f);
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.12f * 0.5f);
			if (_x <= -50) {
				hp = 0;
			}
		} else if (type == 4) {
			// 右下移动
			_x += GameConst.scalePosX(MainGame.lastTime() * 0.12f * 0.87f);
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.12f * 0.5f);
			if (_x >= 530) {
				hp = 0;
			}
		} else if (type == 5) {
			// 左上移动
			_x -= GameConst.scalePosX(MainGame.lastTime() * 0.12f * 0.87f);
			_y -= GameConst.scalePosY(MainGame.lastTime() * 0.12f * 0.5f);
			if (_x <= -50) {
				hp = 0;
			}
		} else if (type == 6) {
			// 右上移动
			_x += GameConst.scalePosX(MainGame.lastTime() * 0.12f * 0.87f);
			_y -= GameConst.scalePosY(MainGame.lastTime() * 0.12f * 0.5f);
			if (_x >= 530) {
				hp = 0;
			}
		}
		if (fire) {
			fire = false;
			// Ten TYPE5 bullets 36 degrees apart form a full ring from the lower edge; fire is
			// cleared first, so this runs for one frame only.
			for (int i = 0; i < 10; i++) {
				npcBulletManager.create(NpcBulletType.TYPE5, _x, _y + imHeight / 2.0f, i * 36);
			}
		}
		super.update();
	}

	private float type;
	private boolean fire; // 射击
	private int fireTime;
}
