/*
 * A power-up that falls to y 834, then bounces between y 20 and 834 with no end. It drifts
 * sideways with a random velocity that is re-picked at each turn and reversed past x 20 or 460.
 * update never sets isDestroy, so it stays until the player touches it, which calls
 * player.frenzy().
 */
package com.cymevo.template.game.prop;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class prop_briefOfFireUp extends propBase {
	private int status;
	private int frame;
	private int time;
	private float vx;

	public prop_briefOfFireUp() {
		_x = Math.abs(tt.r.nextInt() % 300) + 90;
		_y = -100;
		vx = 0;
	}

	@Override
	public void init(float x, float y) {
		super.init(x, y);
		// A pooled power-up falls in again.
		status = 0;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("prop_baoZou_quan"), _x, _y, 0.5f, 0.7f, 1.0f, 1.0f, 0, -1);
		g.drawImagef(t3.image("prop_baoZou_quan2"), _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
		time++;
		if (time % 10 == 0) {
			// The light frame advances every 10 paint calls and cycles through 0 to 4.
			frame++;
			if (frame > 4)
				frame = 0;
		}

		g.drawImagef(t3.image("prop_baoZou_lv" + frame), _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
	}

	@Override
	public void update() {

		switch (status) {
		case 0:
			if ((_y += MainGame.lastTime() * 0.1f) >= 834.0f) {
				status = 1;
				// abs(nextInt() % 8) is 0..7, so vx falls between -0.4 and 0.3 units per update.
				vx = (Math.abs(tt.r.nextInt() % 8) - 4) / 10f;
			}
			break;
		case 1:
			_y -= MainGame.lastTime() * 0.1f;
			_x += vx;
			if (_y <= 20) {
				status = 2;
				vx = (Math.abs(tt.r.nextInt() % 8) - 4) / 10f;
			}
			break;
		case 2:
			_y += MainGame.lastTime() * 0.1f;
			_x += vx;
			if (_y >= 834.0f) {
				status = 1;
				vx = (Math.abs(tt.r.nextInt() % 8) - 4) / 10f;
			}
			break;
		default:
			break;
		}
		
		if(_x>460.0f||_x<20){
			vx=-vx;
		}
	}

	@Override
	public float getWidth() {
		return 40;
	}

	@Override
	public float getHeight() {
		return 40;
	}

	@Override
	public void onHit(Player player) {
		player.frenzy();
	}
}
