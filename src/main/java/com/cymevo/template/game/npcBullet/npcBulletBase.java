/*
 * Shared base for enemy bullets, which the manager reuses through ObjectPool: init clears the
 * destroy flag and sets position and angle, and the hit size comes from imWidth and imHeight.
 */
package com.cymevo.template.game.npcBullet;

import com.cymevo.template.game.GameObject;

public abstract class npcBulletBase extends GameObject {
	protected float imWidth, imHeight;
	protected float vx, vy;
	protected float angle;

	public void init(float x, float y, float angle) {
		isDestroy = false;
		_x = x;
		_y = y;
		this.angle = angle;
	}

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
