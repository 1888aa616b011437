/*
 * Builds a full-screen activation overlay as a Window with a buy button and a close button.
 * Neither button acts on its own: each dispatches a named event, "activation_buy" or
 * "activation_close", for whoever listens on this window. paint draws a translucent backdrop, the
 * title, and a layout chosen by _choosedID (2, 3 or 4), with a price fetched from PayManager by an
 * offset index. Every touch and key callback returns true.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;
import com.zalbenia.events.Event;
import com.zalbenia.managers.PayManager;

public class activationUI extends Window {
	/**
	 * Java runs the field initializers below before the rest of this constructor, so the images
	 * and _choosedID are already set when the buttons are built, even though they are declared
	 * later in the text.
	 */
	public activationUI() {
		setSize(480, 854);
		setAnchorf(0,0);
		setPosition(0,0);
		actBtn=new StateButton(123.43201f, 598.47845f,   t3.image("actBuyOn")){
			@Override
			public void state_change(int state) {
				callback_act();
			}
		};
		actBtn.setDownImage(t3.image("actBuyUp"));
		addChild(actBtn);
		closeBtn=new StateButton(358.2864f, 593.1408f,   t3.image("actCloseOn")){
			@Override
			public void state_change(int state) {
				callback_close();
			}
		};
		closeBtn.setDownImage(t3.image("actCloseUp"));
		addChild(closeBtn);
	}

	
	private StateButton actBtn,closeBtn;
	/**
	 * Starts at 2 so the first paint shows the first layout; only 2, 3 and 4 have a drawing
	 * branch.
	 */
	private int _choosedID=2;
	private Image im_actBG=t3.image("actBG");
	private Image im_actTitle=t3.image("actTitle");
	private Image im_upnum2N=t3.image("upnum2N");
	private Image im_actName2=t3.image("actName2");
	private Image im_actDesc2=t3.image("actDesc2");
	private Image im_player2_1=t3.image("player2_1");
	private Image im_actName3=t3.image("actName3");
	private Image im_actDesc3=t3.image("actDesc3");
	private Image im_player3_1=t3.image("player3_1");
	private Image im_actName4=t3.image("actName4");
	private Image im_actDesc4=t3.image("actDesc4");
	private Image im_player4_1=t3.image("player4_1");
	private Image im_number=t3.image("shuiZiN");
	private Image im_addLife=t3.image("addLife_text");
	/**
	 * The window only announces the press; buying or closing is left to the event's listeners.
	 */
	private void callback_act(){
		dispatchEvent(new Event("activation_buy"));
	}
	private void callback_close(){
		dispatchEvent(new Event("activation_close"));
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawRect(0,0, 480, 0, 0, 854, 480, 854, 0x96000000);
		g.drawImagef(im_actBG,239.52481f, 321.59042f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		
		g.drawImagef(im_actTitle, 254.20322f, 63.384003f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		// Maps the layout id to a payment index by adding 3: id 2 gives price 5, id 3 gives 6, id
		// 4 gives 7. The int cast drops any fraction, so a price of 4.5 is shown as 4.
		int price = (int) PayManager.getPrice(_choosedID+5-2);
		// Any other id matches no case, so only the backdrop and title are drawn and the computed
		// price is not shown.
		switch(_choosedID){
		case 2:
			g.drawImagef(im_actName2, 328.92963f, 188.81761f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawImagef(im_actDesc2, 325.59363f, 266.88f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawImagef(im_player2_1, 142.1136f, 242.1936f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			// Each case draws three fixed numbers in the same three slots (2000/3/3, 5000/5/5,
			// 10000/8/8); only the images and these values change between cases.
			g.drawNumber(im_upnum2N, 120.09601f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 2000, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 278.88962f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 3, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 398.98563f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 3, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_number, 108.0864f, 417.00003f, 0.5f, 0.5f, 0.85f, 0.85f, 0.0f, price, 0.0f,0xFFFFFFFF);
			g.drawImagef(im_addLife, 325.59363f, 313.584f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			break;
		case 3:
			g.drawImagef(im_actName3, 328.92963f, 188.81761f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawImagef(im_actDesc3, 325.59363f, 266.88f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawImagef(im_player3_1, 142.1136f, 242.1936f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 120.09601f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 5000, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 278.88962f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 5, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 398.98563f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 5, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_number, 108.0864f, 417.00003f, 0.5f, 0.5f, 0.85f, 0.85f, 0.0f, price, 0.0f,0xFFFFFFFF);
			g.drawImagef(im_addLife, 325.59363f, 313.584f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			break;
		case 4:
			g.drawImagef(im_actName4, 328.92963f, 188.81761f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawImagef(im_actDesc4, 325.59363f, 266.88f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawImagef(im_player4_1, 142.1136f, 242.1936f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 120.09601f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 10000, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 278.88962f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 8, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_upnum2N, 398.98563f, 479.04962f, 0, 0.5f, 1.0f, 1.0f, 0.0f, 8, 0.0f,0xFFFFFFFF);
			g.drawNumber(im_number, 108.0864f, 417.00003f, 0.5f, 0.5f, 0.85f, 0.85f, 0.0f, price, 0.0f,0xFFFFFFFF);
			g.drawImagef(im_addLife, 325.59363f, 313.584f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
			break;
		}
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public void action_end(int id) {
		
	}

	@Override
	public void this_event(int event) {
		
	}

	@Override
	public void child_event(int event, int id) {
		
	}

	@Override
	public void father_event(int event) {
		
	}

	/**
	 * Returns true whatever the touch position, which covers the full 480×854 area set in the
	 * constructor.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean KeyPressed(int keycode, KeyEvent e) {
		return true;
	}

	@Override
	public boolean KeyReleased(int keycode, KeyEvent e) {
		return true;
	}
	public int getChoosedID() {
		return _choosedID;
	}
	/**
	 * No range check is made; a value outside 2 to 4 leaves only the backdrop and title on screen,
	 * as described in paint.
	 */
	public void setChoosedID(int choosedID) {
		_choosedID = choosedID;
	}
}
