/*
 * Horizontal bullet moving at 0.1 × lastTime per update. _type 1 flies left and is drawn rotated
 * 90°. _type 2 flies right and is drawn rotated -90°. Any other value leaves it still and
 * unrotated.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

/**
 * 横向飞行的子弹
 * 
 */
public class npcbt16 extends npcBulletBase {

	private Image image;
	private int _type;// 1向左飞，2向右飞

	public npcbt16() {
		image = t3.image("44");
		imWidth = image.getWidth();
		imHeight = image.getHeight();
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, 0);
		_type = (int) angle;
		if (_type == 1) {
			this.angle =  90;
		} else if (_type == 2) {
			this.angle =  -90;
		}
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(image, _x, _y, 0.5f, 0.5f, 1, 1,this.angle , 0xffffffff);
	}

	@Override
	public void update() {
		if (_type == 1) {
			_x -= GameConst.scalePosX(MainGame.lastTime()*0.1f);
		} else if (_type == 2) {
			_x += GameConst.scalePosX(MainGame.lastTime()*0.1f);
		}
	}

}
