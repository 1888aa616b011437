/*
 * Player 1's homing missile, run by a small state machine in update(). It first flies out 200 from
 * its launch point, then asks NpcManager for any NPC and steers straight at it. When that target
 * is gone it picks again, up to maxTargetTimes acquisitions. After that it enters STATIC_LEAVE,
 * which no branch handles, so it keeps its last heading.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.effect.effect10_playerBtLianSuo;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;

public class Player1Missile extends playerBulletBase {

	private static final int STATIC_START_MOVE = 0;
	private static final int STATIC_FINE_TARGET = 1;
	private static final int STATIC_GOTO_TARGET = 2;
	private static final int STATIC_LEAVE = 3;

	/**
	 * Counts how many targets have been acquired, not how many hits have landed.
	 */
	private int getTargetTimes;
	private int maxTargetTimes = 4;

	private int statue;
	private float yuanX;
	private float yuanY;

	private Image im;
	private NpcBase target = null;

	public Player1Missile() {
		super();
		im = t3.image("playerBt_lianSuo");
		damage = 2;
	}

	@Override
	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		super.init(x, y, angle, vx, vy, player);
		statue = STATIC_START_MOVE;
		getTargetTimes = 0;
		yuanX = _x;
		yuanY = _y;
	}

	@Override
	public void paint(Graphics g) {
		// The x scale is -1 and the rotation is -angle, which mirrors the image to match the
		// cos/sin heading used in update().
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, -1, 1, -angle, -1);
	}

	@Override
	public void update() {

		if (statue == STATIC_START_MOVE) {
			// While still in the launch phase the missile flies on the angle given at init;
			// (yuanX, yuanY) is the launch point saved in init.
			if (T3Math.getLength(_x, _y, yuanX, yuanY) >= 200) {// 出去200距离了
				statue = STATIC_FINE_TARGET;
			}
		} else if (statue == STATIC_FINE_TARGET) {
			// getAnyNpc may return null. In that case the state stays unchanged, and the missile
			// keeps flying and retries on the next update.
			target = NpcManager.getAnyNpc();
			if (target != null) {
				statue = STATIC_GOTO_TARGET;
				getTargetTimes++;
			}
		} else if (statue == STATIC_GOTO_TARGET) {
			if (target != null && !target.isDestroy) {
				// 如果目标，距离很近了，就直接跳到目标身上
				if (T3Math.getLength(_x, _y, target.getX(), target.getY()) <= 20) {
					_x = target.getX();
					_y = target.getY();
					return;
				} else {
					angle = T3Math.getAngle(_x, _y, target.getX(), target.getY());
				}
			} else {
				// A lost or destroyed target sends it back to searching until four targets have
				// been used up.
				if (getTargetTimes >= maxTargetTimes) {
					statue = STATIC_LEAVE;
				} else {
					statue = STATIC_FINE_TARGET;
				}
			}
		}

		// Speed is 20 per update. Angle 0 moves toward +x and angle 90 moves toward -y, which
		// matches the angle returned by T3Math.getAngle in the homing step.
		vx = 20 * (float) Math.cos(T3Math.DegToRad(angle));
		vy = -20 * (float) Math.sin(T3Math.DegToRad(angle));
		_x += vx;
		_y += vy;
	}

	@Override
	public void cleanup() {
		super.cleanup();
		// Dropping the target keeps a pooled missile from holding on to an NPC.
		target = null;
	}

	@Override
	public void playOnHitEffect(NpcBase target) {

		// The TYPE13 effect is cast to effect10_playerBtLianSuo and bound to the hit NPC.
		effect10_playerBtLianSuo huo = (effect10_playerBtLianSuo) effectManager.create(effectManager.EffectType.TYPE13, target.getX(), target.getY());
		huo.npc = target;
	}
}
