/*
 * Defines an enemy with two scripted runs chosen by type_. Type 1 starts at scale 2 and shrinks
 * toward 1 while descending to y 427, fires for 200 frames, then shrinks and falls faster until it
 * passes y 960.75 and its hp is set to 0. Type 2 starts at scale 0.1 and grows toward 1 while
 * descending to y 300, fires for 200 frames, then grows while accelerating upward until it passes
 * y -50. Both types fire the same three-way TYPE3 fan, and paint() scales the sprite by size.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc12 extends NpcBase{
	private int btTime;
	private float type_;
	private int status;
	/**
	 * Draw scale only; imWidth and imHeight keep the unscaled image size, so bullet origins use
	 * the unscaled height.
	 */
	private float size;
	/**
	 * Vertical speed for the exit phases, passed through GameConst.scalePosY each frame.
	 */
	private float v;
	private int statustime;
	public npc12(float _x, float _y,float _type) {
		coinCount = 2;
		coinValue = 2;
        type_ = _type;
		this._x = _x;
		this._y = _y;
		this.status = 0;
		if(tt.guankaDa==1){
			this.hp = 60.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==2){
			this.hp =70.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==3){
			this.hp = 80.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==4){
			this.hp = 90.0f*tt.hpOfNpc;
		}else if(tt.guankaDa==5){
			this.hp = 100.0f*tt.hpOfNpc;
		}
		this.hpTotal = this.hp;
		this.bigOrSmall = 2;
		this.angle = 0;
		// A type_ other than 1 or 2 leaves size at 0, and update() then moves nothing.
		if(this.type_==1){
			this.size = 2;
		}else if(this.type_==2){
			this.size = 0.1f;
		}
		this.im = t3.image("npc12");
		this.imHeight = this.im.getHeight();
		this.imWidth = this.im.getWidth();
		v = 0f;
	}
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, this._x, this._y, 0.5f, 0.5f,this.size, this.size, 0, this.color);
		super.showHP(g);
	}

	@Override
	public void update() {
	 btTime++;
	 if(type_==1){
		 if(this.status==0){
			 if(btTime%100==0){
					// Three shots 20 degrees apart, every 100 frames during the entrance.
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 250);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 270);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 290);
				}
				this._y += GameConst.scalePosY(0.1f * MainGame.lastTime());
				if(this.size>1){
					// Shrinking waits until y reaches 53.375 and stops once size is no longer
					// above 1, so the last step can land a little below 1.
					if(this._y>=53.375f){
						this.size -= 0.0005 * MainGame.lastTime();
					}
				}
				if(this._y>=427.0f){
					v = 0;
					status= 1;
				}
		 }else if(this.status==1){
			 statustime++;
				// statustime counts frames since arrival. btTime keeps running from the entrance,
				// so the first 60-frame volley can come sooner than 60 frames after arriving.
				if(statustime<200){
					if(btTime%60==0){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 250);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 270);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 290);
					}
					
				}else if(statustime>=200){
					this.size -= 0.0003f * MainGame.lastTime();
					v += 0.001f * MainGame.lastTime();
					// Speed is capped at 3 before scaling, and this phase ends when size drops to
					// 0.3, not on position.
					if(v>=3){
						v = 3;
					}
					this._y += GameConst.scalePosY(v);
					if(this.size<=0.3f){
						this.status = 2;
					}
				}
		 }else if(this.status==2){
			 this._y += GameConst.scalePosY(v);
				// v has no cap here and keeps growing by 0.01 per time unit until y passes 960.75.
				v+= 0.01f * MainGame.lastTime();
				if(this._y>=960.75f){
					this.hp = 0;
				}
		 }
	 }else if(this.type_==2){
		 if(this.status==0){
			 if(btTime%100==0){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 250);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 270);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 290);
				}
				this._y += GameConst.scalePosY(0.1f * MainGame.lastTime());
				if(this.size<1){
					if(this._y>=53.375f){
						this.size += 0.0005 * MainGame.lastTime();
					}
				}
				if(this._y>=300.0f){
					v = 0.5f;
					status= 1;
				}
		 }else if(this.status==1){
			 statustime++;
				if(statustime<200){
					if(btTime%60==0){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 250);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 270);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, this._x, this._y + this.imHeight / 2, 290);
					}
					
				}else if(statustime>=200){
					this.size += 0.0005 * MainGame.lastTime();
					v += 0.01f * MainGame.lastTime();
					// Type 2 exits upward with speed capped at 8, and no branch takes it to status
					// 2. size keeps growing until the hp reset.
					if(v>=8){
						v = 8;
					}
					this._y -= GameConst.scalePosY(v);
					if(this._y<=-50){
						this.hp = 0;
					}
				}
		 }
	 }
		super.update();
	}

}
