/*
 * Base for visual effects. init resets isDestroy and the position and starts fa when one exists;
 * the default paint draws fa centered with particle blending, so a subclass without fa must
 * override paint. cleanup stops fa, and width and height are reported as 0.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.GameObject;

public abstract class effectBase extends GameObject {
	protected FrameAnimation fa;
	public void init(float x,float y){
		isDestroy=false;
		_x=x;
		_y=y;
		if (fa!=null) {
			 // This runs on each init, so a reused effect starts its animation again.
			 fa.play(true);
		}
	}
	
	@Override
	public void paint(Graphics g)
	{		
		g.setBlend(Graphics.BM_PARTICLE);
		// fa is dereferenced without a check here, unlike in init and cleanup.
		fa.paintf(g, _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.setBlend(Graphics.BM_NORMAL);
	}
	
	@Override
	public  void update()
	{		
		
	}

	@Override
	public void cleanup(){
		if (fa != null)
			fa.stop(-1);//effect销毁后要同时停止animation
	};

	@Override
	public float getWidth()
	{
		return 0;
	}
	
	@Override
	public float getHeight()
	{
		return 0;
	}
}
