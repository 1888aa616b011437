/*
 * Player 1's wingman bullet. It takes a fixed speed of 15 from its angle, picks a green or purple
 * image by fire power level, draws a separate image in frenzy, and spawns an effect once
 * destroyed.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class Player1LiaojiBt extends playerBulletBase {

	private Image im, im_baoZou;

	public Player1LiaojiBt() {
		super();
		im_baoZou = t3.image("playerBt_dianJiangPao_Yellow_baoZou");
		damage = 0.3f;
	}

	@Override
	public void init(float _x, float _y, float angle, float vx, float vy, Player player) {
		super.init(_x, _y, angle, vx, vy, player);
		// The vx and vy passed in are overwritten. Angle 0 gives vx 0 and vy -15, moving straight
		// up, and angle 90 gives vx 15 and vy 0.
		this.vy = -15 * (float) Math.cos(T3Math.DegToRad(angle));
		this.vx = 15 * (float) Math.sin(T3Math.DegToRad(angle));
		if (tt.getFirePowerLevel() < 5) {
			im = t3.image("playerBt_dianJiangPao_green");
		} else {
			im = t3.image("playerBt_dianJiangPao_perple");
		}

		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}

	@Override
	public void paint(Graphics g) {
		g.setBlend(Graphics.BM_PARTICLE);
		if (!isFrenzy) {
			g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, angle, -1);
		} else {
			g.drawImagef(im_baoZou, _x, _y, 0.5f, 0.5f, 1, 1, angle, -1);
		}
		g.setBlend(Graphics.BM_NORMAL);
	}

	@Override
	public void update() {
		_x += vx;
		// Vertical motion is 1.5 times vy per update and is not scaled by frame time, so the
		// bullet climbs at 22.5 per update at angle 0.
		_y += 1.5f * vy;

		// Once flagged destroyed, an effect is created at the top edge of the image, because the
		// image is drawn centred on _y.
		if (isDestroy) 
			effectManager.create(effectManager.EffectType.TYPE19, _x, _y - im.getHeight() / 2);
	}

	@Override
	public void playOnHitEffect(NpcBase target) {
		
	}
}
