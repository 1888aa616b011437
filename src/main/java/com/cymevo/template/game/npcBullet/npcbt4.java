/*
 * Enemy bullet that moves along the given angle at 10 units per update, then at a third of that
 * speed once it is more than 150 units from its launch point. The launch point is stored in init
 * so update can measure the distance.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt4 extends npcBulletBase {
	private float yuanX,yuanY;
	private Image im = t3.image("44");
	public npcbt4(){
		//加载图片
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		yuanX = _x;
		yuanY = _y;
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 10;
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 10;
	}
	
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle + 90, -1);
	}
	
	public void update() {
		//刚开始时子弹运动
		if(T3Math.getLength(yuanX, yuanY, _x, _y) <= 150){
			_x += GameConst.scalePosX(vx);
			_y += GameConst.scalePosY(vy);
			//超出距离后减速移动
		}else if(T3Math.getLength(yuanX, yuanY, _x, _y) > 150){
			_x += GameConst.scalePosX(vx / 3);
			_y += GameConst.scalePosY(vy / 3);
		}
	}
}
