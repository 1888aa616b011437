/*
 * Defines a half-scale enemy that re-aims at the player every frame and moves toward them until it
 * is within 250, then holds position. While its centre is inside the 480 by 854 area, it fires an
 * aimed TYPE5 bullet every 80 of those frames.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.tt;

public class npc14 extends NpcBase{
	private float vx;
	private float vy;
	private float size;
	private int btTime;
public npc14(float _x, float _y) {
	coinCount = 5;
	coinValue = 2;
	this._x = _x;
	this._y = _y;
	this.size = 0.5f;
	if(tt.guankaDa==1){
		this.hp = 50.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==2){
		this.hp = 60.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==3){
		this.hp = 70.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==4){
		this.hp = 80.0f*tt.hpOfNpc;
	}else if(tt.guankaDa==5){
		this.hp = 90.0f*tt.hpOfNpc;
	}
	this.hpTotal = this.hp;
	this.bigOrSmall = 1;
	this.angle = 0;
	this.im = t3.image("npc19");
	// Stored at the 0.5 draw scale, unlike the other enemies shown here, which keep the full image
	// size.
	this.imWidth = this.im.getWidth()*this.size;
	this.imHeight = this.im.getHeight()*this.size;
	this.btTime = 0;
}

@Override
public void paint(Graphics g) {
	// The negative y scale flips the image, and the rotation is derived from the aim angle.
	g.drawImagef(im, this._x, this._y, 0.5f, 0.5f,this.size, -this.size, -this.angle+90, -1);
	super.showHP(g);
}

@Override
public void update() {
	this.angle= this.getAngleToPlayer(this._x, this._y);
	if(this.getDistanceFromPlayer(this._x, this._y)>=(250)){
		this.vx = (float) Math.cos(T3Math.DegToRad(this.angle));
		this.vy = -(float) Math.sin(T3Math.DegToRad(this.angle));
		this._x += this.vx*1;
		// The unit direction vector moves it about one unit per frame, with vertical steps
		// stretched by the 1.0675 factor.
		this._y += this.vy*1.0675f;
	}
	// only shoots while on screen
	if (this._x>0&&this._x<480&&this._y>0&&this._y<854){
		this.btTime++;
			if(this.btTime%80==0){
	npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, this._x,this._y , this.angle);
			}
		}
	super.update();
}
}
