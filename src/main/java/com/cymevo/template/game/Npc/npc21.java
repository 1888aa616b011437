/*
 * Drives a boss-style enemy that drops into place, then swings back and forth while cycling
 * through ring and burst patterns. status drives movement: 0 entering, 1 right-down, 2 left-up.
 * btTime counts only in states 1 and 2, and its position in a 400-frame cycle picks the pattern.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc21 extends NpcBase {

	public npc21(float x, float y) {
		coinCount = 5;
		coinValue = 2;
		_x = x;
		_y = y;
		yuanX = _x;
		yuanY = _y;
		angle = 90;
		im = t3.image("npc21");
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		if (tt.guankaDa == 4)
			hp = 350 * tt.hpOfNpc;
		else if (tt.guankaDa == 5)
			hp = 450 * tt.hpOfNpc;
		else
			hp = 350 * tt.hpOfNpc;
		hpTotal = hp;
		bigOrSmall = 1;
		btTime = 0;
	}

	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, -angle + 90, color);
		super.showHP(g);
	}

	public void update() {
		// 进入战场
		if (status == 0) {
			_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
			// Entry ends 213.5 units below the spawn point; after that the enemy swings between
			// yuanX - 106.75 and yuanX + 106.75, and its first leg covers only half that span.
			if (_y >= yuanY + 213.5f)
				status = 1;
		}
		// 右下移动
		else if (status == 1) {
			_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
			_y += GameConst.scalePosY(0.02f * MainGame.lastTime());
			if (_x >= yuanX + 106.75f)
				status = 2;
		}
		// 左上移动
		else if (status == 2) {
			_x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
			_y -= GameConst.scalePosY(0.02f * MainGame.lastTime());
			if (_x <= yuanX - 106.75f)
				status = 1;
		}
		if (status == 1 || status == 2) {
			btTime++;
			// 环绕弹幕
			if (btTime % 400 < 100 && btTime % 100 == 10) {
				for (int i = 0; i < 18; i++) {
					npcBulletManager.create(NpcBulletType.TYPE17, _x, _y, i * 20);
				}
			} else if (btTime % 400 < 100 && btTime % 100 == 20) {
				for (int i = 0; i < 18; i++) {
					npcBulletManager.create(NpcBulletType.TYPE20, _x, _y, i * 20);
				}
			} else if (btTime % 400 < 100 && btTime % 100 == 30) {
				for (int i = 0; i < 18; i++) {
					npcBulletManager.create(NpcBulletType.TYPE18, _x, _y, i * 20);
				}
			}
			// 连射
			else if (btTime % 400 > 100 && btTime % 400 < 300) {
				for (int i = 0; i < 10; i++) {
					if (btTime % 100 == i * 3 + 10) {
						npcBulletManager.create(NpcBulletType.TYPE19, _x, _y + imHeight / 2.0f, i + 1);
					}
				}
			}
		}
		super.update();
	}

	private int status; // 转向状态
	private float yuanX;
	private float yuanY;
	private int btTime;
}
