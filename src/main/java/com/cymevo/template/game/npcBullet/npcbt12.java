/*
 * Falling sideways bullet whose speed grows from zero by 0.015 × lastTime each update. _type picks
 * the side and the slope of the fall. Any _type other than 1 to 4 makes it stay still.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

/**
 * 四个方向的扇形
 * 
 */
public class npcbt12 extends npcBulletBase {
	private Image image;
	private int _type;// 等于1右;等于2左;等于3右，但下落较慢;等于4左，但下落较慢

	public npcbt12() {
		image = t3.image("33");
		imWidth = image.getWidth();
		imHeight = image.getHeight();
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, 0);
		// _type用来标示左右方向
		_type = (int) angle;
		vx = 0;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(image, _x, _y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
	}

	@Override
	public void update() {
		if (_type == 1) {
			// The x step is vx/9 and the y step is vx/3, so types 1 and 2 drop 3 units per unit
			// sideways.
			_x += GameConst.scalePosX(vx/9);
			vx += 0.015f * MainGame.lastTime();
			_y += GameConst.scalePosY(vx/3);
		}else if (_type == 2) {
			_x -= GameConst.scalePosX(vx/9);
			vx += 0.015f * MainGame.lastTime();
			_y += GameConst.scalePosY(vx/3);
		}else if (_type == 3) {
			// Types 3 and 4 use vx/10 and vx/5, a slope of 2, so they fall more slowly relative to
			// their sideways drift.
			_x += GameConst.scalePosX(vx/10);
			vx += 0.015f * MainGame.lastTime();
			_y += GameConst.scalePosY(vx/5);
		}else if (_type == 4) {
			_x -= GameConst.scalePosX(vx/10);
			vx += 0.015f * MainGame.lastTime();
			_y += GameConst.scalePosY(vx/5);
		}
	}
}
