/*
 * Plays a banner in four steps driven by update. Two text halves slide in from the sides, then
 * four frame pieces move outward, then the full banner holds, then everything fades and the effect
 * destroys itself. paint draws every layer centred on (240, _height), not on _x/_y, using the
 * offsets, rotation and colours that update advances. A rotating layer, a pulsing glow and a
 * flickering line run alongside the steps.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class effect_rampage extends effectBase {

	private Image[] im_line = new Image[2];
	private Image[] im_font = new Image[2];
	private Image[] im_Eff = new Image[3];
	private Image[] im_Fra = new Image[4];

	private float _height, showTime = 0, fontMove,rotateEffect, fraMove, scaleLine = 0;
	private int nLineTimes = 0;
	/**
	 * 动画步骤 0:文字移动,1边框弹出,2停留,3消失
	 */
	private int step;
	private Colour colorEffect, colorFadeOut;

	public effect_rampage() {
		im_line[0] = t3.image("rampageLine1");
		im_line[1] = t3.image("rampageLine2");
		
		im_font[0]  = t3.image("rampageFont1");
		im_font[1]  = t3.image("rampageFont2");
		im_Eff[0] = t3.image("rampageEff1");
		im_Eff[1] = t3.image("rampageEff2");
		im_Eff[2] = t3.image("rampageEff3");
		im_Fra[0]  = t3.image("rampageFra2");
		im_Fra[1] = t3.image("rampageFra1");
		im_Fra[2] = t3.image("rampageFra3");
		im_Fra[3] = t3.image("rampageFra4");

		_height = 213f;

	}

	@Override
	public void init(float x, float y) {
		super.init(x, y);

		// New colours on each init make a fresh run start fully opaque, even after an earlier
		// fade.
		colorEffect = new Colour(255, 255, 255, 255);
		colorFadeOut = new Colour(255, 255, 255, 255);

		showTime = 0;
		step = 0;
		fontMove = 0;
		fraMove = 0;
		scaleLine = 0;

		rotateEffect = 0;
		nLineTimes = 0;
	}

	@Override
	public void paint(Graphics g) {
			if (step >= 2) {
				// The second line is drawn only during the first three scaleLine cycles. Its
				// vertical scale flips between 2 and -2 each half cycle.
				if (nLineTimes <= 2) {
					g.drawImagef(im_line[1], 240, _height, 0.5f, 0.5f, 4f, scaleLine < 0.1f ? 2 : -2, 0, colorFadeOut.d_argb);//2是缩放比例
				}
				g.drawImagef(im_line[0], 240, _height, 0.5f, 0.5f, 4f, 1f, 0, colorFadeOut.d_argb);
			}
			g.drawImagef(im_font[0], -60 + fontMove, _height, 0.5f, 0.5f, 1f, 1f, 0, colorFadeOut.d_argb);
			g.drawImagef(im_font[1], 540 - fontMove, _height, 0.5f, 0.5f, 1f, 1f, 0, colorFadeOut.d_argb);
			g.drawImagef(im_Eff[0], 240, _height, 0.5f, 0.5f, 1f, 1f, 0, colorFadeOut.d_argb);
			g.drawImagef(im_Eff[1], 240, _height, 0.5f, 0.5f, 1f, 1f, rotateEffect, colorFadeOut.d_argb);
			// im_Eff[2] pulses with colorEffect until step 3, then switches to the shared fade.
			g.drawImagef(im_Eff[2], 240, _height, 0.5f, 0.5f, 1f, 1f, 0,	step == 3 ? colorFadeOut.d_argb : colorEffect.d_argb);
			g.drawImagef(im_Fra[0] , 240, _height + 20 + fraMove, 0.5f, 0.5f, 1f, 1f, 0, colorFadeOut.d_argb);
			g.drawImagef(im_Fra[1] , 240, _height - 20 - fraMove, 0.5f, 0.5f, 1f, 1f, 0, colorFadeOut.d_argb);
			g.drawImagef(im_Fra[2] , 212 - fraMove, _height, 0.5f, 0.5f, 1f, 1f, 0, colorFadeOut.d_argb);
			g.drawImagef(im_Fra[3] , fraMove + 268, _height, 0.5f, 0.5f, 1f, 1f, 0, colorFadeOut.d_argb);
	}

	@Override
	public void update() {
		if (step > 0) {
			rotateEffect+=0.09f * MainGame.lastTime();
			if (rotateEffect > 360) {
				rotateEffect = 0;
			}
			// The glow loses 0.002 alpha per unit of lastTime and jumps back to 1 once it reaches
			// zero, pulsing about every 500 units.
			float alpha = colorEffect.getAlpha();
			alpha -= 0.002f * MainGame.lastTime();
			if (alpha <= 0) {
				alpha = 1.0f;
			}
			colorEffect.setAlpha(alpha);
		}
		if (step >= 1) {
			scaleLine += MainGame.lastTime()*0.001f;
			if (scaleLine >= 0.2f) {
				nLineTimes++;
				scaleLine = 0;
			}
		}

		switch (step) {
		case 0:
			// The text moves 2 per unit of lastTime and stops at 215, so the two halves end at x
			// 155 and x 325.
			fontMove += 2000f * MainGame.lastTime() / 1000.0f;
			if (fontMove > 215) {
				fontMove = 215;
				step++;
			}
			break;
		case 1:
			// At 0.015 per unit of lastTime, the frame pieces take about 333 units to move their 5
			// outward.
			fraMove += 15f * MainGame.lastTime() / 1000.0f;
			if (fraMove >= 5) {
				fraMove = 5;
				step++;
			}
			break;
		case 2:
			showTime += MainGame.lastTime()*0.001f;
			if (showTime > 0.5f) {
				showTime = 0;
				step++;
			}
			break;
		case 3:
			float alpha = colorFadeOut.getAlpha();
			// From full alpha, the fade takes about 333 units of lastTime before the effect is
			// destroyed.
			alpha -= 0.003f * MainGame.lastTime();
			colorFadeOut.setAlpha(alpha);
			if (alpha <= 0) {
				isDestroy = true;
			}
			break;
		case 4:
			break;
		}
	}

}
