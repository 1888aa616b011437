/*
 * Keeps three ready-built hit animations, and each init points the base fa at one of them
 * according to the current player's state. paint draws whichever animation fa holds, with particle
 * blending.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.model.CallbackVo;
import com.zalbenia.star2015.tt;

public class effect_daJi_player2MainBt extends effectBase {
	/**
	 * This one callback is shared by all three animations, so whichever one is playing ends the
	 * effect when it finishes.
	 */
	private CallbackVo onPlayEnd=new CallbackVo(){
		@Override
		public void execute(Object... params){
			isDestroy=true;
		}
	};
	private FrameAnimation fa_normal=new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER2_MAINBT_NORMAL), 80,0);
	private FrameAnimation fa_jinji,fa_baozou;
	public effect_daJi_player2MainBt() {
		fa_normal.stopRenderOnComplete=true;
		fa_normal.onPlayEnd=onPlayEnd;
		fa_jinji=new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER2_MAINBT_JINJI), 80,0);
		fa_jinji.stopRenderOnComplete=true;
		fa_jinji.onPlayEnd=onPlayEnd;
		fa_baozou=new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER2_MAINBT_BAOZOU), 80,0);
		fa_baozou.stopRenderOnComplete=true;
		fa_baozou.onPlayEnd=onPlayEnd;
	}

	@Override
	public void init(float x, float y) {
		// 选择播放哪个动画效果，根据狂暴状态和玩家火力等级
		if(Player.currentPlayer!=null){
			// Frenzy overrides fire power: a frenzied player always gets fa_baozou. Otherwise a
			// fire power level below 5 gives fa_normal, and 5 or more gives fa_jinji.
			if(!Player.currentPlayer.isFrenzy()){//没狂暴状态
				if(tt.getFirePowerLevel()<5){
					fa=fa_normal;
				}else{
					fa=fa_jinji;
				}
			}else{//狂暴状态
				fa=fa_baozou;
			}
		}
		super.init(x, y);
	}
	
	@Override
	public void paint(Graphics g) {
		if(fa!=null){
			g.setBlend(Graphics.BM_PARTICLE);
			fa.paintf(g,_x,_y, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
			g.setBlend(Graphics.BM_NORMAL);
		}
	}

	@Override
	public void cleanup() {
		super.cleanup();
		// Clearing fa makes paint skip drawing until a later init selects an animation again.
		fa=null;
	}
}
