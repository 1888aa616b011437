/*
 * Defines an image-based enemy that drops in, then patrols left and right between fixed screen
 * coordinates, firing TYPE6 bullets with an angle of 0 and no recoil. update() moves the enemy
 * first and counts shot frames only after the descent has ended.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc5 extends NpcBase{
	private int status;
	private float yuanY;
	private int npcBtTime;
	private float type_;

	public npc5(float x, float y, float npcType) {
		coinCount = 2;
		coinValue = 2;
		
		_x = x;
		_y = y;	
		type_ = npcType;
		if(tt.guankaDa == 1)
			hp = 150*tt.hpOfNpc;
		else if(tt.guankaDa == 2)
			hp = 160*tt.hpOfNpc;
		else if(tt.guankaDa == 3)
			hp = 170*tt.hpOfNpc;
		else if(tt.guankaDa == 4)
			hp = 180*tt.hpOfNpc;
		else if(tt.guankaDa == 5)
			hp = 190*tt.hpOfNpc;
		hpTotal = hp;
		bigOrSmall = 2;
		im = t3.image("npc8");
		status = 0;
		yuanY = _y;
		
		imHeight = im.getHeight();
		imWidth = im.getWidth();

	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, color);
		super.showHP(g);
	}

	@Override
	public void update(){
		if(status == 0){
			_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
			if(_y >= yuanY + 80.0625f * 4){
				status = 1;
			}
		}else if(status == 1){
			// Here the bounds are absolute x values, 400 and 80, not offsets from the spawn point,
			// and y stays constant while patrolling.
			_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
			if(_x >= 100 * 4){
				status = 2;
			}
		}else if(status == 2){
			_x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
			if(_x <= 20 * 4){
				status = 1;
			}
		}
	
		if(status == 1 || status == 2){
			// Increases on every patrol frame and never wraps, so the firing patterns below rely
			// only on remainders.
			npcBtTime ++;
			if(type_ == 1){
				// Type 1 fires one bullet every 50 frames; type 2 fires at counts 1, 6, 11 and 16
				// of every 100, a four-shot burst.
				if(npcBtTime % 50 == 0){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE6, _x, _y + imHeight/2, 0);
				}
			}else if(type_ == 2){
				if(npcBtTime % 5 == 1){
					if(npcBtTime % 100 < 20){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE6, _x, _y + imHeight/2, 0);
					}
				}
			}
		}
		super.update();
	}
}
