/*
 * Defines a 5-coin enemy drawn with the npc11 image. It descends 213.5 below its spawn, then sways
 * 100 either side of its spawn x. Movement and the volley timer run only while fire is false, so
 * the enemy halts during each volley. Every 100 swaying frames it sets fire, and fireTime then
 * drives the volley before clearing fire so movement resumes.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc13 extends NpcBase{
	private float yuanX;
	private float yuanY;
	private int status;
	private  boolean fire;
	private int btTime;
	private int fireTime;
	
	public npc13(float _x, float _y) {
		coinCount = 5;
		coinValue = 2;
		this._x = _x;
		this.yuanX = _x;
		this._y = _y;
		this.yuanY = _y;
		this.status = 0;
		if(tt.guankaDa==1){
			this.hp = 120.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==2){
			this.hp = 140.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==3){
			this.hp = 160.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==4){
			this.hp = 180.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==5){
			this.hp = 200.0f*tt.hpOfNpc;
		}
		this.hpTotal = this.hp;
		this.bigOrSmall = 2;
		this.angle = 0;
		this.im = t3.image("npc11");
		this.imHeight = this.im.getHeight();
		this.imWidth = this.im.getWidth();
		 this.fire =false;
		 this.fireTime = 0;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, this._x, this._y, 0.5f, 0.5f,1f, 1f, 0, this.color);
		super.showHP(g);
	}

	@Override
	public void update() {
		
		if(this.fire==false){
			//固定型平直滑动
			if(this.status==0){
				this._y += GameConst.scalePosY(0.4f * MainGame.lastTime());
				if(this._y>=this.yuanY+213.5f){
					this.status = 1;
				}
			}else if(this.status==1){
				this._x += GameConst.scalePosX(0.05f * MainGame.lastTime());
				this._y += GameConst.scalePosY(0.02f * MainGame.lastTime());
				if(this._x>=this.yuanX+100){
					this.status = 2;
				}
			}else if(this.status==2){
				this._x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
				this._y -= GameConst.scalePosY(0.02f * MainGame.lastTime());
				if(this._x<=this.yuanX-100){
					this.status = 1;
				}
			}
			if(this.status==1||this.status==2){
				this.btTime++;
		
				// btTime only advances while moving, so volleys start 100 movement frames apart no
				// matter how long each volley lasts.
				if(this.btTime%100==0){
					this.fire = true;
				}
			}
		}
		if(this.fire){
			this.fireTime++;
			if(this.fireTime<130){
				// At fireTime 1, 41, 81 and 121 it fires a V of five TYPE2 bullets: each step
				// outward is 10 to the side and 20 higher.
				if(this.fireTime%40==1){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x, this._y + this.imHeight / 2, 0);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x+10, this._y + this.imHeight / 2-20, 0);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x+20, this._y + this.imHeight / 2-40, 0);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x-10, this._y + this.imHeight / 2-20, 0);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x-20, this._y + this.imHeight / 2-40, 0);
				}
			}else if(this.fireTime>130){
				this.fireTime =0;
				this.fire = false;
			}
		}
		super.update();
	}
}
