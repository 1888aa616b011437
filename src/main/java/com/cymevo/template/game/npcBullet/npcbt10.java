/*
 * Spinning animated shell that flies along its angle and grows, then bursts into two npcbt11
 * bullets. update counts up to status 1, which destroys the shell and spawns the pair through the
 * manager queue. The rotation advances with frame time.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.effectManager;

/**
 * 弹头散开
 * 
 */
public class npcbt10 extends npcBulletBase {
	private FrameAnimation animation;
	private float size;
	private int sizeToBigTimes;
	private int status;
	private float angle_zhuan;

	public npcbt10() {
		this.animation = new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.BOSS2_LINK), 200, 0xffffff);
		imWidth = 40;
		imHeight = 40;
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, angle);
		// Angle is in degrees and y is negated because screen y grows downward; for 90°, vx ≈ 0
		// and vy = -6 × 1.0675 ≈ -6.4, so the shell moves upward.
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 6f * 1.0f;
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 6f * 1.0675f;
		angle_zhuan = 0;
		status = 0;
		size = 1.2f;
		sizeToBigTimes = 0;
		this.animation.play(true);
	}

	@Override
	public void paint(Graphics g) {

		animation.paintf(g, _x, _y, 0.5f, 0.5f, size, size, angle_zhuan, 0xffffffff);

	}

	@Override
	public void update() {
		if (status == 0) {
			_x += vx;
			_y += vy;
			sizeToBigTimes++;
			// size starts at 1.2 and gains 0.5 every 10 updates (1.7, 2.2, 2.7, 3.2), so the burst
			// happens on update 40.
			if (sizeToBigTimes % 10 == 0) {
				size += 0.5f;
			}
			if (size >= 3) {
				status = 1;
			}
		} else if (status == 1) {
			// The manager removes a destroyed bullet right after this update, so this branch runs
			// only once and spawns exactly two fragments, with sideways speeds 10 and -10.
			isDestroy = true;
			npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE11, _x, _y, 10);
			npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE11, _x, _y, -10);
		}

		angle_zhuan += 0.1 * MainGame.lastTime();
		if (isDestroy) {
			this.animation.stop(-1);
		}
	}

	@Override
	public void cleanup() {
		super.cleanup();
		animation.stop(-1);
	}
}
