/*
 * Draws a mirrored pair of wing images around the current player, growing them slowly and fading
 * them out by update count. init picks the image from tt.playerType and resets size, colour and
 * the countdown. Each update grows size by elapsed time, counts colorStatus down by one and turns
 * it into an alpha. paint redraws both wings at the player's position using size and color_num.
 * When the countdown ends, the effect sets the shared tt.daZhaoPeiJianXianAblaze flag and marks
 * itself destroyed.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class effect_WingOfFHLeftAblaze extends effectBase {

	private Image im;
	private float size;
	private int color_num;
	private int colorStatus;
	private int status;

	@Override
	public void init(float x, float y) {
		super.init(x, y);
		if(tt.playerType==1){
			im = t3.image("DZ_CY_wingAblaze");
		}else if(tt.playerType==2){
			im = t3.image("DZ_FH_wingAblaze");
		}else if(tt.playerType==3){
			im = t3.image("DZ_LX_wingAblaze");
		}else if(tt.playerType==4){
			im = t3.image("DZ_MY_wingAblaze");
		}
		size = 1;
		color_num = 0xFFFFFFFF;
		status = 1;
		// The countdown starts at 22 and drops by one per update, so the fade lasts 22 updates
		// however much time passes.
		colorStatus = 22;
	}

	@Override
	public void paint(Graphics g) {
		if (Player.currentPlayer != null) {
			g.drawImagef(im,
					(Player.currentPlayer.getX() - 47) + im.getWidth() / 2f,
					Player.currentPlayer.getY()
					, 1f, 0.5f, size, size, 0f, color_num);
			// 镜像
			g.drawImagef(im, (Player.currentPlayer.getX() + 45) - im.getWidth()
					/ 2f,
					Player.currentPlayer.getY()
					, 1f, 0.5f, -size, size, 0f, color_num);
		}
	}

	@Override
	public void update() {
		size += 0.001f * MainGame.lastTime();
		if (status == 1) {
			colorStatus--;
			// Reaching 0 ends the effect, but the alpha table below still runs in this call and
			// sets the faintest colour.
			if (colorStatus <= 0) {
				status = 22;
				tt.daZhaoPeiJianXianAblaze = true;
				isDestroy = true;
			}
		}
		// Alpha falls as colorStatus counts down. At 22 and 21 the wings are fully opaque, 20
		// gives 0xDC, and each lower value takes 0x0A off the alpha byte, down to 0x14 at 0.
		if (colorStatus == 0) {
			color_num = 0x14FFFFFF;
		} else if (colorStatus == 1) {
			color_num = 0x1EFFFFFF;
		} else if (colorStatus == 2) {
			color_num = 0x28FFFFFF;
		} else if (colorStatus == 3) {
			color_num = 0x32FFFFFF;
		} else if (colorStatus == 4) {
			color_num = 0x3CFFFFFF;
		} else if (colorStatus == 5) {
			color_num = 0x46FFFFFF;
		} else if (colorStatus == 6) {
			color_num = 0x50FFFFFF;
		} else if (colorStatus == 7) {
			color_num = 0x5AFFFFFF;
		} else if (colorStatus == 8) {
			color_num = 0x64FFFFFF;
		} else if (colorStatus == 9) {
			color_num = 0x6EFFFFFF;
		} else if (colorStatus == 10) {
			color_num = 0x78FFFFFF;
		} else if (colorStatus == 11) {
			color_num = 0x82FFFFFF;
		} else if (colorStatus == 12) {
			color_num = 0x8CFFFFFF;
		} else if (colorStatus == 13) {
			color_num = 0x96FFFFFF;
		} else if (colorStatus == 14) {
			color_num = 0xA0FFFFFF;
		} else if (colorStatus == 15) {
			color_num = 0xAAFFFFFF;
		} else if (colorStatus == 16) {
			color_num = 0xB4FFFFFF;
		} else if (colorStatus == 17) {
			color_num = 0xBEFFFFFF;
		} else if (colorStatus == 18) {
			color_num = 0xC8FFFFFF;
		} else if (colorStatus == 19) {
			color_num = 0xD2FFFFFF;
		} else if (colorStatus == 20) {
			color_num = 0xDCFFFFFF;
		} else if (colorStatus == 21) {
			color_num = 0xFFFFFFFF;
		} else if (colorStatus == 22) {
			color_num = 0xFFFFFFFF;
		}
	}

}
