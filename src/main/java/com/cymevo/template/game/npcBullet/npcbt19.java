/*
 * Enemy bullet whose per-update step comes from the init angle argument: that value on y, and a
 * fifth of it on x. From the 120th update on it adds an ever-growing extra v to both axes.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt19 extends npcBulletBase {
	private int time;
	private float v; 
	private Image im = t3.image("33");
	public npcbt19(){
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}

	public void init(float x, float y, float angle) {
		super.init(x, y, 0);
		// The angle argument is stored as the vertical step, and super.init is given 0 instead.
		this.vy = angle;
		time = 0;
		v = 0;
	}
	
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	public void update() {
		_x += GameConst.scalePosX(vy/5+v);
		_y += GameConst.scalePosY(vy+v);
		time++;
		// From here on, v grows by 0.001 times MainGame.lastTime() on each call, with no upper
		// limit.
		if(time >= 120){
			v += 0.001f*MainGame.lastTime();
		}
		//速度慢慢变快
	}
}
