/*
 * Enemy bullet with two phases. For 30 updates it creeps at 2 units per update along the given
 * angle. It then recomputes its velocity at 3 units and multiplies it by a factor that ramps up to
 * 1.5. status selects the phase, and statustime counts the first phase.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt7 extends npcBulletBase {
	/**
	 * Multiplier for the phase-1 step. It starts at 1 in init and is held at 1.5 at most.
	 */
	private float jiaSuBeiShu;//加速倍数
	private int status;//状态
	private int statustime;//状态时间
	private Image im = t3.image("44");
	public npcbt7(){
		//加载图片
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 2;
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 2;
		status = 0;
		statustime = 0;
		jiaSuBeiShu = 1;
	}
	
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, -1, -angle + 90, -1);
	}
	
	public void update() {
		if(status == 0){
			//移动规则效果
			_x += GameConst.scalePosX(vx);
			_y += GameConst.scalePosY(vy);
			statustime++;
			// statustime only advances in phase 0, so the switch happens on the 30th update.
			if(statustime >= 30){
				status = 1;
			}
		}else if(status == 1){
			// These are recomputed from angle on every update, so the phase-1 speed is 3 times
			// jiaSuBeiShu, for example 4.5 once the cap is reached.
			vx = (float) Math.cos(T3Math.DegToRad(angle)) * 3;
			vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 3;
			_x += GameConst.scalePosX(vx*jiaSuBeiShu);
			_y += GameConst.scalePosY(vy*jiaSuBeiShu);
			if(jiaSuBeiShu >= 1.5f){
				jiaSuBeiShu = 1.5f;
			}else{
				jiaSuBeiShu += 0.002*MainGame.lastTime();
			}
		}
	}
}
