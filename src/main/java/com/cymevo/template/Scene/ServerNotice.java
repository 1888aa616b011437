/*
 * Shows a static notice screen made of six images and one confirm button. init loads the images
 * and builds the button, and paint draws the images from their top-left corners. Pressing the
 * button moves to the login reward scene when Main.CanGetLoginReward() allows it, and to the shop
 * scene otherwise.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.zalbenia.star2015.Main;

public class ServerNotice extends Scene {
	public ServerNotice(String name) {
		super(name);
	}

	/**
	 * These images are loaded only in init, so paint relies on init having run before the first
	 * frame.
	 */
	private Image bg;
	private Image serverBg;
	private Image title, desc2, desc1, descBg;
	private StateButton btnOK;
	
	@Override
	public void init() {
		bg = t3.image("giftsbg1");
		serverBg = t3.image("serverBg");
		desc1 = t3.image("serverDesc1");
		desc2 = t3.image("serverDesc2");
		descBg = t3.image("serverDescBg");
		title = t3.image("serverTitle");
		// The destination is decided when the button is pressed rather than in init, so it follows
		// the current reward state on every press.
		btnOK=new StateButton(196f,729f,   t3.image("iknowOn")){
			@Override
			public void state_change(int state) {
				if(Main.CanGetLoginReward()){
					ServerNotice.this.gotoScene("loginReward", true);
				}else{
					ServerNotice.this.gotoScene("shangdian", true);
				}
			}
		};
		btnOK.setDownImage(t3.image("iknowUp"));
		addChild(btnOK);
	}
	
	@Override
	public void enter() {
		
	}
	
	@Override
	public void exit() {
		
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
	}
	
	@Override
	public void paint(Graphics g) {
		
		// Images are painted back to front: the backgrounds first, then the title, the description
		// panel and the two description images on top of it.
		g.drawImagef(bg, 7, 209, 0.0f, 0.0f , 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(serverBg, 0, 144, 0.0f, 0.0f , 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(title, 74, 137, 0.0f, 0.0f , 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(descBg, 50, 346, 0.0f, 0.0f , 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(desc1, 74, 372, 0.0f, 0.0f , 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(desc2, 69, 539, 0.0f, 0.0f , 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		
	}
	
	@Override
	public void upDate() {
		
	}
	
	@Override
	public void action_end(int id) {
		
	}
	
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}
	
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}
	
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}
	
	@Override
	public boolean KeyPressed(int keycode, KeyEvent e) {
		return false;
	}
	
	@Override
	public boolean KeyReleased(int keycode, KeyEvent e) {
		return false;
	}

}
