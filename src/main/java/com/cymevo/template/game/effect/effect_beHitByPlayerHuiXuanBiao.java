/*
 * Plays a hit animation at triple scale and half alpha. Once the animation reports its end, it
 * fades the effect out and marks it destroyed.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;
import com.zalbenia.model.CallbackVo;

/**
 * 被玩家的回旋镖击中时的特效
 */
public class effect_beHitByPlayerHuiXuanBiao extends effectBase {
	private Colour color;
	private boolean playEnd=false;

	public effect_beHitByPlayerHuiXuanBiao() {
		fa=new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYERBT_HUIXUANBIAO), 100,0);
		fa.onPlayEnd=new CallbackVo(){
			@Override
			public void execute(Object... params){
				// The callback only sets a flag; update does the fade on later frames.
				playEnd=true;
			}
		};
		color = new Colour();
	}

	@Override
	public void init(float x, float y) {
		super.init(x, y);
		// 颜色
		playEnd=false;
		color.setAlpha(0.5f);
	}

	@Override
	public void paint(Graphics g) {
		fa.paintf(g, _x, _y,0.5f,0.5f, 3f, 3f, 0,color.d_argb);
	}

	@Override
	public void update() {
		if(playEnd){
			float _alpha = color.getAlpha();
			// From 0.5, alpha reaches zero after 500 units of MainGame.lastTime().
			_alpha -= 0.001f * MainGame.lastTime();
	
			if (_alpha < 0f) {
				_alpha = 0f;
				isDestroy = true;
			}
			color.setAlpha(_alpha);
		}
	}
}
