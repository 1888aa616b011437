/*
 * Defines an enemy that descends 320.25 units from its spawn point and then sways diagonally up to
 * 100 units either side of its spawn x. Each frame, update() re-aims at the player, advances the
 * movement state, fires in one of three patterns chosen by btStyle while swaying, animates a
 * recoil offset after a shot, and calls super.update() last. paint() draws the sprite shifted by
 * that recoil offset, then the health bar.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc1 extends NpcBase{
	private int npcBtTime;
	
	//发射子弹
	private boolean fire;
	/**
	 * 0 while the sprite is pushed back against the aim, 1 while it returns; only read while fire
	 * is true.
	 */
	private int  fireStatus;
	private int status;
	private float yuanX;
	private float yuanY;
	private float angle;
	/**
	 * Recoil offset added only to the drawn position; _x and _y, which movement and bullets use,
	 * are not changed by it.
	 */
	private float lengthY;
	private float lengthX;
	private float btStyle;
	
	public npc1(float _x, float _y,float _btStyle) {
		coinCount = 2;
		coinValue = 2;
		this._x = _x;
		this._y = _y;
		// Only stage values 1 to 5 assign hp, and hpTotal copies hp on the next line in every
		// case. Example: stage 3 with hpOfNpc 1.5 gives 75.
		if(tt.guankaDa==1){
			this.hp = 40.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==2){
			this.hp = 45.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==3){
			this.hp = 50.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==4){
			this.hp = 55.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==5){
			this.hp = 60.0f*tt.hpOfNpc;
		}
		this.hpTotal = this.hp;
		this.bigOrSmall = 2;
		this.im = t3.image("npc8");
		fire = false;
		fireStatus = 0;
		status =0;
		yuanX = this._x;
		yuanY = this._y;
		this.angle = -90;
		 this.imHeight = this.im.getHeight();
		  this.imWidth = this.im.getWidth();
		  this.lengthY = 0;
			this.lengthX = 0; 
   		this.btStyle = _btStyle;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, this._x+this.lengthX, this._y+this.lengthY, 0.5f, 0.5f,1f, 1f, 0, this.color);
	
		super.showHP(g);
	}

	@Override
	public void update() {
		  // Aim is refreshed every frame, so both the shots and the recoil direction follow the
		  // player.
		  angle =getAngleToPlayer(this._x, this._y);
		//固定型平直滑动
		if(status == 0){
			this._y += GameConst.scalePosY(0.4f * MainGame.lastTime());
				// No branch returns to state 0, so the descent happens once.
				if(this._y>=this.yuanY+320.25f){
					status = 1;
				}
		}else if(status == 1){
			this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());
			this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());
			if(this._x>=this.yuanX+100){
				status = 2;
			}
		}else if(status == 2){
			this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
			this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());
			if(this._x<=this.yuanX-100){
				status = 1;
			}
		}
		//射击
		if(status ==1||status==2){
			// The counter only advances while swaying, so nothing fires during the descent.
			this.npcBtTime++;
			if(this.btStyle==1){
				if(npcBtTime%50==0){
					fire = true;
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, this._x, this._y+this.imHeight/2, this.angle);
				}
		}else if(this.btStyle==2){
			// Of frames 20, 40, 60, 80, 100 and 120, the %60<=30 test keeps 20, 60, 80 and 120 (40
			// and 100 leave 40). That gives four shots, then silence until the counter resets at
			// 200.
			if(npcBtTime<=120&&npcBtTime%20==0&&npcBtTime%60<=30){
				fire = true;
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, this._x, this._y+this.imHeight/2, this.angle);
			}
			if(npcBtTime>=200){
				npcBtTime = 0;
			}
		}else if(this.btStyle==3){
			if(npcBtTime<=120&&npcBtTime%20==0&&npcBtTime%60<=30){
				fire = true;
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE13, this._x, this._y+this.imHeight/2, this.angle);
			}
			if(npcBtTime>=200){
				npcBtTime = 0;
			}
		}
		}
		//发射动画
		if(fire){
			if(fireStatus==0){
				this.lengthX -= 10 * Math.cos(T3Math.DegToRad(this.angle));
				this.lengthY -= 10 * -Math.sin(T3Math.DegToRad(this.angle));
				// The drawn point's distance from (_x,_y) is the offset length, so after two
				// pushes of 10 it reaches 20 and the return starts.
				if (T3Math.getLength(_x+lengthX, _y+lengthY, _x,_y) >= 20) {
					fireStatus = 1;
				}
			}else if(fireStatus==1){
				// The return runs at half the push speed, so the 20-unit offset takes about four
				// frames to close.
				this.lengthX += 5 * Math.cos(T3Math.DegToRad(this.angle));
				this.lengthY += 5 * -Math.sin(T3Math.DegToRad(this.angle));
				// Return ends once the offset is back past zero along the aim, then the offset
				// and state reset.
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
