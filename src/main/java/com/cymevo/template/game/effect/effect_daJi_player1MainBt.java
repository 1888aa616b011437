/*
 * Plays the PLAYER1_MAINBT hit sequence once at natural size and destroys itself from the end
 * callback. Unlike the other hit effects here, it draws with whatever blend mode is already set.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3window.Graphics;
import com.zalbenia.model.CallbackVo;

public class effect_daJi_player1MainBt extends effectBase {
	public effect_daJi_player1MainBt() {
		fa=new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER1_MAINBT), 80,0);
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
		fa.paintf(g,_x,_y, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);

	}
}
