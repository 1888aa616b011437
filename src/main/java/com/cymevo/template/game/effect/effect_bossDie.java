/*
 * Draws nothing itself. For 150 updates it spawns TYPE3 effects, each with a bomb sound, at random
 * points around its position, then destroys itself.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.tt;

/*
 * Boss死亡前爆炸时的特效
 */
public class effect_bossDie extends effectBase {
	private float lengthX, lengthY;
	private int time;
		
	@Override
	public void init(float x, float y) {
		super.init(x, y);
		lengthX = 0f;
		lengthY = 0f;
	}

	@Override
	public void paint(Graphics g) {
	}

	@Override
	public void update() {
		time++;
		if (time <= 150) {
			if (time % 4 == 0) {
				// Offsets fall in -200..199 horizontally and -130..129 vertically. Spawning on
				// every 4th update, from update 4 up to 148, gives 37 bursts.
				lengthX = Math.abs(tt.r.nextInt() % 400) - 200;
				lengthY = Math.abs(tt.r.nextInt() % 260) - 130;
				effectManager.create(effectManager.EffectType.TYPE3, _x + lengthX, _y
						+ lengthY);
				t3.gameAudio.playSfx("bomb");
			}
		} else if (time > 150) {
			isDestroy = true;
			time = 0;
		}
	}
}
