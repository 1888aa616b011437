/*
 * Draws a twinkle effect of five stars at random spots inside a w by h area centred on the layer
 * position. Each star waits a random delay, then shows and fades as its alpha falls, and once the
 * alpha goes negative it gets a new random spot, size, angle and delay. The parallel arrays hold
 * one star per index, 0 to 4.
 */
package com.cymevo.template.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import java.util.Random;

public class effectStar extends Layer{
	/**
	 * Parallel per-star arrays, indexed 0 to 4.
	 */
	private int[] effDelay = new int[5];
	private int[] effAlpha = new int[5];
	private float[] effPosX = new float[5];
	private float[] effPosY = new float[5];
	private float[] effScale = new float[5];
	private float[] effAngle = new float[5];
	private Image im_star;
	Random rdm = new Random();
	private float _w = 0;
	private float _h = 0;
	
	public effectStar(float x,float y,float w,float h) {
		super(x, y, w, h, 0.5f, 0.5f);
		im_star = t3.image("effectStar");
		_w = w;
		_h = h;
		for(int i=0; i<5; i++){
			effPosX[i] = rdm.nextFloat()*_w+x()-_w/2.0f;
			effPosY[i] = rdm.nextFloat()*_h+y()-_h/2.0f;
			// Scale falls between 0.5 and 1.0, and the starting alpha follows it; scale 0.8 gives
			// alpha 204.
			effScale[i] = rdm.nextFloat()*0.5f+0.5f;
			effAlpha[i] = (int) (effScale[i] *255);
			effAngle[i] = rdm.nextInt(90);
			// Each star waits between 1000 and 2999 time units before it appears.
			effDelay[i] = rdm.nextInt(2000)+1000;
		}
	}
	
	public void paint(Graphics g) {
		for(int i=0; i<5; i++){
			// A star is drawn only after its delay has gone negative and while its alpha is still
			// non-negative; the alpha goes into the top byte of a white colour.
			if(effDelay[i]<0 && effAlpha[i]>=0)
				g.drawImagef(im_star, effPosX[i], effPosY[i], 0.5f, 0.5f, effScale[i], effScale[i],effAngle[i], effAlpha[i]<<24|0x00ffffff);
		}
	}
	
	// 延时结束后星星逐渐淡出，完全消失后随机重置
	public void upDate() {
		for(int i=0; i<5; i++){
			if(effDelay[i] >=0){
				effDelay[i] -= MainGame.lastTime();
			}else if(effAlpha[i]>=0){
				// Each update removes `lastTime()`/6, so a full alpha of 255 fades over about 6 ×
				// 255 = 1530 time units.
				effAlpha[i] -= (MainGame.lastTime()/6);
			}else{
				// A negative alpha marks the star as finished, so it is re-randomised exactly as
				// in the constructor.
				effPosX[i] = rdm.nextFloat()*_w+x()-_w/2.0f;
				effPosY[i] = rdm.nextFloat()*_h+y()-_h/2.0f;
				effScale[i] = rdm.nextFloat()*0.5f+0.5f;
				effAlpha[i] = (int) (effScale[i] *255);
				effAngle[i] = rdm.nextInt(90);
				effDelay[i] = rdm.nextInt(2000)+1000;
			}
		}
	}
}
