/*
 * Defines an enemy that crosses the screen horizontally at its spawn height, moving left for style
 * 1 and right for style 2, and sets its hp to 0 once past x -50 or 530. Each frame it may fire a
 * TYPE2 bullet at angle 0, then calls super.update().
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc10 extends NpcBase{
	private int btTime;
	private float style_;
	public npc10(float _x, float _y,float _style) {
		coinCount = 2;
		coinValue = 2;
        style_ = _style;
		this._x = _x;
		this._y = _y;
		if(tt.guankaDa==1){
			this.hp = this.hpTotal = 30.0f*tt.hpOfNpc;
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
		this.im = t3.image("npc10");
		this.imHeight = this.im.getHeight();
		this.imWidth = this.im.getWidth();
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, this._x, this._y, 0.5f, 0.5f,1f, 1f, 0, this.color);
		super.showHP(g);
	}

	@Override
	public void update() {
		if(style_ == 1){
		this._x -= GameConst.scalePosX(MainGame.lastTime() * 0.1f);
		if(this._x <=-50){
			this.hp = 0;
		}
		}else if(style_==2){
			this._x += GameConst.scalePosX(MainGame.lastTime() * 0.1f);
			if(this._x >530){
				this.hp = 0;
			}
		}
		btTime++;
		// The 70- and 20-frame cycles interleave over 140 frames: btTime 1, 21 and 81 fire, while
		// 41, 61, 101 and 121 fall outside the first 30 frames of their 70-cycle.
		if(btTime%70<30){
			if(btTime%20==1){
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, this._x, this._y + this.imHeight / 2, 0);
			}
		}
		super.update();
	}

}
