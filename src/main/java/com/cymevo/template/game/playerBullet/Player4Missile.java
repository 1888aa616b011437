/*
 * A straight-flying missile with a fixed speed of 10 along its angle, drawn with the particle
 * blend mode. Frenzy at fire time doubles its step, and it is destroyed on leaving a play area
 * padded by 120 units on each side.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;

public class Player4Missile extends playerBulletBase {
	private Image im;

	public Player4Missile() {
		im = t3.image("player4Bt_angleChange");
		imHeight = im.getHeight() * 0.7f;
		imWidth = im.getWidth() * 0.8f;

		damage = 1f;
	}

	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		super.init(x, y, angle, vx, vy, player);

		// The passed vx and vy are replaced: angle 0 gives (0, 10) and angle 90 gives (-10, 0).
		this.vx = -(float) Math.sin(T3Math.DegToRad(angle)) * 10f;
		this.vy = (float) Math.cos(T3Math.DegToRad(angle)) * 10f;

	}

	public void paint(Graphics g) {
		g.setBlend(Graphics.BM_PARTICLE);
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1f, 1f, angle, -1);
		// The blend mode is restored so later draws use normal mode.
		g.setBlend(Graphics.BM_NORMAL);

	}

	public void update() {
		if (isFrenzy) {
			this._x += vx * 2f;
			this._y += vy * 2f;
		} else {
			this._x += vx;
			this._y += vy;
		}

		if (_y >= 854 || _x < -120 || _x > 600 || _y <= 0) {
			isDestroy = true;
		} else if(isDestroy){
			effectManager.create(effectManager.EffectType.TYPE4, _x, _y);
		}

	}

	public void playOnHitEffect(NpcBase npc) {
	}

}
