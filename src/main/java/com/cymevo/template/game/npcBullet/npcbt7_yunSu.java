/*
 * Enemy bullet that moves in a straight line along the given angle at a constant 2 units per
 * update, scaled by GameConst. Its motion matches the first phase of npcbt7, without the later
 * speed-up.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt7_yunSu extends npcBulletBase {
	private Image im = t3.image("44");
	public npcbt7_yunSu(){
		//加载图片
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 2;
		// Because the sine is negated, angle 90 gives vy -2 and angle 270 gives vy 2.
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 2;
	}
	
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle + 90, -1);
	}
	
	public void update() {
		//移动规则效果
		_x += GameConst.scalePosX(vx);
		_y += GameConst.scalePosY(vy);
	}
}
