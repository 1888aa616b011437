/*
 * A main shot that rises up the screen at a size chosen from the firepower level, and on every
 * fourth update spawns a pair of particles spreading left and right from it. Size scales both the
 * drawing and the collision box, so the manager's hits match what is shown.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.GameState;

import java.util.Random;

public class Player4MainBt extends playerBulletBase {
	private Image im;
	private Random random;
	private float size;
	private int time, ySkewing;

	public Player4MainBt() {
		im = t3.image("DZ_FH_bird");

		random = new Random();

		damage = 10f;
	}

	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		super.init(x, y, angle, vx, vy, player);

		time = 0;
		ySkewing = 0;
		if (!player.isFrenzy()) {
			int lv = GameState.getFirePowerLevel();
			// Levels 1 to 7 map to sizes from 0.5 up to 1.0; any other level leaves size as it was
			// from the previous use of the pooled object.
			if (lv == 1 || lv == 2 || lv == 3) {
				size = 0.5f;
			} else if (lv == 4) {
				size = 0.6f;
			} else if (lv == 5) {
				size = 0.7f;
			} else if (lv == 6) {
				size = 0.85f;
			} else if (lv == 7) {
				size = 1.0f;
			}
		} else {
			size = 1f;
		}
		imHeight = im.getHeight() * size;
		imWidth = im.getWidth() * size;
	}

	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1f * size, 1f * size, 0f, -1);
	}

	public void update() {
		// Movement is scaled by frame time, so at 16 per frame the shot climbs 24 units per
		// update, or 32 in frenzy.
		if (!isFrenzy)
			this._y -= 1.5f*MainGame.lastTime();
		else
			this._y -= 2*MainGame.lastTime();

		time++;

		if (time % 4 == 0) {
			// nextInt()%30 lies in -29..29, so after abs the offset is 0 to 29 below the bullet.
			ySkewing = Math.abs(random.nextInt() % 30);
			// 添加圣光微粒特效

			// 右边孔雀开屏添加粒子
			Player4MainBtParticle pt = (Player4MainBtParticle) playerBulletManager
					.create(playerBulletManager.PlayerBulletType.PLAYER4_MAIN_BULLET_PARTICAL,
							_x + imWidth / 4, _y + ySkewing, 2, player);
			// The fourth create argument lands in angle, so vx and vy start at 0. setType works
			// after create because the particle waits in the staging list until the next manager
			// update.
			pt.setType(2);
			// 左边孔雀开屏添加粒子
			pt = (Player4MainBtParticle) playerBulletManager
					.create(playerBulletManager.PlayerBulletType.PLAYER4_MAIN_BULLET_PARTICAL,
							_x - imWidth / 4, _y + ySkewing, 1, player);
			pt.setType(1);
		}
	}

	public void playOnHitEffect(NpcBase npc) {
	}

}
