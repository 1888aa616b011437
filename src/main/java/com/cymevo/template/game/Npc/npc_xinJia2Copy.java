/*
 * The same enemy as npc_xinJia2, with the same sprite choice, start velocity and 533.75 trigger,
 * except that angle decreases by 3 per update. The curve therefore bends to the opposite side.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npc_xinJia2Copy  extends NpcBase {
	private float type_;
	private float angle;
	private float speed;
	private float vy;
	private float vx;
	public npc_xinJia2Copy(float x,float y,float _type)
	{
		coinCount = 1;
		coinValue = 2;
		hp = 1;
		_x = x;
		_y = y;		
		type_ = _type;
		angle = 0;
		if(type_ == 0)
		{
			im = t3.image("npc_coin");	
		}
		else if(type_ == 1)
		{
			im = t3.image("npc_coin_3");
		}		
		else if(type_ == 2)
		{
			im = t3.image("npc_coin_4");
		}
		speed = 7.0f;
		vy = (float) Math.cos(T3Math.DegToRad(angle))*speed;
		vx = (float)-Math.sin(T3Math.DegToRad(angle))*speed;
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		bigOrSmall = 2;
	}
	
	@Override
	public void paint(Graphics g)
	{
		g.drawImagef(im, _x, _y, 0.5f,0.5f,1f,1f,angle, -1);
	}
	
	@Override
	public  void update()
	{
	   	_x += GameConst.scalePosX(vx);
	   	_y += GameConst.scalePosY(vy);
	   	
	   	vy = (float) Math.cos(T3Math.DegToRad(angle))*speed;
		vx = (float)-Math.sin(T3Math.DegToRad(angle))*speed;
	   	
	   	if(_y>=533.75f)   //到达该高度后开始反向旋转转向
	   	{
	   		// A negative angle makes -sin positive, so vx becomes positive and the coin drifts
	   		// toward increasing x, unlike npc_xinJia2.
	   		angle -= 3;
	   		// The inner Math.abs keeps the slowdown symmetric for negative angles: angle -45 gives
	   		// 7*45/90 = 3.5.
	   		speed = 7f*(Math.abs(90 - Math.abs(angle))/90f);//转角越接近90度，速度越小
	   	}
	   	super.update();
	}
}
