/*
 * A spinning turret enemy that descends until it is 320.25 below its spawn y. It then repeatedly
 * spins up, fires paired opposite TYPE4 bullets once spin speed reaches 10, and spins down, with
 * spin speed capped at 30.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc17 extends NpcBase{
	private float yuanY;
	private int btTime;
	private int status;//0向下飞，1原地射击，2绕圈射击
	private float angleV;
	public npc17(float x,float y){
		coinCount = 2;
		coinValue = 2;
		_y = y;
		_x = x;
		yuanY = _y;
		angle = 90.0f;//0度向右，正数往上转
		im = t3.image("npc8");
		bigOrSmall = 2;
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		if(tt.guankaDa == 1){
			hp = 250.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 2){
			hp = 275.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 3){
			hp = 290.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 4){
			hp = 305.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 5){
			hp = 330.0f * tt.hpOfNpc;
		}
		hpTotal = hp;
		btTime = 0;
		status = 0;
		angleV = 0.0f;
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im,_x,_y,0.5f,0.5f,1.0f,1.0f,-angle+90.0f,color);//_x,_y锚点放在图片中点
		super.showHP(g);
	}
	
	@Override
	public void update() {
		if(status == 0){
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.4f);
			if(_y >= yuanY+427.0f*3/4){
				status = 1;
			}
		}
		if(status == 1 || status ==2){
			btTime++;
			//加速旋转并射击
			if(btTime%2 == 0 && btTime%1000 <350 && btTime>0){
				angle += angleV;
				angleV += MainGame.lastTime() * 0.01f;
				if(angleV >= 10.0f){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, angle+180);
				}
				if(angleV >= 30.0f){
					angleV = 30.0f;
				}
			}
			//减速旋转
			else if(btTime%1000 >350){
				angle += angleV;
				angleV -= MainGame.lastTime() * 0.01f;
				if(angleV <= 0){
					// Negative btTime makes the remainder negative, so neither branch runs for 100
					// frames, giving a pause before the next spin-up.
					btTime = -1*100;
				}
			}
			
		}
		super.update();
	}
}
