/*
 * A player projectile that flies straight out, slows to a stop, then homes back on the player and
 * disappears on reaching them. init records the launch point and sets the speed. update runs a
 * three-state machine on status, leaves an afterimage trail while the projectile is fast, and
 * clears any enemy bullets it touches. As a penetrating bullet with unlimited hits, it can damage
 * each NPC once per hitInterval instead of being destroyed on contact.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.effect.effectbh_huanYing;
import com.cymevo.template.game.npcBullet.npcBulletBase;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.player.Player;

public class Player3Missile extends PenetrateBullet {
	private Image im;
	private float angleOfPaint;
	private int status;// 0直线飞出 1减速 2追击玩家
	private float speed;
	private float yuanX, yuanY;

	public Player3Missile() {
		im = t3.image("playerBt_huiXuan");
		imWidth = im.getHeight();
		imHeight = im.getWidth();

		damage = 5f;
		// hitInterval is in milliseconds, because the manager compares it with the
		// System.currentTimeMillis gap between hits on the same NPC.
		hitInterval = 1000;
	}

	public void init(float x, float y, float angle, float vx, float vy,
			Player player) {
		super.init(x, y, angle, vx, vy, player);
		yuanX = x;
		yuanY = y;
		status = 0;// 初始阶段沿发射角直线飞出
		if (!player.isFrenzy()) {
			speed = 10f;
		} else {
			speed = 15f;
		}
		// Angle is in degrees and the y part is negated, so 90 degrees gives (0, -speed), which
		// moves toward smaller y.
		this.vx = (float) Math.cos(T3Math.DegToRad(angle)) * speed;
		this.vy = -(float) Math.sin(T3Math.DegToRad(angle)) * speed;

		// The manager treats 0xffffff as unlimited and never decrements it, so hitting NPCs never
		// destroys this missile.
		availableHits = 0xffffff;
	}

	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1f, 1f, angleOfPaint, -1);
	}

	public void update() {
		angleOfPaint += MainGame.lastTime() * 2;

		if (speed > 1f) {
			effectbh_huanYing ef = (effectbh_huanYing) effectManager
					.createBehind(effectManager.EffectType.TYPE2, _x, _y);
			ef.setup(im, 1, 0f);
		}

		npcBulletManager.checkEliminate(this);// 消除碰到的敌方子弹

		if (status == 0) {// 直线飞出
			_x += vx;
			_y += vy;

			vx = (float) Math.cos(T3Math.DegToRad(angle)) * speed;
			vy = -(float) Math.sin(T3Math.DegToRad(angle)) * speed;

			// The missile switches to slowing once it is 120 units from the launch point stored in
			// init.
			if (T3Math.getLength(_x, _y, yuanX, yuanY) >= 120) {
				status = 1;
			}
		} else if (status == 1) {// 减速为0
			_x += vx;
			_y += vy;

			// Speed falls by 0.01 per unit of frame time: at 16 per frame it drops 0.16 per
			// update, so from 10 it stops after about 63 updates.
			speed -= MainGame.lastTime()*0.01f;

			vx = (float) Math.cos(T3Math.DegToRad(angle)) * speed;
			vy = -(float) Math.sin(T3Math.DegToRad(angle)) * speed;

			if (speed <= 0) {
				status = 2;
				speed = 0;
			}
		} else if (status == 2) {// 追击玩家
			speed += MainGame.lastTime()*0.01f;
			if (speed >= 10) {
				speed = 10;
			}

			// The heading is recomputed on each update so the missile tracks a moving player, and
			// speed regrows at the same rate up to 10.
			angle = T3Math.getAngle(_x, _y, player.getX(), player.getY());

			vx = (float) Math.cos(T3Math.DegToRad(angle)) * speed;
			vy = -(float) Math.sin(T3Math.DegToRad(angle)) * speed;

			_x += vx;
			_y += vy;

			if (T3Math.getLength(_x, _y, player.getX(), player.getY()) <= 10f) {
				isDestroy = true;
			}
		}

	}

	public void playOnHitEffect(NpcBase npc) {
		effectManager.create(effectManager.EffectType.TYPE17, npc.getX(),
				npc.getY());
	}

	public boolean hitCheck(npcBulletBase bt) {
		// This is an axis-aligned box overlap: with imWidth 20 and an enemy bullet width of 10,
		// the centres must be less than 15 apart on x, and likewise on y.
		return Math.abs(_x - bt.getX()) < (imWidth + bt.getWidth()) * 0.5f
				&& Math.abs(_y - bt.getY()) < (imHeight + bt.getHeight()) * 0.5f;
	}
}
