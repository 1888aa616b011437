/*
 * A background layer record holding scroll speed, image, position and whether it loops. Both
 * constructors center the image in a 480-wide area and put its bottom edge at y 854.
 */
package com.cymevo.template.game.bkg;

import com.t3.t3opengl.Image;

public class BgVo {
	public  boolean  isLoop=true;
	public  float speed;
	public  Image im;
	public  float x;
	public  float y;
    
	public BgVo(float _speed, Image _im)
	{
		this.speed = _speed;
		im = _im;

		// A 520-wide image gives x = -20, so it overhangs both sides equally.
		x = (480-_im.width())*0.5f;
		y = 854-_im.height();
	}
	public BgVo(float _speed, Image _im, boolean loop)
	{
		this.speed = _speed;
		im = _im;
		x = (480-_im.width())*0.5f;
		y = 854-_im.height();
		isLoop = loop;
	}
}
