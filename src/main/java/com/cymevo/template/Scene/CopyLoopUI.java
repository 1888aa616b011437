/*
 * Runs the entry screen for the copy-loop mode, where the server keeps the entry count. Every
 * request goes through sendEnter, which sends message 10004 and disables the attack button;
 * isEnterWar 0 asks for the remaining count and 1 asks to enter. The reply, registered as 20004,
 * arrives in onEnterResult, which either re-enables the button from the new count or switches to
 * the copy-loop level list and starts the battle. A status query goes out on every enter and on
 * every SOCKET_CONNECTED event. The shop button chains convertUI into giftUI, and CopyEnterWarn
 * asks for payment before entering with a count of 1.
 */
package com.cymevo.template.Scene;

import android.text.Layout;
import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.game.LevelControl;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.PayManager;
import com.zalbenia.managers.PopupManager;
import com.zalbenia.managers.SocketManager;
import com.zalbenia.model.CallbackVo;
import com.zalbenia.model.net.CopyLoopEnterMessage;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class CopyLoopUI extends Scene{

	private Image img_bg;
	private Image img_boss;
	private Image img_bossBg;
	private Image img_text;
	private convertUI convertUi;
	private int centerX;
	private int centerY;
	private StateButton shopBtn;
	private StateButton backBtn;
	private StateButton attackBtn;
	private CopyEnterWarn warn;
	private giftUI show_gift;
	private boolean isBusy = false;

    /**
     * Each call builds a fresh giftUI(15), and both of its events remove it; "gift_get" also
     * starts PayManager.pay(15). The listeners read the show_gift field when they fire, so they
     * remove whichever giftUI it points to at that moment.
     */
    public void showGift() {
    	show_gift = new giftUI(15);
		addChild(show_gift);
		show_gift.addEventListener("gift_close", new Listener() {
			@Override
			public void onEvent(Event event) {
				removeChild(show_gift.getHandle());
			}
		});
		show_gift.addEventListener("gift_get", new Listener() {
			@Override
			public void onEvent(Event event) {
				removeChild(show_gift.getHandle());
				PayManager.pay(15);
			}
		});
	}

	/**
	 * Opened from the shop button. On "convert" the gift panel is added on top while convertUi
	 * stays in place; only "close" removes convertUi.
	 */
	private void ShowConvert() {
		convertUi = new convertUI();
		convertUi.addEventListener("close", new Listener() {
			@Override
			public void onEvent(Event event) {
				removeChild(convertUi.getHandle());
			}
		});
		convertUi.addEventListener("convert", new Listener() {
			@Override
			public void onEvent(Event event) {
				showGift();
			}
		});
		addChild(convertUi);
	}

	public CopyLoopUI(String name) {
		super(name);
		img_bg = t3.image("copyLoopBg");
		img_bossBg = t3.image("copyLoopBossBg");
		img_boss = t3.image("boss12");
		img_text = t3.image("copyLoopText");
		centerX = 480 / 2;
		centerY = 854 / 2;
	}

	/**
	 * Handles every 20004 reply; args[0] must be a CopyLoopEnterMessage, and any other type throws
	 * ClassCastException.
	 */
	private CallbackVo onEnterResult = new CallbackVo() {
		@Override
		public void execute(Object... args) {
			isBusy = false;
			CopyLoopEnterMessage msg = (CopyLoopEnterMessage)args[0];
			if(msg.isEnterWar == 0){
				// status reply: refresh the remaining entry count
				tt.copyLoopTimes = msg.copyTimes;
				// Example: copyTimes 2 or 1 enables the button, while 0 leaves it disabled, as
				// sendEnter left it.
				attackBtn.setEnabled(tt.copyLoopTimes > 0);
			}else{
				// Remembers the level the player was on, then restarts level numbering at 1 inside
				// the copy-loop list.
				tt.guankaNumBefore = tt.guankaNumNow;
				tt.guankaNumNow = 1;
				// Persists the locally held count; the reply's copyTimes is not read in this
				// branch.
				Main.date.fastPutInt("copyLoopTimes", tt.copyLoopTimes);
				LevelControl.currLevelList = LevelControl.copyLoopLevelList;
				// If battle resources are already loaded, the game starts at once; otherwise this
				// scene hides and loading of the battle scene begins instead.
				if(Main.instance.isBattleResourceLoaded()){
					tt.startNewGame();
					gotoScene("game", true);	
				}else{
					hide(false);
					Main.instance.startLoading(Main.LOAD_BATTLESCENE);
				}
			}
		}
	};
	
	@Override
	public void init() {
		shopBtn = new StateButton(centerX - 170, centerY + 300, t3.image("copyLoopShop_on")) {
			@Override
			public void state_change(int handle) {
				ShowConvert();
			}
		};
		shopBtn.setDownImage(t3.image("copyLoopShop_up"));
		addChild(shopBtn);
		
		backBtn = new StateButton(centerX - 170, centerY + 370, t3.image("backOn")) {
			@Override
			public void state_change(int handle) {
				CopyLoopUI.this.gotoScene("shangdian", true);
			}
		};
		backBtn.setDownImage(t3.image("backUp"));
		addChild(backBtn);
		
		attackBtn = new StateButton(centerX + 80, centerY + 330, t3.image("attackOn")) {
			@Override
			public void state_change(int handle) {
				// Only counts 2 and 1 act: 2 enters directly and 1 opens the payment warning; any
				// other count does nothing, even if the button is enabled.
				if(tt.copyLoopTimes == 2){
					sendEnter(1);
				}else if(tt.copyLoopTimes == 1){
					warn.setVisible(true);
				}
			}
		};
		attackBtn.disableIm = t3.image("attackDisable");
		attackBtn.setDownImage(t3.image("attackUp"));
		addChild(attackBtn);
		
		// Created after the buttons; btnClose inside it refers back to this field, which is set
		// before any click can happen.
		warn = new CopyEnterWarn();
		addChild(warn);
		
		// The reply handler and the connection listener are added on each init call, and the
		// listener re-queries the count after every reconnect.
		SocketManager.registerMessage(20004, CopyLoopEnterMessage.class, onEnterResult);
		SocketManager.dispatcher.addEventListener("SOCKET_CONNECTED", new Listener() {
			@Override
			public void onEvent(Event event) {
				sendEnter(0);
			}
		});
	}

	@Override
	public void enter() {
		// The count is fetched again each time the scene is entered, so the attack button stays
		// disabled until the reply arrives.
		sendEnter(0);
	}

	private void sendEnter(int isEnterWar){
		// The attack button stays disabled until onEnterResult handles a status reply; with no
		// reply it stays off.
		isBusy = true;
		attackBtn.setEnabled(false);
		CopyLoopEnterMessage msg = new CopyLoopEnterMessage();
		msg.id = tt.rankLoginMessage.id;
		msg.isEnterWar = isEnterWar;			
		// On a failed send the player sees an alert and the socket is reinitialised; when
		// SOCKET_CONNECTED fires, the listener from init sends a fresh status query.
		if(!SocketManager.send(10004, msg)){
			PopupManager.showAlertPopup("提示", "无法连接服务器");
			SocketManager.init();
		}
	}
	
	@Override
	public void exit() {
		// Closing the warning on exit means the scene never opens with the warning already
		// showing.
		warn.setVisible(false);
	}

	@Override
	public void pause() {
    	t3.gameAudio.pauseSound("menuMusic");
	}
    
    @Override
	public void resume() {
    	t3.gameAudio.playSound("menuMusic");
	}
    
    @Override
	public void paint(Graphics g) {
    	g.drawImagef(img_bg, centerX, centerY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
    	g.drawImagef(img_bossBg, centerX, centerY - 120, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
    	g.drawImagef(img_boss, centerX, centerY - 120, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
    	g.drawImagef(img_text, centerX, centerY + 160, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
    	
    	// Drawn last, so the warning sits over the background and boss art.
    	warn.paint(g);
	}
    
    @Override
	public void upDate() {
	}
	
    @Override
	public boolean OnTouchPressed(int id, float fx, float fy) {
		return false;
	}

    @Override
	public boolean OnTouchMoved(int id, float fx, float fy) {
		return false;
	}

    @Override
	public boolean OnTouchReleased(int id, float fx, float fy) {
        return false;
    }

    @Override
	public void action_end(int act_id) {
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
	
	// confirmation shown when the free entries are used up and entering costs a payment
	private class CopyEnterWarn extends Layer{
		private boolean visible;
		private StateButton btnClose;
		private StateButton btnGet;
		private int centerX;
		private int centerY;
		
		public CopyEnterWarn(){
			// A layer covering the whole 480x854 screen; it starts hidden.
			super(0,0,480,854,0,0);
			visible = false;
			centerX = 480/2;
			centerY = 854/2;
			
			btnClose = new StateButton(centerX + 76, centerY - 10, t3.image("cancel_on")) {
				@Override
				public void state_change(int handle) {
					warn.setVisible(false);
				}
			};
			btnClose.setDownImage(t3.image("cancel_up"));
			addChild(btnClose);
			
			btnGet = new StateButton(centerX - 70, centerY - 10, t3.image("noviceOkOn")) {
				@Override
				public void state_change(int handle) {
					// Starts payment 16 and does nothing else here.
					PayManager.pay(16);
				}
			};
			btnGet.setDownImage(t3.image("noviceOkUp"));
			addChild(btnGet);
			setVisible(false);
		}

		/**
		 * Keeps the flag and the two buttons in step, so showing or hiding the layer shows or
		 * hides both buttons. A null argument throws when it is unboxed.
		 */
		public void setVisible(Boolean val){
			visible = val;
			if(visible){
				btnClose.show(false);
				btnGet.show(false);
			}
			else{
				btnClose.hide(false);
				btnGet.hide(false);
			}
		}
		
		public void paint(Graphics g){
			if(visible){
				g.drawRect(0, 0, 480, 0, 0, 854, 480, 854, 0xB4000000);
				g.drawImagef(t3.image("noviceBG"), centerX, centerY-80, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0xFFFFFFFF);
				// The price is read on every paint from the same payment id, 16, that btnGet uses.
				g.drawText("免费次数已用完，再次进入需要支付\n"+PayManager.getPrice(16)+"元，是否确认进入？", 5f, centerY-124, 480, 60, 22.0f, 0xFFFFC801, Layout.Alignment.ALIGN_CENTER);
			}
		}
		
		 @Override
    	public boolean OnTouchPressed(int id, float fx, float fy) {
    		// While the layer is visible, presses are reported as handled; when it is hidden it
    		// returns false.
    		if(visible){
    			return true;
    		}
    		return false;
    	}
		
		
	}
	
}
