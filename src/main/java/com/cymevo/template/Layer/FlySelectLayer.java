/*
 * Shows a four-aircraft selection panel. The player picks an aircraft by tapping its slot, and
 * starting stores the choice in shared game state, then slides the layer down until it dispatches
 * "point_close". The constructor picks the first selection from the shared unlock and life flags
 * in tt, builds the pause and start buttons, and adds a pointing hint on a first visit. paint
 * animates the chosen aircraft and draws the slots: a locked slot gets a lock mark, and a slot
 * with no life left gets a different colour argument and a death mark. Choosing a locked aircraft
 * opens a purchase view whose buy event calls PayManager.pay.
 */
package com.cymevo.template.Layer;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.StateButton;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Win;
import com.cymevo.template.Scene.activationUI;
import com.cymevo.template.Scene.showPoint;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.player.Player1;
import com.cymevo.template.game.player.Player2;
import com.cymevo.template.game.player.Player3;
import com.cymevo.template.game.player.Player4;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.PayManager;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class FlySelectLayer extends Layer {
	/**
	 * Sizes _player and the stop-shoot loop in onStart, while flyScale, the slot drawing and the
	 * hit tests are written out for exactly four slots.
	 */
	private static final int NUM_PLAYERS = 4;//玩家数量
	
	/**
	 * One-based: _player, flyScale and tt.flyLife use playerType - 1, and tt.hadUnlock uses
	 * playerType - 2 for types 2 to 4, because type 1 has no unlock flag.
	 */
	private int playerType = 1; //创建的玩家飞机种类
	/**
	 * When nonzero it holds the playerType whose slot gets the hand hint. Any slot tap sets it
	 * back to 0.
	 */
	private int unlockIndex = 0;//需要解锁的飞机，0不需要解锁
	private StateButton startBtn;	//开始游戏按钮
	private StateButton pauseBtn;	//暂停按钮
	private activationUI activation = null;//购买界面
	private Image im_bg = t3.image("flySelect_bg");
	private Image im_title = t3.image("flySelect_title");

	private Image im_flyBgMin1 = t3.image("flySelect_flyBgMin");
	private Image im_flyBgMin2 = t3.image("flySelect_flyBgMin");
	private Image im_flyBgMin3 = t3.image("flySelect_flyBgMin");
	private Image im_flyBgMin4 = t3.image("flySelect_flyBgMin");
	
	private Image im_flyBg1 = t3.image("flySelect_flyBg");
	private Image im_flyBg2 = t3.image("flySelect_flyBg");
	private Image im_flyBg3 = t3.image("flySelect_flyBg");
	private Image im_flyBg4 = t3.image("flySelect_flyBg");
	private Image im_flySelectBg = t3.image("flySelect_selBg");
	private Image im_fly1 = t3.image("player1_1"); 
	private Image im_fly2 = t3.image("player2_1");
	private Image im_fly3 = t3.image("player3_1");
	private Image im_fly4 = t3.image("player4_1");	
	private Image im_flySelect_lock2 = t3.image("flySelect_lock");
	private Image im_flySelect_lock3 = t3.image("flySelect_lock");
	private Image im_flySelect_lock4 = t3.image("flySelect_lock");
	private Image im_flySelect_death1 = t3.image("flySelect_death");
	private Image im_flySelect_death2 = t3.image("flySelect_death");
	private Image im_flySelect_death3 = t3.image("flySelect_death");
	private Image im_flySelect_death4 = t3.image("flySelect_death");
	private Image im_tipsBg = t3.image("tipsBg");
	private Image im_tipsText = t3.image("tipsUnlock");
	private Image im_hand = t3.image("hand");
	/**
	 * Advanced by getHandOffset once per painted frame while the hint is shown.
	 */
	private float handOffset = 0;//手指动画
	
	/**
	 * The selected slot gets 1.3 and the rest get 1.0. paint compares each entry to exactly 1.0f
	 * to choose the small or large slot background.
	 */
	private float[] flyScale;//飞机缩放
	
	private showPoint show_point;//第一次进入选择飞机模式显示拇指点击
	
	/**
	 * Only the entry at playerType - 1 is updated and drawn.
	 */
	private Player[] _player = new Player[NUM_PLAYERS];
	public FlySelectLayer() {
		super(0, 0, 480, 854, 0, 0);
		
		_player[0] = new Player1();
		_player[1] = new Player2();
		_player[2] = new Player3();
		_player[3] = new Player4();
		
		for (int i = 0; i < _player.length; i++) {
			// All four aircraft share one starting point, so switching selection shows the new one
			// in the same place.
			_player[i].setPosition(240, 504);
		}
		playerType = 1;
		flyScale = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
		
		// Finds the first locked aircraft among types 2 to 4, and the loop stops there either way.
		// Only when tt.stateUI[7] is set does it become the selection with a hand hint, e.g.
		// hadUnlock {true,false,false} gives i = 1, so playerType and unlockIndex are both 3.
		if (tt.hadCreatePlayer) {
			for (int i = 0; i < 3; i++) {
				if (!tt.hadUnlock[i]) {
					if (tt.stateUI[7]) {
						playerType = i + 2;
						unlockIndex = playerType;
					}
					break;
				}
			}
		}
		// Runs only if no locked aircraft was picked. It selects the first aircraft with life
		// left, e.g. flyLife {0,3,...} gives playerType 2; if every entry is 0 or less, playerType
		// stays 1.
		if (playerType <= 1) {//不显示当前APK中已经死亡的飞机
			for (int i = 0; i < tt.flyLife.length; i++) {
				if (tt.flyLife[i] > 0) {
					playerType = i + 1;
					break;
				}
			}
		}
		//放大选中的飞机
		flyScale[playerType - 1] = 1.3f;
		
		// Pauses the game and stops the current player's shooting, but does nothing while the win
		// scene is showing.
		pauseBtn = new StateButton(447, 37, t3.image("pauseButton")){
			@Override
			public void state_change(int handle) {
				if (!Win.onWinScene) {
					Game.getInstance().pause(true);
					if (Player.currentPlayer != null) {
						Player.currentPlayer.stopShoot();
					}
				}
			}
		};
		addChild(pauseBtn);		
		
		startBtn = new StateButton(240, 808, t3.image("attackOn")) {
			
			@Override
			public void state_change(int handle) {
				onStart();
			}
		};
		startBtn.setDownImage(t3.image("attackUp"));
		startBtn.scaleX = 0.6f;
		startBtn.scaleY = 0.6f;
		addChild(startBtn);
		
		// Shown while the stored "FirstFlySelect" flag reads true. The hint's first tap switches
		// it from the choose-aircraft pointer to the start pointer, and the second tap removes it
		// and tries to start.
		if(Main.date.getBoolean("FirstFlySelect", true)){
			show_point = new showPoint(showPoint.PointType.choosePlayer2);
			addChild(show_point);
			show_point.addEventListener("point_touch", new Listener() {
				
				@Override
				public void onEvent(Event e) {
					if(show_point.getPointType() == showPoint.PointType.choosePlayer2){
						show_point.setPointType(showPoint.PointType.startGame);
					}else{
						removeChild(show_point.getHandle());
						onStart();
					}
				}
			});
		}
	}
	
	/**
	 * Adds 0.5 per call and resets to 0 once handOffset has reached 10. It returns handOffset
	 * below 5 and 5 - handOffset from 5 on, so the output climbs 0.5 to 4.5, jumps to 0, falls to
	 * -5, and the cycle repeats every 21 calls.
	 */
	private float getHandOffset(){
		if(handOffset < 10){
			handOffset = handOffset + 0.5f;
		}else{
			handOffset = 0;
		}
		float val;
		if(handOffset < 5){
			val = handOffset;
		}else{
			val = 5 - handOffset;
		}
		return val;
	}


	@Override
	public void upDate() {
		
	}
	
	@Override
	public void paint(Graphics g) {
		// A positive y exists only after onStart sets it to 1. Each frame then moves the layer
		// down 5 and the chosen aircraft up 5 without shooting or updating it; once y passes the
		// background height, it dispatches "point_close" and draws nothing more.
		if (getY() > 0) {
			if (getY() <= im_bg.height()) {
				setY(getY() + 5);
				if (playerType > 0) {
					_player[playerType - 1].addY(-5);
					_player[playerType - 1].paint(g);
				}
			} else {
				//选择飞机放到屏幕中间，进入游戏

				dispatchEvent(new Event("point_close"));
				return;
			}
		} else {
			// While idle, the selected aircraft keeps shooting and updating, and it is drawn
			// before the panel so the panel covers it.
			if (playerType > 0) {
				_player[playerType - 1].shoot();	
				_player[playerType - 1].update();
				_player[playerType - 1].paint(g);
			}
		}
		g.drawImagef(im_bg, 0,611, 0, 0, 1, 1, 0, -1);
		
		// Every panel element is placed relative to startBtn.getY(), so the layout follows the
		// button.
		g.drawImagef(im_title, 240, startBtn.getY() - 175, 0.5f, 0.5f, 1, 1, 0, -1);
		
		// Slot centres sit at x 75, 180, 285 and 390, 105 apart. A slot at the enlarged scale gets
		// the larger background.
		if(flyScale[0] == 1.0f)
			g.drawImagef(im_flyBgMin1, 75, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);
		else
			g.drawImagef(im_flyBg1, 75, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);
		
		if(flyScale[1] == 1.0f)
			g.drawImagef(im_flyBgMin2, 180, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);
		else
			g.drawImagef(im_flyBg2, 180, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);
		
		if(flyScale[2] == 1.0f)
			g.drawImagef(im_flyBgMin3, 285, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);
		else
			g.drawImagef(im_flyBg3, 285, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);
		
		if(flyScale[3] == 1.0f)
			g.drawImagef(im_flyBgMin4, 390, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);
		else
			g.drawImagef(im_flyBg4, 390, startBtn.getY() - 40, 0.5f, 1, 1, 1, 0, -1);

		// Selection frame x is (playerType - 1) * 105 + 75, e.g. type 3 gives 285.
		g.drawImagef(im_flySelectBg, (playerType - 1) * 105 + 75, startBtn.getY() - 46, 0.5f, 1, 1, 1, 0, -1);
		
		// Aircraft 1 has no lock state, so only its life is checked. The death mark rises with the
		// scale: (16 + 50) * 1.3 = 85.8 above the button when selected, versus 66 otherwise.
		if (tt.flyLife[0] <= 0) {
			//已经死亡
			g.drawImagef(im_fly1, 75, startBtn.getY() - 50, 0.5f, 1, 0.7f * flyScale[0], 0.7f * flyScale[0], 0, 0x59FFFFFF);
			g.drawImagef(im_flySelect_death1, 75, startBtn.getY() - (16 + 50) * flyScale[0], 0.5f, 1, flyScale[0], flyScale[0], 0, -1);
		} else {
			//正常显示
			g.drawImagef(im_fly1, 75, startBtn.getY() - 50, 0.5f, 1, 0.7f * flyScale[0], 0.7f * flyScale[0], 0, -1);
		}
		
		// For types 2 to 4 the lock check comes first, so a locked aircraft never shows a death
		// mark. Each type has its own base scale (0.65, 0.55, 0.5), multiplied by its flyScale.
		if (!tt.hadUnlock[0]) {
			//没解锁
			g.drawImagef(im_fly2, 180, startBtn.getY() - 50, 0.5f, 1, 0.65f * flyScale[1], 0.65f * flyScale[1], 0, -1);
			g.drawImagef(im_flySelect_lock2, 180, startBtn.getY() - 50 - 16, 0.5f, 1, flyScale[1], flyScale[1], 0, -1);
		} else if (tt.flyLife[1] <= 0) {
			//已经死亡
			g.drawImagef(im_fly2, 180, startBtn.getY() - 50, 0.5f, 1, 0.65f * flyScale[1], 0.65f * flyScale[1], 0, 0x59FFFFFF);
			g.drawImagef(im_flySelect_death2, 180, startBtn.getY() - (16 + 50) * flyScale[1], 0.5f, 1, flyScale[1], flyScale[1], 0, -1);
		} else {
			//正常显示
			g.drawImagef(im_fly2, 180, startBtn.getY() - 50, 0.5f, 1, 0.65f * flyScale[1], 0.65f * flyScale[1], 0, -1);
		}
		
		if (!tt.hadUnlock[1]) {
			//没解锁
			g.drawImagef(im_fly3, 285, startBtn.getY() - 50, 0.5f, 1, 0.55f * flyScale[2], 0.55f * flyScale[2], 0, -1);
			g.drawImagef(im_flySelect_lock3, 285, startBtn.getY() - 50 - 16, 0.5f, 1, flyScale[2], flyScale[2], 0, -1);
		} else if (tt.flyLife[2] <= 0) {
			//已经死亡
			g.drawImagef(im_fly3, 285, startBtn.getY() - 50, 0.5f, 1, 0.55f * flyScale[2], 0.55f * flyScale[2], 0, 0x59FFFFFF);
			g.drawImagef(im_flySelect_death3, 285, startBtn.getY() - (16 + 50) * flyScale[2], 0.5f, 1, flyScale[2], flyScale[2], 0, -1);
		} else {
			//正常显示
			g.drawImagef(im_fly3, 285, startBtn.getY() - 50, 0.5f, 1, 0.55f * flyScale[2], 0.55f * flyScale[2], 0, -1);
		}
		
		if (!tt.hadUnlock[2]) {
			//没解锁
			g.drawImagef(im_fly4, 390, startBtn.getY() - 50, 0.5f, 1, 0.5f * flyScale[3], 0.5f * flyScale[3], 0, -1);
			g.drawImagef(im_flySelect_lock4, 390, startBtn.getY() - 50 - 16, 0.5f, 1, flyScale[3], flyScale[3], 0, -1);
		} else if (tt.flyLife[3] <= 0) {
			//已经死亡
			g.drawImagef(im_fly4, 390, startBtn.getY() - 50, 0.5f, 1, 0.5f * flyScale[3], 0.5f * flyScale[3], 0, 0x59FFFFFF);
			g.drawImagef(im_flySelect_death4, 390, startBtn.getY() - (16 + 50) * flyScale[3], 0.5f, 1, flyScale[3], flyScale[3], 0, -1);
		} else {
			//正常显示
			g.drawImagef(im_fly4, 390, startBtn.getY() - 50, 0.5f, 1, 0.5f * flyScale[3], 0.5f * flyScale[3], 0, -1);
		}
		
		//画手指提示解锁
		if (unlockIndex > 0) {
			// Centred on the hinted slot, e.g. unlockIndex 2 gives 180. The hand moves diagonally
			// by the same offset on both axes.
			float xPos = (unlockIndex - 1) * 105 + 75;
			float tempHandOffset = getHandOffset();		
			
			g.drawImagef(im_hand, xPos + tempHandOffset, startBtn.getY() - 140 - tempHandOffset, 0, 0, 1, 1, 0, -1);
			// Slot 2 gets the tip bubble drawn to its right. Slots 3 and 4 get the bubble mirrored
			// (x scale -1) and the text moved 180 left, so the tip extends to the slot's left.
			if (unlockIndex<=2) {
				g.drawImagef(im_tipsBg, xPos - 60, startBtn.getY() - 152, 0, 1, 1, 1, 0, -1);			
				g.drawImagef(im_tipsText, xPos - 30, startBtn.getY() - 152 - 40, 0, 1, 1, 1, 0, -1);
			} else {
				g.drawImagef(im_tipsBg, xPos - 70, startBtn.getY() - 152, 0.5f, 1, -1, 1, 0, -1);			
				g.drawImagef(im_tipsText, xPos - 180, startBtn.getY() - 152 - 40, 0, 1, 1, 1, 0, -1);
			}
		}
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
	
	/**
	 * Strict box 70 wide and 80 tall around the point, so a touch exactly on an edge does not
	 * count.
	 */
	public boolean isTouch(float mousex, float mousey, float posx, float posy) {
		return mousex > posx - 35 && mousex < posx + 35 && mousey > posy - 40 && mousey < posy + 40;		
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
		int touchedType = 0;
		// Hit boxes are centred 74 above the start button at the slot x values. They are 105 apart
		// but only 70 wide, so at most one matches.
		if (isTouch(x, y, 75, startBtn.getY() - 74)) {
			touchedType = 1;
		} else if (isTouch(x, y, 180, startBtn.getY() - 74)) {
			touchedType = 2;
		} else if (isTouch(x, y, 285, startBtn.getY() - 74)) {
			touchedType = 3;
		} else if (isTouch(x, y, 390, startBtn.getY() - 74)) {
			touchedType = 4;
		}
		
		if (touchedType > 0) {
			// Any slot tap clears the hand hint and stops the old aircraft shooting before
			// switching, so it doesn't keep firing while hidden.
			unlockIndex = 0;
			if(_player[playerType - 1] != null){
				_player[playerType - 1].stopShoot();
			}
			playerType = touchedType;
			//放大选中的飞机
			flyScale[0] = 1.0f;
			flyScale[1] = 1.0f;
			flyScale[2] = 1.0f;
			flyScale[3] = 1.0f;
			flyScale[playerType - 1] = 1.3f;
			
			if (playerType > 0){
				// A locked choice opens the purchase view at once, but the selection still changes
				// to it.
				showActivation();
			}
		}
		return true;
	}
	
	private void onStart() {
		// showActivation runs first and opens the purchase view as a side effect when the aircraft
		// is locked. Starting also needs life left and y == 0, so taps during the slide do
		// nothing.
		if (!showActivation() && tt.flyLife[playerType - 1] > 0 && getY() == 0) {
			tt.playerType = playerType;
		
			removeChild(pauseBtn.getHandle());		
			for (int i = 0; i < NUM_PLAYERS; i++) {
				if (_player[i] != null) {
					_player[i].stopShoot();
				}					
			}
			// A y of 1 makes paint take the sliding branch on the next frame.
			setY(1);

		}
	}
	
	private Boolean showActivation() {
		//显示激活界面
		Boolean showActivation = false;
		// Only types 2 to 4 can be locked. The buy event charges pay code playerType + 3, read
		// when the event fires, e.g. type 2 gives 5 and type 4 gives 7.
		if (playerType > 1 && !tt.hadUnlock[playerType - 2]) {
			activation = new activationUI();
			activation.setChoosedID(playerType);
			activation.addEventListener("activation_close", new Listener() {
				
				@Override
				public void onEvent(Event e) {
					removeChild(activation.getHandle());
				}
			});
			activation.addEventListener("activation_buy", new Listener() {
				
				@Override
				public void onEvent(Event e) {
					removeChild(activation.getHandle());
					activation = null;
					
					PayManager.pay((playerType + 5 - 2));
				}
			});
			addChild(activation);
			showActivation = true;
		}
		return showActivation;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
	public void setPause() {
		super.setPause();
		// The shot sound is fetched by name on every pause and resume; pausing sets its volume to
		// 0 and resuming sets it back to 1.
		MediaPlayer shootSound = t3.gameAudio.get("sound_shoot");//射击音效静音
        shootSound.setVolume(0, 0);
	}
	
	@Override
	public void setResume() {
		super.setResume();
		MediaPlayer shootSound = t3.gameAudio.get("sound_shoot");//音效继续播
        shootSound.setVolume(1, 1);
	}
}
