/*
 * A foreground layer record with a caller-given x and speed. y starts at minus the image height,
 * so the image begins just above y 0.
 */
package com.cymevo.template.game.bkg;

import com.t3.t3opengl.Image;

public class FgVo {
    public  float x;
	public  float speed;
	public  Image im;
	public  float y;

	public FgVo(float _x, float _speed, Image _im)
	{
		this.x = _x;
		this.speed = _speed;
		im = _im;
		y = -im.height();
	}
}
