/*
 * Plays the big bomb frame sequence once at double scale with particle blending, then destroys
 * itself when the animation's end callback fires.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3window.Graphics;
import com.zalbenia.model.CallbackVo;

public class effect_bombBig extends effectBase {
	public effect_bombBig() {
		fa=new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.BOMB_BIG), 100,0);
		fa.stopRenderOnComplete=true;
		fa.onPlayEnd=new CallbackVo(){
			@Override
			public void execute(Object... params){
				isDestroy=true;
			}
		};
	}

	@Override
	public void paint(Graphics g) {
		g.setBlend(Graphics.BM_PARTICLE);
		fa.paintf(g, _x,_y, 0.5f, 0.5f, 2, 2, 0, 0xFFFFFFFF);
		// Normal blending is restored so later draws are not affected by the particle mode.
		g.setBlend(Graphics.BM_NORMAL);
	}
}
