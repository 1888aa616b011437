/*
 * Blinking bullet that moves diagonally down. The third init argument is its speed. paint hides it
 * on 6 of every 20 updates, when time % 20 is 5 or less.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

/**
 * 闪烁着斜向下飞行
 * 
 */
public class npcbt14 extends npcBulletBase {
	private Image image;
	private float speed;
	private int time;

	public npcbt14() {
		image = t3.image("npcbt14");
		imWidth = image.getWidth();
		imHeight = image.getHeight();
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, 0);
		time = 0;
		speed = angle;
	}

	@Override
	public void paint(Graphics g) {
		if (time % 20 > 5) {
			g.drawImagef(image, _x, _y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
		}

	}

	@Override
	public void update() {
		time++;
		if (time < 300) {
			// For the first 300 updates, the sideways step is speed × _y / 854, so the drift grows
			// as the bullet descends; at _y = 427 it is half of speed.
			_x += GameConst.scalePosX(speed/(854f/_y));
			if (speed > 0) {
				_y += GameConst.scalePosY(speed / 2);
			} else if (speed < 0) {
				// Subtracting a negative speed also moves the bullet down, so y always advances by
				// |speed|/2, and a speed of 0 leaves the bullet still.
				_y -= GameConst.scalePosY(speed / 2);
			}
		} else if (time >= 300) {
			_x += GameConst.scalePosX(speed);
			if (speed > 0) {
				_y += GameConst.scalePosY(speed / 2);
			} else if (speed < 0) {
				_y -= GameConst.scalePosY(speed / 2);
			}
		}
	}

}
