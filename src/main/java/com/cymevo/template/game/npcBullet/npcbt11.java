/*
 * Burst fragment: it first drifts sideways at a speed that decays to zero, then flies at speed 3
 * toward the angle getAngleToPlayer returned at init. The animation spins with frame time.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.effectManager;
import com.zalbenia.star2015.GameConst;

/**
 * 子弹爆炸散开的
 * 
 */
public class npcbt11 extends npcBulletBase {
	private FrameAnimation animation;
	private int status;
	private float angle_zhuan;
	private float speed;

	public npcbt11() {
		animation = new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.BOSS2_LINK), 200, 0xffffff);
		imWidth = 30;
		imHeight = 30;
	}

	@Override
	public void init(float x, float y, float angle) {
		super.init(x, y, 0);
		// The third argument is a sideways speed, not an angle; npcbt10 passes ±10.
		speed = angle;
		// The aim is taken at spawn time, not when the drift ends, so the later flight points to
		// where the player was then.
		this.angle = getAngleToPlayer(x, y);
		vx = (float) Math.cos(T3Math.DegToRad(this.angle)) * 3f;
		vy = -(float) Math.sin(T3Math.DegToRad(this.angle)) * 3f;

		angle_zhuan = 0;
		status = 0;
		animation.play(true);
	}

	@Override
	public void paint(Graphics g) {
		animation.paintf(g, _x, _y, 0.5f, 0.5f, 1, 1, angle_zhuan, 0xffffffff);

	}

	@Override
	public void update() {
		if (status == 0) {
			// The speed moves toward zero by 0.05 × lastTime, whatever its sign; once it reaches
			// or crosses zero, status 1 starts the aimed flight.
			_x += GameConst.scalePosX(speed);
			if (speed < 0) {
				speed += 0.05*MainGame.lastTime();
				if (speed >= 0) {
					status = 1;
				}
			}

			else if (speed >= 0) {
				speed -= 0.05*MainGame.lastTime();
				if (speed <= 0) {
					status = 1;
				}
			}
		} else if (status == 1) {
			_x += GameConst.scalePosX(vx);
			_y += GameConst.scalePosY(vy);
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
