/*
 * Full-screen 480x854 layer that hands drawing and updating of the behind-the-scene effects to
 * effectManager. While the game is paused it skips updates but keeps painting, so effects stay
 * frozen on screen.
 */
package com.cymevo.template.Layer;

import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.effect.effectManager;

/**
 * 特效层（背后）
 */
public class BehindEffectLayer extends Layer {
	
	/**
	 * 构造函数
	 */
	public BehindEffectLayer(){	
		super(0, 0, 480, 854,0, 0);
	}
	
	/**
	 * 绘图函数
	 * @param g
	 */
	public void paint(Graphics g) {
		effectManager.paintBehind(g);
	}
	
	/**
	 * 进行特效游戏计算
	 */
	public void upDate() {
		if (!Game.getInstance().isPaused()) {
			effectManager.updateBehind();
		}
	};

}
