/*
 * Enemy bullet that ignores the init angle. It starts moving along y at 12 units per update, slows
 * with MainGame.lastTime(), and spins while it moves.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npcbt6 extends npcBulletBase {
	private Image im = t3.image("88");
	public npcbt6(){
		//加载图片
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	public void init(float x, float y, float angle) {
		super.init(x, y, 0);
		// vx holds the vertical speed here. update never clamps it, so it can drop below zero and
		// the motion reverses.
		vx = 12;
	}
	
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, angle, -1);
	}
	
	public void update() {
		_y += GameConst.scalePosY(vx);
		vx -= 0.0085*MainGame.lastTime();
		angle += 0.3f*MainGame.lastTime();
	}
}
