/*
 * Defines a tougher image-based enemy that drops in, sways and fires a rotating ring of bullets.
 * update() turns angle by 3 degrees on each sway frame. That single angle sets the direction of
 * the ring, the rotation paint() gives the image, and the direction of the recoil push.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc6 extends NpcBase{
	
	private boolean fire;
	private int fireStatus;
	private int status;
	private float yuanX, yuanY;
	private float angle;
	
	private float lengthY, lengthX;
	
	private int npcBtTime;
	
	public npc6(float x, float y, float npcType) {
		coinCount = 5;
		coinValue = 2;
		
		_x = x;
		_y = y;

		// Health runs from 300 to 400 in steps of 25 by stage and is scaled by tt.hpOfNpc;
		// bigOrSmall is 1 here, where the other enemies use 2.
		if(tt.guankaDa == 1)
			hp = 300*tt.hpOfNpc;
		else if(tt.guankaDa == 2)
			hp = 325*tt.hpOfNpc;
		else if(tt.guankaDa == 3)
			hp = 350*tt.hpOfNpc;
		else if(tt.guankaDa == 4)
			hp = 375*tt.hpOfNpc;
		else if(tt.guankaDa == 5)
			hp = 400*tt.hpOfNpc;
		hpTotal = hp;
		im = t3.image("npc6");
	
		bigOrSmall = 1;
		
		fire = false;
		fireStatus = 0;
		
		status = 0;
		yuanX = _x;
		yuanY = _y;
		angle = -90;
		
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		
		lengthY = 0;
		lengthX = 0;
	}

	@Override
	public void paint(Graphics g) {
		// Rotated by angle, so the image spins along with the ring.
		g.drawImagef(im, _x + lengthX, _y + lengthY, 0.5f, 0.5f, 1, 1, angle, color);
		super.showHP(g);
	}
	
	@Override
	public void update() {
		if(status == 0){
			_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
			if(_y >= yuanY + 80.0625f * 4){
				status = 1;
			}
		}else if(status == 1){
			_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
			_y += GameConst.scalePosY(0.02f * MainGame.lastTime());
			if(_x >= yuanX + 25.0f * 4){
				status = 2;
			}
		}else if(status == 2){
			_x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
			_y -= GameConst.scalePosY(0.02f * MainGame.lastTime());
			if(_x <= yuanX - 25.0f * 4){
				status = 1;
			}
		}
		if(status == 1 || status == 2){
			npcBtTime ++;
			// Every 10 frames, six bullets 60 degrees apart form a full ring; the angle has turned
			// 30 degrees between rings, so successive rings form a spiral.
			angle += 3;
			if(npcBtTime % 10 == 0){
				fire = true;
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle);
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle+60);
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle+120);
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle+180);
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle+240);
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle+300);
			}
		}
		// Recoil steps follow the current angle, which shifts 3 degrees per frame, so the push and
		// the return are not exactly opposite.
		if(fire == true){
			if(fireStatus == 0){
				lengthX -= 10 * Math.cos(T3Math.DegToRad(angle));
				lengthY -= -10 * Math.sin(T3Math.DegToRad(angle));
				if(T3Math.getLength(_x + lengthX, _y + lengthY, _x, _y) >= 20){
					fireStatus = 1;
				}
			}else if(fireStatus == 1){
				lengthX += 5 * Math.cos(T3Math.DegToRad(angle));
				lengthY += -5 * Math.sin(T3Math.DegToRad(angle));
				if(lengthX * Math.cos(T3Math.DegToRad(angle)) + lengthY * -Math.sin(T3Math.DegToRad(angle)) >= 0){
					fire = false;
					lengthY = 0;
					lengthX = 0;
					fireStatus = 0;
				}
			}
		}
		super.update();
	}

}
