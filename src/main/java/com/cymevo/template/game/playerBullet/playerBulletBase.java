package com.cymevo.template.game.playerBullet;

import com.cymevo.template.game.GameObject;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.player.Player;

public abstract class playerBulletBase extends GameObject {
	protected float vx;
	protected float vy;
	public float damage;// 伤害
	protected float angle;
	protected Player player;
	protected float imHeight;
	protected float imWidth;
	protected boolean isFrenzy;
	
	protected playerBulletBase() {
	}

	/**
	 * player must not be null. Frenzy is fixed at fire time, and resetting isDestroy lets pooled
	 * bullets be reused.
	 */
	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		this._x = x;
		this._y = y;
		this.angle = angle;

		this.vx = vx;
		this.vy = vy;

		this.player = player;
		
		isFrenzy = player.isFrenzy();

		isDestroy = false;
	}

	public float getWidth() {
		return imWidth;
	}
	
	public float getHeight() {
		return imHeight;
	}

	/**
	 * Drops the player reference so a pooled bullet does not keep it.
	 */
	public void cleanup() {
		this.player = null;
	}

	public abstract void playOnHitEffect(NpcBase npc);// 打中效果，由子弹自行设置
}
