/*
 * Turns a single image from -90 degrees toward a target angle given at construction, then holds it
 * there. update never sets isDestroy, so the effect does not end itself.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class effect_playerFH_wing extends effectBase {
	private Image im;
	private float angle;
	private float targetAngle;

	public effect_playerFH_wing(float x, float y, float newTargetAngle) {
		super();
		_x = x;
		_y = y;
		isDestroy = false;
		im = t3.image("dazhao2Effect");
		angle=-90;
		targetAngle = newTargetAngle;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0f, 1f,
				1f, angle, 0XFFFFFFFF);
	}

	@Override
	public void update() {
		angle += 0.5f * MainGame.lastTime();
		// For a target of 0, the turn takes 180 units of lastTime. A target below -90 makes the
		// first update snap straight to it.
		if(angle>=targetAngle){
			angle=targetAngle;
		}
	}
}
