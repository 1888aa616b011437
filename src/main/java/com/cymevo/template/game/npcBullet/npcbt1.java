/*
 * Straight-down bullet: each update adds the constant 4.27 stored in vx to _y, with no frame-time
 * or screen scaling, and it draws centred with the npcbt14 image.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * 
 * direction down
 * 
 */
public class npcbt1 extends npcBulletBase {
	private Image image;

	public npcbt1() {
		image = t3.image("npcbt14");
		vx = 4.27f;
		imWidth = image.getWidth();
		imHeight = image.getHeight();
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(image, _x, _y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
	}

	@Override
	public void update() {
		_y += vx;
	}
}
