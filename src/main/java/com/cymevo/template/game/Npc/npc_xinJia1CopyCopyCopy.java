/*
 * Enemy with hp 1, worth one coin, that drops by a scaled 7 units each frame. It is drawn
 * unrotated with one of three coin images chosen by the type value 0, 1 or 2.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npc_xinJia1CopyCopyCopy extends NpcBase{

	private float type_;
	public npc_xinJia1CopyCopyCopy(float x, float y, float _type)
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

		imHeight = im.getHeight();
		imWidth = im.getWidth();
		this.bigOrSmall = 2;
	}

	@Override
	public void paint(Graphics g) {

		g.drawImagef(im, this._x, this._y, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public void update() {
		// Fixed step per frame, not scaled by frame time.
		_y += GameConst.scalePosY(7);
		super.update();
	}

}
