/*
 * A collectible chip that bursts out from its spawn point, coasts to a stop, then homes in on the
 * current player with growing speed. init picks a random launch speed and direction and resets
 * status to 0, update advances the status-driven motion each frame, and paint draws a spinning
 * aura under a fixed coin. propManager calls onHit on contact, which adds coinValue to tt.chipNum.
 */
package com.cymevo.template.game.prop;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class Chip extends propBase {
	private Image im_aura = t3.image("chip_aura");
	private Image im_coin = t3.image("chip");

	/**
	 * Not set by init, so it keeps whatever value was last assigned to it; it starts at 0.
	 */
	public int coinValue;

	private float speedX, speedY;
	private float speed;
	private float direction;
	private int status;

	private int rotate = 0;

	@Override
	public void init(float x, float y) {
		super.init(x, y);
		status = 0;

		speedY = speedX = speed = 0;
		speed = 1;
		// abs of nextInt() % 4 lies in 0..3, so the launch speed is 2 to 5 units per update; the
		// direction on the next line likewise lands in 0..359 degrees.
		speed = +Math.abs(tt.r.nextInt() % 4) + 2;

		direction = +Math.abs(tt.r.nextInt() % 360);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im_aura, _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, rotate++, -1);
		g.drawImagef(im_coin, _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
	}

	@Override
	public float getWidth() {
		return 120;
	}

	@Override
	public float getHeight() {
		return 120;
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
				// Within 30 units or within one step of the player, the chip snaps onto the
				// player's position, so the last step lands on the player rather than past it.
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
		tt.chipNum += coinValue;

		t3.gameAudio.playSfx("crystalSFX");
	}

	@Override
	public void cleanup() {
		super.cleanup();
	}
}
