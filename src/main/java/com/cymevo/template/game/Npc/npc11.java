/*
 * Defines an enemy that patrols horizontally between x 100 and 400 at its spawn height. It heads
 * right first for style 1 and left first for style 2, and pauses 60 frames at each end. Every 100
 * frames it fires a three-bullet TYPE2 spread at angle 0. paint() draws the sprite shifted by a
 * recoil offset that update() animates only while fire is true, and super.update() runs last.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc11 extends NpcBase{
	private int btTime;
	private float style_;
	/**
	 * Current travel leg of the patrol; statustime counts the frames spent clamped at an end.
	 */
	private int status;
	private int statustime;
	private  boolean fire;
	private int  fireStatus;

	private float lengthY;
	private float lengthX;
	
	public npc11(float _x, float _y,float _style) {
		coinCount = 2;
		coinValue = 2;
        style_ = _style;
		this._x = _x;
		this._y = _y;
		this.status = 0;
		this.statustime = 0;
	if(tt.guankaDa==1){
		this.hp = 30.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==2){
		this.hp = 35.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==3){
		this.hp = 40.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==4){
		this.hp = 45.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==5){
		this.hp = 50.0f*tt.hpOfNpc;
	}
		this.hpTotal = this.hp;
		this.bigOrSmall = 2;
		this.angle = 0;
		this.im = t3.image("npc11");
		this.imHeight = this.im.getHeight();
		this.imWidth = this.im.getWidth();
		 this.fire =false;
		 this.fireStatus = 0;
		 lengthY= 0;
		 lengthX = 0;
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, this._x+this.lengthX, this._y+this.lengthY, 0.5f, 0.5f,1f, 1f, 0, this.color);
		super.showHP(g);
	}

	@Override
	public void update() {
		if(style_ == 1){
			if(status== 0){
				this._x += GameConst.scalePosX(MainGame.lastTime() * 0.1f);
				// Clamping to 400 makes every pause start at the same point. After 60 clamped
				// frames the direction flips and statustime restarts from 0 for the next end.
				if(this._x >=400){
					this._x = 400;
					statustime++;
					if(statustime>=60){
						statustime = 0;
						status = 1;
					}
				}
			}else if(status== 1){
				this._x -= GameConst.scalePosX(MainGame.lastTime() * 0.1f);
				if(this._x <=100){
					this._x = 100;
					statustime++;
					if(statustime>=60){
						statustime = 0;
						status = 0;
					}
				}
			}
		}else if(style_==2){
			// Style 2 reuses the two states with the directions swapped, so status 0 here means
			// moving left.
			if(status== 0){
				this._x -= GameConst.scalePosX(MainGame.lastTime() * 0.1f);
				if(this._x <=100){
					this._x = 100;
					statustime++;
					if(statustime>=60){
						statustime = 0;
						status = 1;
					}
				}
			}else if(status== 1){
				this._x += GameConst.scalePosX(MainGame.lastTime() * 0.1f);
				if(this._x >=400){
					this._x = 400;
					statustime++;
					if(statustime>=60){
						statustime = 0;
						status = 0;
					}
				}
			}
		}
		btTime++;
		if(btTime%100==0){
			// A centre bullet plus two bullets 20 to each side and 15 higher, forming a shallow V.
			npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x, this._y + this.imHeight / 2, 0);
			npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x+20, this._y + this.imHeight / 2-15, 0);
			npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x-20, this._y + this.imHeight / 2-15, 0);
		}	//发射动画
		if(fire){
			// Recoil moves the offset 10 per frame against angle until it is at least 20 long. It
			// then moves back 5 per frame until its projection on the aim direction reaches zero,
			// and both the offset and the state reset.
			if(fireStatus==0){
				this.lengthX -= 10 * Math.cos(T3Math.DegToRad(this.angle));
				this.lengthY -= 10 * -Math.sin(T3Math.DegToRad(this.angle));
				if (T3Math.getLength(_x+lengthX, _y+lengthY, _x,_y) >= 20) {
					fireStatus = 1;
				}
			}else if(fireStatus==1){
				this.lengthX += 5 * Math.cos(T3Math.DegToRad(this.angle));
				this.lengthY += 5 * -Math.sin(T3Math.DegToRad(this.angle));
				if (this.lengthX * Math.cos(T3Math.DegToRad(this.angle)) + this.lengthY * -Math.sin(T3Math.DegToRad(this.angle)) >= 0) {
					lengthX = 0;
					lengthY = 0;
					fire =false;
					fireStatus = 0;
				}
			}
		}
		super.update();
	}
}
