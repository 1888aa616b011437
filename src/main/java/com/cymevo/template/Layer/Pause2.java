/*
 * Pause overlay that dims the screen, shows a pausing image and offers two centered buttons.
 * Continue resumes the Game; replay calls tt.endGame and then hides the parent layer through
 * father().hide(false).
 */
package com.cymevo.template.Layer;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.StateButton;
import com.cymevo.template.Scene.Game;
import com.zalbenia.star2015.tt;

public class Pause2 extends Layer {
	public StateButton btnGoOn = new StateButton(240, 428, t3.image("btn_jiXuZhanDou")) {
		@Override
		public void state_change(int handle) {
			Game.getInstance().resume();
		}
	};
	
	public StateButton btnReplay;
	
	public Pause2(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		btnGoOn.setAnchorf(0.5f, 0.5f);
		btnGoOn.setDownImage(t3.image("btn_jiXuZhanDou2"));
		addChild(btnGoOn);
		btnReplay = new StateButton(240, 311, t3.image("New_chongXinKaiShi_btn1")) {
			@Override
			public void state_change(int handle) {
				tt.endGame();
				father().hide(false);
			}
		};
		btnReplay.setAnchorf(0.5f, 0.5f);
		btnReplay.setDownImage(t3.image("New_chongXinKaiShi_btn2"));
		addChild(btnReplay);
	}

	public void paint(Graphics g) {
		// Fills the 480 by 854 quad, given by its four corners, with black at alpha 0xb4 (180 of
		// 255).
		g.drawRect(0, 0, 480, 0, 0, 854, 480, 854, 0xb4000000);
		g.drawImagef(t3.image("pausing"), 240, 280, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
	}
}
