package com.cymevo.template.game.prop;

import com.cymevo.template.game.GameObject;
import com.cymevo.template.game.player.Player;

/**
 * Pooled pickup. Instances are reused, so per-pickup state must be reset in init and not only in
 * constructors.
 */
public abstract class propBase extends GameObject {
	protected float imWidth, imHeight;

	public void init(float x, float y) {
		// A reused instance can come back from the pool still flagged as destroyed.
		isDestroy = false;
		_x = x;
		_y = y;
	}

	/** 
	 * @Description: 玩家拾取道具
	 * @param player       
	 */
	public abstract void onHit(Player player);

	@Override
	public float getWidth() {
		return imWidth;
	}

	@Override
	public float getHeight() {
		return imHeight;
	}

	@Override
	public void cleanup() {

	}
}
