/*
 * Full-screen 480x854 layer that forwards painting and updating of the front effects to
 * effectManager, freezing effect updates while the game is paused but still drawing them.
 */
package com.cymevo.template.Layer;

import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.effect.effectManager;

/**
 * 特效层(前)
 */
public class EffectLayer extends Layer {
	
	/**
	 * 构造函数
	 */
	public EffectLayer(){	
		super(0, 0, 480, 854,0, 0);
	}
	
	/**
	 * 绘图函数
	 * @param g
	 */
	public void paint(Graphics g) {
		effectManager.paint(g);
	}
	
	/**
	 * 进行特效游戏计算
	 */
	public void upDate() {
		if (!Game.getInstance().isPaused()) {
			effectManager.update();
		}
	};

}
