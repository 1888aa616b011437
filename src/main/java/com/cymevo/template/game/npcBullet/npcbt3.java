/*
 * Enemy bullet that moves at 10 units per update until it is more than 150 units from its launch
 * point, then at half speed. Its angle keeps growing with MainGame.lastTime(). Velocity is fixed
 * in init, so the spin only changes how the bullet is drawn.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt3 extends npcBulletBase {
	//原点坐标
	private float yuanX,yuanY;
	private Image im = t3.image("npcBt_jianSu");
	public npcbt3(){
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
			_x += GameConst.scalePosX(vx / 2);
			_y += GameConst.scalePosY(vy / 2);
		}
		// Only the drawn rotation changes. vx and vy were set once in init, so the path stays
		// straight.
		angle += 0.2 * MainGame.lastTime();
	}
}
