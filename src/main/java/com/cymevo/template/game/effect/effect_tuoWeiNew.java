/*
 * Draws a small image with a little random horizontal jitter, shrinking and fading it on each
 * update until it disappears.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.tt;

public class effect_tuoWeiNew extends effectBase {
	private Image im;
	private float size;
	private float range;
	private Colour color;
	public effect_tuoWeiNew() {
		im=t3.image("effect_tuoWeiNew");
		color = new Colour(0xFFFFFFFF);
	}
	@Override
	public void init(float x, float y) {
		// 初始化 尺寸
		size=0.5f;
		// 初始化 颜色
		color.setARGB(0xFFFFFFFF);
		// Math.abs(r % 4) - 2 shifts x by -2, -1, 0 or 1.
		range=Math.abs(tt.r.nextInt()%4)-2;
		isDestroy=false;
		_x=range+x;
		_y=y;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f,0.5f, size, size, 0, color.d_argb);		
	}

	@Override
	public void update() {		
		// 逐渐变透明
		float _alpha = color.getAlpha();
		_alpha -= 0.0015f * MainGame.lastTime();
		if (_alpha < 0f) {
			_alpha = 0f;
			isDestroy = true;
		}
		color.setAlpha(_alpha);
		//尺寸缩小
		size-=0.0015f*MainGame.lastTime();
		if(size<0f){
			isDestroy=true;
		}
	}

}
