/*
 * Draws a pulsing gift icon, and each tap offers the next pending purchase in a fixed sequence. A
 * stored index, read from Main.date at construction, runs through a beginner gift, unlocks for
 * aircraft 2, 3 and 4, then a final gift. showPay skips a step that is already bought or unlocked
 * by saving the next index and retrying. Offers are added to this window's parent, and their buy
 * events call PayManager.pay.
 */
package com.cymevo.template.Layer;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;
import com.cymevo.template.Scene.activationUI;
import com.cymevo.template.Scene.giftUI;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.PayManager;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class GiftBox extends Window {

	/**
	 * Drifts between about 0.8 and 1, moving 0.01 per update.
	 */
	private float scale = 1;
	private float scaleChange = -0.01f;
	private Image img = t3.image("giftbox");
	private giftUI giftShow;//礼包界面
	private activationUI activation;//激活界面
	private int giftIndex;//当前礼包序号
	
	public GiftBox() {
		setSize(img.width(), img.height());
		setAnchorf(0.5f, 0.5f);
		giftIndex = Main.date.getInt("giftIndex", 0);
	}
	
	@Override
	public void paint(Graphics g) {
		// The image is drawn at the centre of its own box, so scaling keeps it centred.
		g.drawImagef(img, img.width() / 2.0f, img.height() / 2.0f, 0.5f, 0.5f, scale, scale, 0, -1);
	}
	
	@Override
	public void upDate() {
		// Starting at 1, the first step gives 0.99. The direction flips whenever scale reaches 0.8
		// or less, or 1 or more, and the float steps mean the turning points are not exact.
		scale += scaleChange;
		if (scale <= 0.8 || scale >= 1) {
			scaleChange = -scaleChange;
		}
	}
	
	private void showPay() {
		// Indexes 1 to 3 check hadUnlock[index - 1] and offer aircraft index + 1. Index 4 never
		// advances, so each tap offers gift 1 again, and any index above 4 offers nothing.
		switch (giftIndex) {
		case 0:
			//检查是否购买超值礼包
			if (PayManager.hasBuyBeginnerGift()) {
				nextGift();
			} else {
				showGift(8);
			}
			break;
		case 1:
			if (tt.hadUnlock[0]) {
				nextGift();
			} else {
				showActivation(2);
			}
			break;
		case 2:
			if (tt.hadUnlock[1]) {
				nextGift();
			} else {
				showActivation(3);
			}
			break;
		case 3:
			if (tt.hadUnlock[2]) {
				nextGift();
			} else {
				showActivation(4);
			}
			break;
		case 4:
			showGift(1);
			break;
		default:
			break;
		}
	}
	
	private void nextGift() {
		// Saved before recursing, so a skipped step stays skipped next launch. Recursion is at
		// most four deep, since cases 4 and default do not call nextGift.
		giftIndex++;
		Main.date.fastPutInt("giftIndex", giftIndex);
		showPay();//显示下个礼物
	}
	
	private void showGift(final int giftType) {
		//显示购买界面
		giftShow = new giftUI(giftType);
		father().addChild(giftShow);
		giftShow.addEventListener("gift_get", new Listener() {
			
			@Override
			public void onEvent(Event e) {
				// Pays the gift type, then removes the view from the parent it was added to.
				PayManager.pay(giftType);
				father().removeChild(giftShow.getHandle());
			}
		});
		giftShow.addEventListener("gift_close", new Listener() {
			
			@Override
			public void onEvent(Event e) {
				father().removeChild(giftShow.getHandle());
			}
		});
	}
	
	private void showActivation(final int choosedID) {
		//显示购买界面
		activation = new activationUI();
		activation.setChoosedID(choosedID);
		activation.addEventListener("activation_close", new Listener() {
			
			@Override
			public void onEvent(Event e) {
				father().removeChild(activation.getHandle());
			}
		});
		activation.addEventListener("activation_buy", new Listener() {
			
			@Override
			public void onEvent(Event e) {
				father().removeChild(activation.getHandle());
				// Same pay code rule as aircraft selection: choosedID + 3, e.g. 2 gives 5.
				PayManager.pay(choosedID + 5 - 2);
			}
		});
		father().addChild(activation);
	}
	
	@Override
	public void action_end(int id) {

	}

	@Override
	public void this_event(int event) {

	}

	@Override
	public void child_event(int event, int handle) {

	}

	@Override
	public void father_event(int event) {

	}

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
		
		// Every release inside the box runs showPay, and this is the only trigger for the offers.
		showPay();
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
