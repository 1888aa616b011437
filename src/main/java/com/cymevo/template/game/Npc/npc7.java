/*
 * Defines a weak image-based enemy that drops in, sways and fires twin aimed bullets at a steady
 * rate. update() re-aims at the player on every frame, then moves, fires and runs the recoil, so
 * the bullets and the recoil direction follow the player's current position.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc7 extends NpcBase{
	
	private boolean fire;
	private int fireStatus;
	private int status;
	private float yuanX, yuanY;
	private float angle;
	
	private float lengthY, lengthX;
	
	private int npcBtTime;
	
	public npc7(float x, float y) {
		coinCount = 5;
		coinValue = 2;
		
		_x = x;
		_y = y;

		// Health runs from 50 to 70 in steps of 5 by stage and is scaled by tt.hpOfNpc; other
		// stage values leave hp unchanged.
		if(tt.guankaDa == 1)
			hp = 50*tt.hpOfNpc;
		else if(tt.guankaDa == 2)
			hp = 55*tt.hpOfNpc;
		else if(tt.guankaDa == 3)
			hp = 60*tt.hpOfNpc;
		else if(tt.guankaDa == 4)
			hp = 65*tt.hpOfNpc;
		else if(tt.guankaDa == 5)
			hp = 70*tt.hpOfNpc;
		hpTotal = hp;
		im = t3.image("npc8");

		bigOrSmall = 2;
		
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
		g.drawImagef(im, _x + lengthX, _y + lengthY, 0.5f, 0.5f, 1, 1, 0, color);
		super.showHP(g);
	}
	
	@Override
	public void update() {
		angle = getAngleToPlayer(_x, _y);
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
			// Every 30 sway frames, two parallel bullets leave 10 either side of centre and half
			// of imHeight below it, both along the same angle.
			if(npcBtTime % 30 == 0){
				fire = true;
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x + 10, _y + imHeight/2, angle);
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x - 10, _y + imHeight/2, angle);

			}
		}
		// When the aim holds steady, recoil takes two frames out and four back, well within the 30
		// frames between shots.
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
