/*
 * Burst bullet. It moves at speed 10 until it is 150 units from its spawn point. It then drops to
 * a tenth of that speed and recovers linearly to full speed.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

/**
 * 先快速飞出，减速后再逐渐恢复速度
 * 
 */
public class npcbt15 extends npcBulletBase {

	private float yuanX, yuanY;
	private float va;
	private Image image;

	public npcbt15() {
		image = t3.image("33");
		imWidth = image.getWidth();
		imHeight = image.getHeight();
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		yuanX = x;
		yuanY = y;
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 10f;
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 10f;
		va = 0.1f;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(image, _x, _y, 0.5f, 0.5f, 1, -1, (-angle+90), 0xffffffff);
	}

	@Override
	public void update() {
		if (T3Math.getLength(yuanX, yuanY, _x, _y) <= 150) {
			_x += GameConst.scalePosX(vx);
			_y += GameConst.scalePosY(vy);
		} else if (T3Math.getLength(yuanX, yuanY, _x, _y) > 150) {
			// va starts at 0.1 and grows by 0.001 × lastTime, capped at 1; the step first falls
			// from 10 to 1, then climbs back to 10.
			_x += GameConst.scalePosX(vx * va);
			_y += GameConst.scalePosY(vy * va);
			va += 0.001f * MainGame.lastTime();

			if (va >= 1f) {
				va = 1f;
			}

		}
	}

}
