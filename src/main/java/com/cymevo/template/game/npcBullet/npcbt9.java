/*
 * Enemy bullet that flies straight along its angle and speeds up the longer it lives. Each update
 * rebuilds a 3-unit velocity from the angle, scales it by a growing multiplier and passes it
 * through GameConst position scaling.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt9 extends npcBulletBase
{
	// 普通子弹
	private Image im = t3.image("77");
	
	private float jiaSuBeiShu;
	
	public npcbt9()
	{
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	@Override
	public void init(float x, float y, float angle)
	{
		super.init(x, y, angle);
		
		// 设置速度
		vx = (float) (Math.cos(T3Math.DegToRad(angle)))* 2;
		vy = (float) (-Math.sin(T3Math.DegToRad(angle)))* 2;
		jiaSuBeiShu = 1;
	}
	
	@Override
	public void paint(Graphics g)
	{
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle+90, -1);
	}
	
	@Override
	public void update()
	{
		vx = (float) (Math.cos(T3Math.DegToRad(angle)))* 3;
		vy = (float) (-Math.sin(T3Math.DegToRad(angle)))* 3;
		_x += GameConst.scalePosX(vx*jiaSuBeiShu);
		_y += GameConst.scalePosY(vy*jiaSuBeiShu);
		// The multiplier grows with frame time. After lastTime totals 500 it is 1 + 0.002*500 = 2,
		// so each step moves twice as far as the first.
		jiaSuBeiShu+=0.002*MainGame.lastTime();
	}
}
