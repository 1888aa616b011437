/*
 * Enemy bullet that flies in a straight line along the given angle at 5 units per update, scaled
 * by GameConst. Nothing changes after init.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt5_red extends npcBulletBase {
	private Image im = t3.image("99");
	public npcbt5_red(){
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 5;
		// Angle 180 gives vx -5 and vy about 0. Angle 270 gives vy 5, since the sine is negated.
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 5;
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle + 90, -1);
	}

	@Override
	public void update() {
		//移动规则效果
		_x += GameConst.scalePosX(vx);
		_y += GameConst.scalePosY(vy);
	}

}
