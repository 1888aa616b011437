/*
 * Enemy bullet aimed at the player when created, then moving in a straight line at about 6 units
 * per update. Its step is added to the position directly, not passed through GameConst scaling.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class npcbt2 extends npcBulletBase {
	private Image im = t3.image("99");
	public npcbt2(){
		//加载图片
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	public void init(float x, float y, float angle) {
		super.init(x, y, 0);	
		this.angle = getAngleToPlayer(x,y);
		vx = (float) Math.cos(T3Math.DegToRad(this.angle)) *6* 1;
		// The vertical part is stretched by 1.0675, so the step is not exactly the unit direction
		// times 6.
		vy = -(float) Math.sin(T3Math.DegToRad(this.angle)) * 6 * 1.0675f;
	}
	
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle + 90, -1);
	}
	
	public void update() {
		_x += vx;
		_y += vy;
	}
}
