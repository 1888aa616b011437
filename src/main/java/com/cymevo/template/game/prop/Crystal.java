/*
 * A crystal that moves like the chip pickup: it launches in a random direction at 2 to 5 units per
 * update and slows by 0.01 × MainGame.lastTime() each update until its speed drops to zero or
 * below. It then speeds up toward Player.currentPlayer and snaps onto the player once close. It is
 * drawn as a frame animation turned to its launch angle, which stays fixed while it moves. On
 * contact it adds coinValue to tt.coinNum, and cleanup stops the animation that init starts again.
 */
package com.cymevo.template.game.prop;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class Crystal extends propBase {
	private FrameAnimation animation = new FrameAnimation(
			effectManager.getEffectByType(effectManager.FrameSequenceType.CRYSTAL), 50, 0xFFffff);
	public int coinValue;

	private float speedX, speedY;
	private float speed;
	private float direction;
	private int status;

	private float angleOfPaint;

	@Override
	public void init(float x, float y) {
		super.init(x, y);
		status = 0;
		animation.play(true);

		speedY = speedX = speed = 0;
		speed = 1;
		speed = +Math.abs(tt.r.nextInt() % 4) + 2;
		direction = angleOfPaint = +Math.abs(tt.r.nextInt() % 360);
	}

	@Override
	public void paint(Graphics g) {
		animation.paintf(g, _x, _y, 0.5f, 0.5f, 0.8f, 0.8f, angleOfPaint, -1);
	}

	@Override
	public void update() {
		if (status == 0)// 散射
		{
			// Flies out along the spawn direction while the speed lasts.
			speedX = ((float) Math.cos(T3Math.DegToRad(direction))) * speed;
			speedY = -((float) Math.sin(T3Math.DegToRad(direction))) * speed;
			_x += speedX;
			_y += speedY;
			// With lastTime() at 16, speed falls by 0.16 per update, so a launch speed of 3 lasts
			// about 19 updates before the chase begins.
			speed -= 0.01f * MainGame.lastTime();
			if (speed <= 0) {
				status = 1;
			}
		} else if (status == 1)// 跟随player
		{
			if (Player.currentPlayer != null) {
				float playerX = Player.currentPlayer.getX();
				float playerY = Player.currentPlayer.getY();

				speed += 0.015 * MainGame.lastTime();

				float dis = T3Math.getLength(_x, _y, playerX, playerY);
				if (dis < speed || dis < 30) {
					_x = playerX;
					_y = playerY;// 矫正
				} else {
					direction = T3Math.getAngle(_x, _y, playerX, playerY);
					speedX = ((float) Math.cos(T3Math.DegToRad(direction))) * speed;
					speedY = -((float) Math.sin(T3Math.DegToRad(direction))) * speed;
					_x += speedX;
					_y += speedY;
				}
			}
		}
	}

	@Override
	public void onHit(Player player) {
		tt.coinNum += coinValue;

		t3.gameAudio.playSfx("crystalSFX");
	}

	@Override
	public void cleanup() {
		super.cleanup();
		animation.stop(-1);
	}
}
