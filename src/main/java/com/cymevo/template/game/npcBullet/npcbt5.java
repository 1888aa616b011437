/*
 * Enemy bullet that moves straight along the given angle at 3 units per update while its drawn
 * scale pulses between about 0.8 and 1.1. sizeStatus 0 means shrinking and 1 means growing, and it
 * flips once a bound is crossed.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt5 extends npcBulletBase {
	private int sizeStatus;
	private Image im = t3.image("npcBt_jianSu");
	private float size;
	public npcbt5(){
		imWidth = im.getWidth();
		imHeight = im.getHeight();
		size = 1;
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 3;
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 3;
	}
	
	@Override
	public void paint(Graphics g) {
		// size feeds both scale arguments, with the second negated as in the other bullets' paint
		// calls.
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, size, -size, -angle + 90, -1);
	}

	@Override
	public void update() {
		_x += GameConst.scalePosX(vx);
		_y += GameConst.scalePosY(vy);
		if(sizeStatus == 0){
			// The bound is checked before the step, so size can overshoot 0.8 or 1.1 by one step
			// of 0.001 times MainGame.lastTime().
			if(size > 0.8f){
				size -= 0.001f*MainGame.lastTime();
			}else{
				sizeStatus = 1;
			}
		}else if(sizeStatus == 1){
			if(size < 1.1f){
				size += 0.001f*MainGame.lastTime();
			}else{
				sizeStatus = 0;
			}
		}
	}

}
