package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class npcbt_angleYunSu extends npcBulletBase
{
	// 普通子弹
	private Image im = t3.image("33");
	
	public npcbt_angleYunSu()
	{
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	@Override
	public void init(float x, float y, float angle)
	{
		super.init(x, y, angle);
		
		// 设置速度
		vx = (float)(Math.cos(T3Math.DegToRad(angle))) * 5 * 1;
		// The vertical speed is 1.0675 times the horizontal, so the actual path is slightly
		// steeper than the angle.
		vy = (float)(-Math.sin(T3Math.DegToRad(angle))) * 5 * 1.0675f;
	}
	
	@Override
	public void paint(Graphics g)
	{
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle+90, -1);
	}
	
	@Override
	public void update()
	{
		// Moves by a fixed amount per frame, with no frame-time or GameConst scaling.
		_y += vy;
		_x += vx;
	}
	
}
