/*
 * Enemy with hp 1, worth one coin, that flies down-left at speed 7 on a 20-degree heading. Once
 * past y 533.75 it turns 4 degrees a frame until the heading reaches 160, then keeps flying
 * up-left. Velocity changes only while turning, and every frame adds the scaled vx and vy to the
 * position before super.update.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npc_jinBi_xiaGuanWan extends NpcBase{

	private float type_;
	private Image im;
	private float speed;
	private float vy;//y方向位移
	private float vx;//x方向位移
	/**
	 * 0为直行，1为转向，2为转向结束
	 */
	private int status;
	public npc_jinBi_xiaGuanWan(float x, float y, float _type)
	{
		this.coinCount = 1;//金币数量
		this.coinValue = 2;//金币价值
		hp = 1;
		this._x = x;
		this._y = y;
		type_=_type;
		if (type_ == 0) {
			im = t3.image("npc_coin");
		} else if (type_ == 1)
		{
			im = t3.image("npc_coin_3");
		} else if (type_ == 2)
		{
			im = t3.image("npc_coin_4");
		}

		speed = 7;
		angle = 20;
		vy = (float) Math.cos(T3Math.DegToRad(angle)) * speed;//y方向位移
		vx = -(float) Math.sin(T3Math.DegToRad(angle)) * speed;//x方向位移
		status = 0;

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

		if (status == 0) {
			if (this._y >= 533.75f) {
				status = 1;
			}
		} else if (status == 1) {
			// Speed tracks the heading's distance from 90 and is taken before the turn: 7 at 20,
			// about 0.2 at 88, and 6.6 from 156, so it slows, reverses and speeds up in a U-turn.
			speed = 7 * (Math.abs(Math.abs(angle) - 90) / 70f);
			angle += 4;
			if (angle >= 160) {
				angle = 160;
				status = 2;
			}
			vy = (float) Math.cos(T3Math.DegToRad(angle)) * speed;//y方向位移
			vx = -(float) Math.sin(T3Math.DegToRad(angle)) * speed;//x方向位移

		}
		_x += GameConst.scalePosX(vx);
		_y += GameConst.scalePosY(vy);

		super.update();
	}

}
