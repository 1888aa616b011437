/*
 * A miss marker that shows the "ziDanMis" image at full size for the first 9 updates. It then
 * shrinks with frame time until its size reaches 0 and it is destroyed.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class effect16_ziDanMiss extends effectBase {
	private float size;
	private int   time;
	private Image im = t3.image("ziDanMis");
	@Override
	public void init(float x, float y){
		super.init(x, y);
		size = 1.0f;		
		time = 0;
	}
	
	@Override
	public void paint(Graphics g)
	{		
		g.drawImagef(im,_x,_y,0.5f,0.5f,size,size,0.0f,-1);
	}
	
	@Override
	public  void update()
	{	
		time++;
		// Shrinking starts on the 10th update. With a lastTime() of 16, size drops 0.0192 per
		// update and is gone after about 53 more.
		if(time >= 10)
		{
			size -= 0.0012f*MainGame.lastTime();
			if(size <= 0)
			{
				isDestroy = true;
			}
		}
	}
}
