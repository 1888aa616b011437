/*
 * A coin that drops straight down 4 units per update from where it is created and marks itself
 * destroyed once its y reaches 854, so propManager removes it if the player never touches it.
 * Touching it adds coinValue to tt.coinNum.
 */
package com.cymevo.template.game.prop;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class CrystalBoss extends propBase {

	private Image im_coin = t3.image("coin_1");

	public int coinValue;

	@Override
	public void init(float x, float y) {
		super.init(x, y);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im_coin, _x, _y, 0.5f, 0.5f, 0.8f, 0.8f, 0, -1);
	}

	@Override
	public void update() {
		if (getY() < 854.0f) {
			addY(4.0f);
		} else {
			isDestroy = true;
		}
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
	public void onHit(Player player) {
		tt.coinNum += coinValue;

		t3.gameAudio.playSfx("crystalSFX");
	}

	@Override
	public void cleanup() {
		super.cleanup();
	}
}
