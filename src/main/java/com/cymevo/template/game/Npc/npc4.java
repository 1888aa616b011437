/*
 * Defines an image-based enemy with the same descent, sway and recoil as the animated fan shooter,
 * but it fires single streams of bullets instead of fans. update() holds the aim fixed for a whole
 * firing cycle: the aim comes from getAngleToPlayer only while the shot counter is 0, so every
 * shot and recoil in that cycle uses it. paint() draws the image at the position plus the recoil
 * offset.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc4 extends NpcBase {
	private float type;
	
	private boolean fire;
	private int fireStatus;
	private int status;
	private float yuanX, yuanY;
	private float angle;
	
	private float lengthY, lengthX;
	
	private int npcBtTime;
	
	public npc4(float x, float y, float npcType) {
		coinCount = 2;
		coinValue = 2;
		
		_x = x;
		_y = y;

		type = npcType;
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
		im = t3.image("npc4");
		
		fire = false;
		fireStatus = 0;
		
		status = 0;
		yuanX = _x;
		yuanY = _y;
		bigOrSmall = 2;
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
		if(status == 0){
			_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
			if(_y >= yuanY + 80.0625f * 4){
				status = 1;
			}
		}else if(status == 1){
			_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
			_y += GameConst.scalePosY(0.02f * MainGame.lastTime());
			// The right bound is 106.75 (26.6875 * 4) past the spawn point while the left bound is
			// 100, so the sway is not centred on the spawn point.
			if(_x >= yuanX + 26.6875f * 4){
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
			// The counter is 0 on the first sway frame and after each wrap, so the aim for that
			// cycle is taken here; a type other than 1 or 2 never increments the counter and so
			// re-aims every frame.
			if(npcBtTime == 0)
				angle = getAngleToPlayer(_x, _y);
			if(type == 1){
				npcBtTime ++;		
				// Bursts only while the count is under 100: counts 1, 6, ..., 26 and 51, 56, ...,
				// 76 pass both tests, which gives 12 shots, followed by a pause until the wrap at
				// 200.
				if(npcBtTime < 100){
					if(npcBtTime % 50 < 30){
						if(npcBtTime % 5 == 1){
							fire = true;
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y + imHeight/2, angle);						
						}		
					}
				}
				if(npcBtTime >= 200){
					npcBtTime = 0;
				}
			}else if(type == 2){
				npcBtTime ++;
				if(npcBtTime == 0 || npcBtTime == 60)
					angle = getAngleToPlayer(_x, _y);
				// Counts 5 to 30 fire from 30 left of centre and counts 35 to 55 from 30 right of
				// it, every 5 frames, 11 shots in all; nothing then fires until the reset at 300.
				if(npcBtTime < 60){
					if(npcBtTime % 60 <= 30){
						if(npcBtTime % 5 == 0){
							fire = true;
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x - 30, _y + imHeight/2, angle);						
						}		
					}
					if(npcBtTime % 60 > 30){
						if(npcBtTime % 5 == 0){
							fire = true;
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x + 30, _y + imHeight/2, angle);						
						}		
					}
				}else if(npcBtTime >= 300){
					npcBtTime = 0;
				}
			}
		}
		// Uses the same two-phase recoil as the other shooters with the aim held fixed: two frames
		// out at 10 and four back at 5 make six frames in all.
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
