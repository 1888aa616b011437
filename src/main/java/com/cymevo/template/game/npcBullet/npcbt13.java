/*
 * Three-phase bullet. It flies at speed 10 until it is 150 units from its spawn point. It then
 * crawls at a quarter speed for 50 updates. After that it keeps accelerating from that quarter
 * speed. angle increases every update, so the drawn image spins.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

/**
 * 先快速飞出，减速一段时间后再不断加速
 * 
 */
public class npcbt13 extends npcBulletBase {

	/**
	 * Spawn point, used to measure the 150-unit dash.
	 */
	private float yuanX, yuanY;
	private int status;
	private int statustime;
	private Image image;
	private float speedFactor;// 状态1时的速度因子

	public npcbt13() {
		image = t3.image("npcBt_xuanZhuan");
		imWidth = image.getWidth();
		imHeight = image.getHeight();
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		yuanX = _x;
		yuanY = _y;
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 10f;
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 10f;
		status = 0;
		statustime = 0;
		speedFactor = 1;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(image, _x, _y, 0.5f, 0.5f, 1, -1, (-angle+90), 0xffffffff);

	}

	@Override
	public void update() {
		if (status == 0) {
			// Distance is measured in the same units as _x and _y; once past 150 the bullet never
			// returns to full speed, because it only moves away from the origin.
			if (T3Math.getLength(yuanX, yuanY, _x, _y) <= 150) {
				_x += GameConst.scalePosX(vx);
				_y += GameConst.scalePosY(vy);
			} else if (T3Math.getLength(yuanX, yuanY, _x, _y) > 150) {
				_x += GameConst.scalePosX(vx/4);
				_y += GameConst.scalePosY(vy/4);
				statustime++;
				if (statustime >= 50) {
					status = 1;
				}
			}
		} else if (status == 1) {
			// speedFactor starts at 1 and grows by 0.001 × lastTime, so the speed rises without
			// limit until the bullet leaves the screen.
			_x += GameConst.scalePosX(vx / 4 * speedFactor);
			_y += GameConst.scalePosY(vy / 4 * speedFactor);
			speedFactor += 0.001f * MainGame.lastTime();// 速度不断加大
		}
		angle += 0.1 * MainGame.lastTime();

	}

}
