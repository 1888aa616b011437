/*
 * Sets up an enemy whose health scales with the level, then each frame moves it and fires
 * according to type. Type 1 falls, type 2 rises and type 3 falls faster while sweeping a
 * two-bullet fan. Any other type only reaches super.update().
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc20 extends NpcBase {
	private float type;

	public npc20(float x, float y, float i_type) {
		coinCount = 5;
		coinValue = 2;
		_x = x;
		_y = y;
		type = i_type;
		angle = 90;
		im = t3.image("npc20");
		bigOrSmall = 1;
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		// Health is 30, 35, 40, 45 or 50 times tt.hpOfNpc for guankaDa 1 to 5; e.g. guankaDa 3
		// with hpOfNpc 2 gives 80.
		if (tt.guankaDa == 1)
			hp = 30 * tt.hpOfNpc;
		else if (tt.guankaDa == 2)
			hp = 35 * tt.hpOfNpc;
		else if (tt.guankaDa == 3)
			hp = 40 * tt.hpOfNpc;
		else if (tt.guankaDa == 4)
			hp = 45 * tt.hpOfNpc;
		else if (tt.guankaDa == 5)
			hp = 50 * tt.hpOfNpc;
		hpTotal = hp;
		btStatus = 0;
		btTime = 0;
	}

	public void paint(Graphics g) {
		// Type 2, the rising variant, differs only in passing -1 where the others pass 1.
		if (type != 2)
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, -angle + 90, color);
		else
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle + 90, color);
		super.showHP(g);
	}

	public void update() {
		// 下落
		if (type == 1) {
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.3f);
			// btTime counts only from the frame _y reaches 0, so shooting starts there; every
			// tenth counted frame emits a TYPE16 pair with arguments 1 and 2.
			if (_y >= 0) {
				btTime++;
				if (btTime % 10 == 0) {
					npcBulletManager.create(NpcBulletType.TYPE16, _x, _y, 1);
					npcBulletManager.create(NpcBulletType.TYPE16, _x, _y, 2);
				}
			}
		} else if (type == 2) {
			// 上升
			_y -= GameConst.scalePosY(MainGame.lastTime() * 0.3f);
			if (_y <= 854) {
				btTime++;
				if (btTime % 10 == 0) {
					npcBulletManager.create(NpcBulletType.TYPE16, _x, _y, 1);
					npcBulletManager.create(NpcBulletType.TYPE16, _x, _y, 2);
				}
			}
		} else if (type == 3) {
			// 下落摇动
			_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
			if (_y >= 0) {
				btTime++;
				if (btTime % 3 == 0) {
					// times climbs 1, 2, 3, then falls to -3 and climbs again, so the pair aims at
					// 90 ± times*5 and sweeps between 75 and 105 as mirror images.
					if (btStatus == 0) {
						times += 1;
						if (times >= 3)
							btStatus = 1;
					} else if (btStatus == 1) {
						times -= 1;
						if (times <= -3)
							btStatus = 0;
					}
					npcBulletManager.create(NpcBulletType.TYPE20, _x, _y, times * 5 + 90);
					npcBulletManager.create(NpcBulletType.TYPE20, _x, _y, 90 - times * 5);
				}
			}
		}
		super.update();
	}

	private int times;
	private int btStatus;
	private int btTime;
}
