/*
 * Shows the big bomb frame sequence at 1.5 scale with particle blending. It destroys itself when
 * that animation's end callback fires.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3window.Graphics;
import com.zalbenia.model.CallbackVo;

public class effect_playerBeHitted extends effectBase {
	public effect_playerBeHitted() {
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
		fa.paintf(g,_x,_y, 0.5f, 0.5f, 1.5f, 1.5f, 0, 0xFFFFFFFF);
		// Normal blending is restored immediately after this one draw.
		g.setBlend(Graphics.BM_NORMAL);
	}
}
