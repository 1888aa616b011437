/*
 * Draws one laser-hit frame, picking the frenzy or normal image set by isFrenzy with frameIndex
 * appended to the name. It uses particle blending and flags itself destroyed inside paint, so it
 * appears for a single paint.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class EffectLaserHit extends effectBase {
	public int  frameIndex;
	public boolean isFrenzy; 	//是否是狂暴状态
	@Override
	public void paint(Graphics g) {
	    
	    g.setBlend(Graphics.BM_PARTICLE);
	    
	    if(isFrenzy)
	    	g.drawImagef(t3.image("effect_jiGuangbaoZou" + frameIndex), _x, _y, 0.5f, 0.5f, 1f, 1f, 0,-1);
	    else
	    	g.drawImagef(t3.image("effect_jiGuang" + frameIndex), _x, _y, 0.5f, 0.5f, 1f, 1f, 0,-1);
	    
	    // The blend mode is restored so that later draws are not drawn as particles.
	    g.setBlend(Graphics.BM_NORMAL);
	    isDestroy = true;
	}
	
	@Override
	public  void update()
	{//只绘制一次就销毁
	}
}
