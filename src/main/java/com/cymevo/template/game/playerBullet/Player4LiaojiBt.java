/*
 * A straight-flying player bullet whose direction comes from angle and whose per-axis speeds come
 * from vx and vy. Frenzy at fire time doubles its step, and it is destroyed on leaving the 480 by
 * 854 area.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;

public class Player4LiaojiBt extends playerBulletBase {
	private Image im;

	public Player4LiaojiBt() {
		im = t3.image("playerBt_LJ_angle_v");
		imHeight = im.getHeight() * 0.7f;
		imWidth = im.getWidth() * 0.8f;

		damage = 1f;
	}

	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		super.init(x, y, angle, vx, vy, player);

		// Angle 0 gives (0, vy) and angle 90 gives (-vx, 0), so the passed vx and vy scale each
		// axis.
		this.vx = -(float) Math.sin(T3Math.DegToRad(angle)) * vx;
		this.vy = (float) Math.cos(T3Math.DegToRad(angle)) * vy;
	}

	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1f, 1f, angle, -1);
	}

	public void update() {

		if (isFrenzy) {
			this._x += vx * 2f;
			this._y += vy * 2f;
		} else {
			this._x += vx;
			this._y += vy;
		}

		if (_y >= 854 || _x < 0 || _x > 480 || _y <= 0) {
			isDestroy = true;
		} else if(isDestroy){
			effectManager.create(effectManager.EffectType.TYPE4, _x, _y);
		}
	}

	public void playOnHitEffect(NpcBase npc) {
	}

}
