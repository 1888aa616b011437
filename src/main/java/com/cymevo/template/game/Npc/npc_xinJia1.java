/*
 * Enemy with hp 1, worth one coin, that flies straight along the heading given at construction.
 * Angle 0 makes vy positive, so _y grows, and paint turns the sprite by the same angle.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npc_xinJia1 extends NpcBase{

	private float vy;//y方向位移
	private float vx;//x方向位移
	public npc_xinJia1(float x, float y, float _angle)
	{
		this.coinCount = 1;//金币数量
		this.coinValue = 2;//金币价值
		hp = 1;
		this._x = x;
		this._y = y;
		angle=_angle;
		im = t3.image("npc_coin");

		vy = (float) Math.cos(T3Math.DegToRad(angle)) * 7;//y方向位移
		vx = -(float) Math.sin(T3Math.DegToRad(angle)) * 7;//x方向位移

		imHeight = im.getHeight();
		imWidth = im.getWidth();
		this.bigOrSmall = 2;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, this._x, this._y, 0.5f, 0.5f, 1, 1, this.angle, -1);
	}

	@Override
	public void update() {
		_x += GameConst.scalePosX(vx);
		_y += GameConst.scalePosY(vy);
		// Speed is 7 only for the first frame; from then on the same heading is reused at speed 4.
		vy = (float) Math.cos(T3Math.DegToRad(angle)) * 4;//y方向位移
		vx = -(float) Math.sin(T3Math.DegToRad(angle)) * 4;//x方向位移

		super.update();
	}

}
