/*
 * Player 1's main bullet. It flies straight up with time-scaled speed and chooses its normal image
 * by fire power level at init. In frenzy it moves twice as fast and swells while using a separate
 * image.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class Player1MainBt extends playerBulletBase {

	private Image im, im_baoZou;
	private float size;

	public Player1MainBt() {
		super();
		im_baoZou = t3.image("player1MainBt_baoZou");
		damage = 1;
	}

	/* (non-Javadoc)
	 * @see com.cymevo.template.game.playerBullet.playerBulletBase#init(float, float, float, float, float, com.cymevo.template.game.player.Player)
	 */
	@Override
	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		super.init(x, y, angle, vx, vy, player);
		// Resetting size matters because instances are reused through init, and a grown size would
		// otherwise carry over into the next frenzy shot.
		size = 1;
		if (tt.getFirePowerLevel() < 5) {
			im = t3.image("player1MainBt_normal");
		} else {
			im = t3.image("player1MainBt_LvUp");
		}

		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}

	@Override
	public void paint(Graphics g) {
		g.setBlend(Graphics.BM_PARTICLE);
		if (isFrenzy) {
			g.drawImagef(im_baoZou, _x, _y, 0.5f, 0.5f, size, size, 0, -1);
		} else {
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
		}

		g.setBlend(Graphics.BM_NORMAL);
	}

	@Override
	public void update() {
		if(!isFrenzy) {
			// Distance scales with the elapsed time from MainGame.lastTime(), so speed does not
			// depend on frame rate. Frenzy uses 3 instead of 1.5.
			_y -= 1.5f * MainGame.lastTime();
		} else {
			_y -= 3 * MainGame.lastTime();
			// Size grows by 0.001 per unit of lastTime and clamps at 1.5. At 16 per frame it gains
			// 0.016 each frame, reaching the cap after about 32 frames.
			if (size < 1.5f) {
				size += 0.001f * MainGame.lastTime();
			} else {
				size = 1.5f;
			}
		}
	}

	@Override
	public void playOnHitEffect(NpcBase target) {
		// The effect is placed half an image height below the centre, at the bullet's trailing
		// edge.
		effectManager.create(effectManager.EffectType.TYPE4, _x, _y + imHeight / 2);
	}

}
