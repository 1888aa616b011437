/*
 * A role-selection scene for four playable roles. A PlayerExhibition carousel and the two arrow
 * buttons move the shared choosedID (1 to 4). refreshLock then shows either the attack or the buy
 * button and draws a lock overlay, while paint draws the role's info, name and effect marker. The
 * other buttons open overlay windows (rank, strengthen, activation, mall, service guide) as
 * children, and each window is removed on its close event. Activation codes go out as socket
 * message 10001, and onActivationResult handles the 20001 reply. init creates the buttons that
 * refreshLock toggles, and enter applies a post-game preselection and starts the novice guides.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;
import android.widget.Toast;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.Layer.GiftBox;
import com.cymevo.template.Layer.MallWin;
import com.cymevo.template.Layer.RankWin;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.PayManager;
import com.zalbenia.managers.PopupManager;
import com.zalbenia.managers.SocketManager;
import com.zalbenia.model.CallbackVo;
import com.zalbenia.model.net.ActivationMessage;
import com.zalbenia.model.net.RankUpdateMessage;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class chooseUI extends Scene{
	private showPoint show_point;	
	//各角色效果图标的横坐标
	private float[] PosEffectUp={321f,355f,388f,423f};
	
	private giftUI haohuaGift;
	private strengthenUI strengthen;
	private activationUI activation;
	private RankWin rankWin;//排行榜
	private MallWin mall;//商城叫MallWin
	private GiftBox dynamicGift;
	
	/**
	 * 1-based role number, static so CopyBtn and other instances see the same value; paint and
	 * refreshLock index arrays with choosedID-1, so it must stay within 1..4.
	 */
	public static int choosedID;//是哪个玩家
	//豪华礼包是否已经显示过
	private boolean showOverHaoHua=false;
	
	private Image im_shopBg=t3.image("shopBg");
	private Image[] im_info={t3.image("info1"),t3.image("info2"),t3.image("info3"),t3.image("info4")};
	private Image[] im_name={t3.image("name1"),t3.image("name2"),t3.image("name3"),t3.image("name4")};;
	private Image im_effectUp=t3.image("effectUp");
	private Image im_effectOn=t3.image("effectOn");
	private Image im_number_blueN=t3.image("number_blueN");
	private Image im_number_orange_smallN=t3.image("number_orange_smallN");
	
	private static StateButton rankBtn;
	private static StateButton serviceBtn;
	private static StateButton activationCodeBtn;
	private static StateButton mallBtn;
	private static StateButton strengthenBtn;

	private static StateButton attackBtn;
	private static StateButton buyBtn;
	/**
	 * Overlay drawn over the exhibition; refreshLock sets its visible flag to the opposite of
	 * unlocked.
	 */
	private Lock lock;	
	private boolean unlocked;
	private static StateButton leftBtn;
	private static StateButton rightBtn;

	/**
	 * Handles the server's activation reply: result 0 grants the packaged coins, bombs, shield and
	 * planes and reports success, 1 means the code was already used, 2 means the code is invalid,
	 * and any other result shows nothing.
	 */
	private CallbackVo onActivationResult  = new CallbackVo() {
        @Override
        public void execute(Object... args) {
            ActivationMessage msg = (ActivationMessage) args[0];
            if (msg.result == 0) {
                PayManager.activateSuccess(msg.coin, msg.bomb, msg.shield, msg.plane2, msg.plane3, msg.plane4);
                PopupManager.showAlertPopup("激活成功", "恭喜你成功激活礼包");
            } else if (msg.result == 1) {
                PopupManager.showAlertPopup("激活失败", "激活码已经被使用过");
            } else if (msg.result == 2) {
            	PopupManager.showAlertPopup("激活失败", "无效的激活码");
            }
        }
    };	 

    private PlayerExhibition exhibition = new PlayerExhibition();
    
	public chooseUI(String _scene) {
		super(_scene);
		
		exhibition.setSize(320.256f, 473.712f);
		exhibition.setAnchorf(0.5f, 0.5f);
		// With the 0.5 anchor this centres the carousel at (160.128, 327.856), so its left edge
		// sits at x 0 and its top at y 91.
		exhibition.setPosition(exhibition.width() / 2f, 91f + exhibition.height() / 2f);
		this.addChild(exhibition);
		exhibition.addEventListener("change", new Listener() {
            @Override
            public void onEvent(Event e) {
                // The carousel index is 0-based, so index 2 becomes role 3.
                choosedID = exhibition.getSelectedIndex() + 1;

                refreshLock();
            }
        });
		
		lock = new Lock();
        addChild(lock);
        
        CopyBtn copyBtn = new CopyBtn();
        addChild(copyBtn);
		
        // Binds message id 20001 to onActivationResult, so replies to the 10001 requests sent from
        // activationCodeBtn reach this scene.
        SocketManager.registerMessage(20001, ActivationMessage.class, onActivationResult);
	}
	
    /**
     * Role 1 is always unlocked, and roles 2 to 4 read tt.hadUnlock[choosedID-2], so hadUnlock[0]
     * belongs to role 2. For any other choosedID, unlocked keeps its previous value. attackBtn and
     * buyBtn share one position, so exactly one of them is shown. Every call that lands on a
     * locked role opens a new activation window.
     */
    public void refreshLock() {
	        switch (choosedID) {
	            case 1:
	                unlocked = true;
	                break;
	            case 2:
	            case 3:
	            case 4:
	                unlocked = tt.hadUnlock[choosedID - 2];
	        }
	        if (unlocked) {
	                attackBtn.show(false);
	                buyBtn.hide(false);
	        } else {
	                attackBtn.hide(false);
	                buyBtn.show(false);
	        }
	
	        lock.visible = !unlocked;
	        if (!unlocked) {
	             // 未解锁则显示激活窗口
	             showActivation();
	        }
	}

	/**
	 * Builds a new RankWin on every call and stores it in the field that the close listener reads
	 * when the event fires.
	 */
	private void showRank() {
		rankWin=new RankWin();
		rankWin.addEventListener("close", new Listener(){
			public void onEvent(Event e) {
				removeChild(rankWin.getHandle());
			}
		});
		addChild(rankWin);
	}
	
	private void showStrengthen() {
		strengthen = new strengthenUI();
        strengthen.addEventListener("close", new Listener() {
			public void onEvent(Event e) {
				removeChild(strengthen.getHandle());
			}
        });
		addChild(strengthen);
	}

    private void showActivation() {
        activation = new activationUI();
        // The window receives the role number at the moment it opens.
        activation.setChoosedID(choosedID);
        activation.addEventListener("activation_close", new Listener() {
            public void onEvent(Event e) {
                removeChild(activation.getHandle());
            }
        });
        activation.addEventListener("activation_buy", new Listener() {
            public void onEvent(Event e) {
                removeChild(activation.getHandle());
                // Pays for item choosedID+3: role 2 buys item 5 and role 4 buys item 7. choosedID
                // is read when the buy event fires, not when the window opens.
                PayManager.pay(choosedID + 5 - 2);
            }
        });
        addChild(activation);
    }

	private void showMall() {
		mall=new MallWin();
		mall.addEventListener("close", new Listener(){
			public void onEvent(Event e) {
				removeChild(mall.getHandle());
			}
		});
		addChild(mall);
	}
	
	private void showPointService(){
		show_point=new showPoint(showPoint.PointType.service);
		addChild(show_point);
		show_point.addEventListener("change", new Listener(){
			public void onEvent(Event e){
				removeChild(show_point.getHandle());			
			}
		});
	}
	
	//选择角色时引导一次
	private void showPointChoosePlayer(){
		// Marks the role guide as showing in novMgr; touching the pointer marks it as over,
		// removes it and goes straight to the level scene as if attack were pressed.
		show_point=new showPoint(showPoint.PointType.choosePlayer);
		addChild(show_point);
		t3.novMgr.setStatus(noviciateManager.type_choosePlayer, noviciateManager.showing);
		
		show_point.addEventListener("point_touch", new Listener(){
			public void onEvent(Event e){
				t3.novMgr.setStatus(noviciateManager.type_choosePlayer, noviciateManager.showover);
				removeChild(show_point.getHandle());	
				callback_attack();
			}
		});
	}
	//新手强化引导
	private void showPointStrengthen(){
		// Same flow as the role guide, but touching the pointer opens the strengthen window
		// instead.
		show_point=new showPoint(showPoint.PointType.strengthen1);
		addChild(show_point);
		t3.novMgr.setStatus(noviciateManager.type_strengthen1, noviciateManager.showing);
		
		show_point.addEventListener("point_touch", new Listener(){
			public void onEvent(Event e){
				t3.novMgr.setStatus(noviciateManager.type_strengthen1, noviciateManager.showover);
				removeChild(show_point.getHandle());	
				showStrengthen();
			}
		});
	}

	/**
	 * Hands the chosen role to the next scene through tt.playerType before switching to
	 * chooseLevel.
	 */
	private void callback_attack(){
		tt.playerType=choosedID;
		gotoScene("chooseLevel", true);
	}
	
	/**
	 * Resets the selection to role 1, creates every button and the gift box, then calls
	 * refreshLock so the button states match role 1.
	 */
	public void init() {
		choosedID=1;
		unlocked = true;
		
		rankBtn=new StateButton(400, 490, t3.image("rankBtn_on")){
			public void state_change(int _handle) {
				// An empty stored name means the player has not registered yet, so a name prompt
				// comes before the rank window.
				if(tt.rankLoginMessage.charName.length() == 0){
					PopupManager.showInputPopup("请输入你的名字", new CallbackVo() {
						@Override
						public void execute(Object... params) {
							String name = (String) params[0];
							// The entered name is rejected when it is empty, longer than 5
							// characters or contains a space; each case shows a toast and returns
							// without opening the rank window or sending anything.
							if(name.length() == 0){
								Toast.makeText(Main.d_activity, "请输入玩家名, 最多输入5位", 0).show();
								return;
							} else if(name.length() > 5){
								Toast.makeText(Main.d_activity, "名字过长, 最多输入5位", 0).show();
								return;
							} else if(name.indexOf(" ") >= 0){
								Toast.makeText(Main.d_activity, "不能输入空字符", 0).show();
								return;
							}
							// The rank window opens and charName is stored locally before the send
							// result is known, and cleared again if the send fails so the next press
							// asks again.
							showRank();
							RankUpdateMessage msg = new RankUpdateMessage();
							msg.name = name;
							msg.id = tt.rankLoginMessage.id;
							tt.rankLoginMessage.charName = name;
							if(!SocketManager.send(11004, msg)){
								tt.rankLoginMessage.charName = "";
								PopupManager.showAlertPopup("错误", "无法连接服务器");
							}
						}
					});
				} else {
					showRank();
				}
			}
		};
		rankBtn.setDownImage(t3.image("rankBtn_up"));
		addChild(rankBtn);
		
		serviceBtn=new StateButton(408, 137, t3.image("serviceOn")){
			public void state_change(int _handle) {
				showPointService();
			}
		};
		serviceBtn.setDownImage(t3.image("serviceUp"));
		addChild(serviceBtn);
		
		activationCodeBtn=new StateButton(421, 21.5f, t3.image("activationCodeOn")){
			public void state_change(int _handle) {
				PopupManager.showInputPopup("请输入激活码", new CallbackVo() {
					@Override
					public void execute(Object... params) {
						String code = (String) params[0];
						ActivationMessage msg = new ActivationMessage();
						// Surrounding spaces are dropped and the code is upper-cased before
						// sending; the outcome arrives later through onActivationResult, and only
						// a failed send is reported here.
						msg.code = code.trim().toUpperCase();
						if(!SocketManager.send(10001, msg)){
							PopupManager.showAlertPopup("错误", "无法连接服务器");
						}
					}
				});
			}
		};
		activationCodeBtn.setDownImage(t3.image("activationCodeUp"));
		addChild(activationCodeBtn);
		
		mallBtn=new StateButton(62, 720, t3.image("mallOn")){
			public void state_change(int _handle) {
				showMall();
			}
		};
		mallBtn.setDownImage(t3.image("mallUp"));
		addChild(mallBtn);
		
		strengthenBtn=new StateButton(417.5f, 720, t3.image("strengthenOn")){
			public void state_change(int _handle) {
				showStrengthen();
			}
		};
		strengthenBtn.setDownImage(t3.image("strengthenUp"));
		addChild(strengthenBtn);
		
		// Attack and buy occupy the same spot; refreshLock decides which of the two is visible.
		attackBtn = new StateButton(237.5f, 719, t3.image("attackOn")) {
            public void state_change(int _handle) {
                callback_attack();
            }
        };
        attackBtn.setDownImage(t3.image("attackUp"));
        addChild(attackBtn);
        
        
        buyBtn = new StateButton(237.5f, 719, t3.image("buyOn")) {
            public void state_change(int _handle) {
                showActivation();
            }
        };
        buyBtn.setDownImage(t3.image("buyUp"));
        addChild(buyBtn);
        
        leftBtn=new StateButton(52.7088f, 413.66403f, t3.image("arrowLeft")){
    		public void state_change(int _handle) {
    			// Steps back with wrap-around, so role 1 goes to 4, and then moves the carousel to
    			// the matching 0-based index.
    			choosedID--;
    			if (choosedID < 1) {
    			    choosedID = 4;
    			} 

    			exhibition.setSelected(choosedID - 1);
    		}
    	};	    
    	addChild(leftBtn);   	    
    	
    	rightBtn=new StateButton(439.0176f, 413.66403f, t3.image("arrowRight")){
			public void state_change(int _handle) {
				// Steps forward with wrap-around, so role 4 goes back to 1.
				choosedID++;
				if (choosedID > 4) {
				    choosedID = 1;
				}
				exhibition.setSelected(choosedID - 1);
			}
    	};	    
    	addChild(rightBtn);

    	// 礼包盒: below the copy-loop icon; its offers open over this scene (GiftBox uses father())
    	dynamicGift = new GiftBox();
    	dynamicGift.setPosition(56, 270);
    	addChild(dynamicGift);

        refreshLock();
	}

	public void action_end(int _aid) {}

	/**
	 * A positive guankaNumBefore is copied into guankaNumNow and then zeroed, so the copy happens
	 * once per stored value.
	 */
	public void enter() {
		if(tt.guankaNumBefore > 0){
			tt.guankaNumNow= tt.guankaNumBefore;
			tt.guankaNumBefore=0;
		}
		t3.imgMgr.cleanupOnce();
		
		tt.inChoosePlayer = true;
		
		exhibition.setResume();
		
		// The luxury gift appears only when tt.stateUI[0] is set and has not been shown by this
		// instance.
		if(tt.stateUI[0] && !showOverHaoHua){
			showOverHaoHua=true;
			
			haohuaGift=new giftUI(1);
			haohuaGift.setPosition(0, 100);
			addChild(haohuaGift);
			haohuaGift.addEventListener("gift_get", new Listener(){
				public void onEvent(Event e) {
					// Accepting the gift pays for item 1, then starts at most one guide, the role
					// guide taking precedence over the strengthen guide.
					PayManager.pay(1);
					removeChild(haohuaGift.getHandle());
					
					if(t3.novMgr.canShow(noviciateManager.type_choosePlayer)){
						showPointChoosePlayer();
					}
					else if(t3.novMgr.canShow(noviciateManager.type_strengthen1)){
						showPointStrengthen();
					}
					haohuaGift=null;
				}
			});
			haohuaGift.addEventListener("gift_close", new Listener(){
				public void onEvent(Event e) {
					removeChild(haohuaGift.getHandle());
					
					// Closing the gift without accepting it can start only the role guide, never
					// the strengthen guide.
					if(t3.novMgr.canShow(noviciateManager.type_choosePlayer)){
						showPointChoosePlayer();
					}
					
					haohuaGift=null;
				}
			});
		}
		
		int preselectId = 1;
		if (tt.lastSceneName == "game") {
		    // This finds the first locked role and preselects it only when its stateUI flag
		    // (offset by 4) is set. The loop stops at that first locked role either way. For
		    // example, with hadUnlock {true, false, false} and stateUI[5] true, preselectId becomes 3.
		    for (int i = 0; i < tt.hadUnlock.length; ++i) {
		        if (! tt.hadUnlock[i]) {
		            if (tt.stateUI[i + 4]) {
		                preselectId = i + 2;
		            }

		            break;
		        }
		    }
		}
		
		// preselectId stays 1 when nothing matched, and the current selection is then kept.
		if (preselectId > 1) {
		    choosedID = preselectId;
		    exhibition.setSelected(choosedID - 1);
		}
		
		// The guides start here only when no gift is on screen; otherwise the gift's listeners
		// start them. As there, one guide at a time: the role guide first.
		if(haohuaGift == null && t3.novMgr.canShow(noviciateManager.type_choosePlayer)){
			showPointChoosePlayer();
		}
		else if(haohuaGift == null && t3.novMgr.canShow(noviciateManager.type_strengthen1)){
			showPointStrengthen();
		}	
			
	}

	/**
	 * exit, pause and resume all keep the carousel's animation in step with the scene; pause and
	 * resume also stop and restart the menu music.
	 */
	public void exit() {
		tt.inChoosePlayer = false;
		
		exhibition.setPause();
	}

	public void pause() {
		t3.gameAudio.pauseSound("menuMusic");
		
		exhibition.setPause();
	}

	public void resume() {
		t3.gameAudio.playSound("menuMusic");
		
		exhibition.setResume();
	}

	/**
	 * Draws the background, then the chosen role's info panel, name and effect marker, a fixed
	 * effect icon, and right-aligned number strips for combat power and coins.
	 */
	public void paint(Graphics g) {
		g.drawImagef(im_shopBg, 0, 0, 0, 0, 1, 1, 0, -1);
		
		
		g.drawImagef(im_info[choosedID-1], 399.65283f, 269.5488f, 0.5f, 0.5f, 1, 1, 0, -1);
		
		g.drawImagef(im_name[choosedID-1], 412.99683f, 567.78723f, 0.5f, 0.5f, 1, 1, 0, -1);
		
		g.drawImagef(im_effectUp, 0.6672f*PosEffectUp[choosedID-1], 523.752f, 0.5f, 0.5f, 1, 1, 0, -1);
		
		g.drawImagef(im_effectOn, 248.19841f, 523.752f, 0.5f, 0.5f, 1, 1, 0,-1);
		
		g.drawNumber(im_number_blueN, 18.6816f, 53.376003f, 0, 0.5f, 1, 1, 0, tt.getCombatPower(), 0, -1);
		g.drawNumber(im_number_orange_smallN, 370, 21.3504f, 1, 0.5f, 1, 1, 0, tt.coinNum, 0, -1);
	}

	public void upDate() {}
	
	/**
	 * A full-screen layer that animates the copy-loop icon and turns touches near it into a switch
	 * to the CopyLoopUI scene.
	 */
	private class CopyBtn extends Layer{

		private int statusOfTitleTime;
		private int statusOfTitle;
		private int _x,_y;
		
		public CopyBtn() {
			super(0, 0, 480, 854, 0, 0);
			this._x=56;
			this._y=140;
			this.statusOfTitle=1;
		}

		@Override
		public void paint(Graphics g) {
		// Frames advance every 10 paint calls: the counter reaches 10, 20 and 30 for frames 2, 3
		// and 4, and at 40 frame 5 resets to frame 1 and the counter to 0, so the images used are
		// copyLoopBtn1 to copyLoopBtn4.
		statusOfTitleTime++;
		
		if(statusOfTitleTime%10==0){
			statusOfTitle++;
			if(statusOfTitle==5){
				statusOfTitle=1;
				statusOfTitleTime=0;
			}
		}

		g.drawImagef(t3.image("copyLoopBtn"+statusOfTitle), _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
	}

		public boolean OnTouchPressed(int id, float x, float y) {
        boolean handled = true;

        // The hit box is a 120-pixel square centred on (56, 140), open at the edges: x from -4 to
        // 116 and y from 80 to 200. Touches outside it return false.
        if (x > (_x - 60) && x < (_x + 60) && y > (_y - 60) && y < (_y + 60)) {
        	// Stores the role before the switch, like callback_attack does.
        	tt.playerType=choosedID;
        	gotoScene("CopyLoopUI", true);
        } else {
          handled = false;
        }

        return handled;
		}
	}
	
	 /**
	  * Draws the lock image at a fixed spot only while visible is true; it handles no touches of
	  * its own.
	  */
	 private class Lock extends Layer {
        public boolean visible = false;

        public Lock() {
            super(0, 0, 480, 854, 0, 0);
        }

        @Override
        public void paint(Graphics g) {
            if (visible) {
                g.drawImagef(t3.image("lock"), 209.50081f, 414.3312f, 0.5f, 0.5f, 1, 1, 0, -1);
            }
        }
    }

	/**
	 * The scene itself consumes no touch or key events, since all of these handlers return false.
	 */
	@Override
	public boolean OnTouchMoved(int aID, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int aID, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int aID, float x, float y) {
		return false;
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
