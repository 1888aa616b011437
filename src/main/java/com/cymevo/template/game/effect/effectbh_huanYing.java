/*
 * Draws a copy of an image at half alpha with a given size and angle, fades it out, and destroys
 * itself when the alpha runs out.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

public class effectbh_huanYing extends effectBase {
	private float _size;
	private float _angle;
	private Colour color;
	private Image _img;
	public effectbh_huanYing() {
		color = new Colour();
	}
	
	@Override
	public void init(float x, float y) {
		super.init(x, y);
		color.setAlpha(0.5f);
	}
	
	/**
	 * setup is separate from init. paint draws whatever image setup last stored, so setup has to
	 * run before the first paint.
	 */
	public void setup(Image img, float size, float angle) {
		_img = img;
		_size = size;
		_angle = angle;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(_img, _x, _y, 0.5f, 0.5f, _size, _size, _angle, color.d_argb);
	}

	@Override
	public void update() {
		float _alpha = color.getAlpha();
		// Starting from 0.5, alpha reaches zero after 250 units of lastTime.
		_alpha -= 0.002f * MainGame.lastTime();

		if (_alpha < 0f) {
			_alpha = 0f;
			isDestroy = true;
		}
		color.setAlpha(_alpha);
	}
}
