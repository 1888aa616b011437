/*
 * Runs the in-game scene as a single shared instance. init builds the display layers and the fade
 * actions, start begins a level, and exit settles coins and clears bullets, props and sounds. Each
 * upDate first advances the tutorial prompts, the gift dialogs and the plane-select layer, then
 * steps LevelControl, applies the camera shake and clamps the player to the 480x854 play area.
 * Each prompt or dialog pauses the scene when it opens and resumes it when closed, using the
 * isPlaying/_isPaused guards in pause and resume. Touch handlers drag the player by the finger's
 * offset from where the press began.
 */
package com.cymevo.template.Scene;

import android.util.Log;
import android.view.KeyEvent;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.cymevo.template.Layer.Background;
import com.cymevo.template.Layer.BehindEffectLayer;
import com.cymevo.template.Layer.EffectLayer;
import com.cymevo.template.Layer.FlySelectLayer;
import com.cymevo.template.Layer.NpcBulletLayer;
import com.cymevo.template.Layer.NpcLayer;
import com.cymevo.template.Layer.Pause2;
import com.cymevo.template.Layer.PlayerBulletLayer;
import com.cymevo.template.Layer.PlayerLayer;
import com.cymevo.template.Layer.PropLayer;
import com.cymevo.template.Layer.UILayer;
import com.cymevo.template.game.LevelControl;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propManager;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.PayManager;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class Game extends Scene {
	private Background bg;
	private PlayerLayer playerLayer;
	private PlayerBulletLayer playerBulletLayer;
	private PropLayer propLayer;
	private NpcLayer npcLayer;
	private EffectLayer effectLayer;
	private NpcBulletLayer npcBulletLayer;
	private BehindEffectLayer behindEffectLayer;
	private UILayer uiLayer;
	private Pause2 pause2;

	/**
	 * Countdowns before the shield and boom tutorial prompts may appear. upDate subtracts
	 * MainGame.lastTime() from them only while unpaused, so 2500 ticks down across frames.
	 */
	private int pointDelayerTimeShield = 2500;// 盾
	private int pointDelayerTimeBoom = 2500;// 爆

	private showPoint show_point;
	private giftUI show_gift;
	private FlySelectLayer flySelectLayer;

	/**
	 * Touch x from the previous OnTouchMoved, compared with the new x to set the left/right moving
	 * flags.
	 */
	private float priviousPoint;
	/**
	 * Set on the first move after a press; OnTouchReleased applies the final offset only when it
	 * is true.
	 */
	private boolean move;
	private float firstX;// 记录第一个触摸的位置
	private float firstY;

	/**
	 * Player position captured at press; a drag places the player here plus the finger's offset
	 * from firstX/firstY.
	 */
	private float playerLastX;
	private float playerLastY;

	private boolean isPressed; // 主角正在被拖动
	private ComboAction showAct;
	private ComboAction hideAct;
	private int shaketime;// 摄像震动时间
	/**
	 * Also the scene position passed to setPosition every upDate; the rest value is 240,427, half
	 * of the 480x854 bounds.
	 */
	private float x;// 摄像震动位移
	private float y;

	/**
	 * True from start until exit; pause and resume do nothing while it is false.
	 */
	private boolean isPlaying = false;
	private boolean _isPaused = false;
	/**
	 * Keeps the slide tutorial to one showing for the life of this instance.
	 */
	private boolean hadShowPointSlide = false;

	private static Game _instance = null;

	/**
	 * Lazily creates the single instance; the constructor also stores itself, so both paths fill
	 * _instance.
	 */
	public static Game getInstance() {
		if (_instance == null) {
			_instance = new Game("game");
		}
		return _instance;
	}

	private Game(String name) {
		super(name);
		_instance = this;
	}

	/**
	 * Opens gift dialog type 2 and pauses. Closing it resumes, but accepting only removes the
	 * dialog and calls PayManager.pay(2); nothing here resumes the game on that path.
	 */
	public void showGiftBoom() {
		tt.inGamePaying = true;
		show_gift = new giftUI(2);
		addChild(show_gift);
		show_gift.addEventListener("gift_close", new Listener() {
			public void onEvent(Event e) {
				tt.inGamePaying = false;
				resume();
				removeChild(show_gift.getHandle());
			}
		});
		show_gift.addEventListener("gift_get", new Listener() {
			public void onEvent(Event e) {
				removeChild(show_gift.getHandle());
				PayManager.pay(2);
			}
		});
		pause();
	}

	/**
	 * Same flow as showGiftBoom, using dialog and payment type 3.
	 */
	public void showGiftShield() {
		tt.inGamePaying = true;
		show_gift = new giftUI(3);
		addChild(show_gift);
		show_gift.addEventListener("gift_close", new Listener() {
			public void onEvent(Event e) {
				tt.inGamePaying = false;
				resume();
				removeChild(show_gift.getHandle());
			}
		});
		show_gift.addEventListener("gift_get", new Listener() {
			public void onEvent(Event e) {
				removeChild(show_gift.getHandle());
				PayManager.pay(3);
			}
		});
		pause();
	}

	/**
	 * Reached when the plane-select layer closes for the first time. Touching the prompt marks
	 * both the slide and the fly-select steps as shown over, brings back the dazhao button hidden
	 * by showFlySelect, and resumes.
	 */
	private void showPointSlide() {
		if (!hadShowPointSlide) {
			hadShowPointSlide = true;
			t3.novMgr.setStatus(noviciateManager.type_slide, noviciateManager.showing);
			show_point = new showPoint(showPoint.PointType.slide);
			addChild(show_point);
			show_point.addEventListener("point_touch", new Listener() {
				public void onEvent(Event e) {
					t3.novMgr.setStatus(noviciateManager.type_slide, noviciateManager.showover);
					removeChild(show_point.getHandle());
					t3.novMgr.setStatus(noviciateManager.type_fly_select, noviciateManager.showover);
					uiLayer.setDazhaoButtonVisible(true);
					resume();
				}
			});
			pause();
		}
	}

	/**
	 * Touching the prompt starts PayManager.pay(4) without resuming; only the close path resumes
	 * the scene.
	 */
	private void showPointBuyGift() {
		t3.novMgr.setStatus(noviciateManager.type_buy_gift, noviciateManager.showing);
		show_point = new showPoint(showPoint.PointType.buy_gift);
		addChild(show_point);
		show_point.addEventListener("point_touch", new Listener() {
			public void onEvent(Event e) {
				t3.novMgr.setStatus(noviciateManager.type_buy_gift, noviciateManager.showover);// the novice direct is complete.
				removeChild(show_point.getHandle());
				PayManager.pay(4);
			}
		});
		show_point.addEventListener("point_close", new Listener() {
			public void onEvent(Event e) {
				t3.novMgr.setStatus(noviciateManager.type_buy_gift, noviciateManager.showover);// the novice direct is complete.
				removeChild(show_point.getHandle());
				resume();
			}
		});
		pause();
	}

	/**
	 * The listener resumes before anything else. That way, when no bombs are left, the pause()
	 * inside showGiftBoom runs on an unpaused scene and takes effect, instead of being skipped by
	 * its already-paused guard.
	 */
	private void showPointBoom() {
		t3.novMgr.setStatus(noviciateManager.type_boom, noviciateManager.showing);
		show_point = new showPoint(showPoint.PointType.boom);
		addChild(show_point);
		show_point.addEventListener("point_touch", new Listener() {
			public void onEvent(Event e) {
				resume();
				t3.novMgr.setStatus(noviciateManager.type_boom, noviciateManager.showover);
				removeChild(show_point.getHandle());
				if (Player.currentPlayer != null) {
					if (tt.numOfDaZhaoLeft > 0) {
						Player.currentPlayer.useBomb();
					} else if (tt.numOfDaZhaoLeft <= 0) {
						showGiftBoom();
					}
				}
			}
		});
		pause();
	}

	/**
	 * Same flow as the boom prompt, using the right-hand count, useShield, and showGiftShield when
	 * the count is zero or less.
	 */
	private void showPointShield() {
		t3.novMgr.setStatus(noviciateManager.type_shield, noviciateManager.showing);
		show_point = new showPoint(showPoint.PointType.shield);
		addChild(show_point);
		show_point.addEventListener("point_touch", new Listener() {
			public void onEvent(Event e) {
				resume();
				t3.novMgr.setStatus(noviciateManager.type_shield, noviciateManager.showover);
				removeChild(show_point.getHandle());
				if (Player.currentPlayer != null) {
					if (tt.numOfDaZhaoRight >= 1) {
						Player.currentPlayer.useShield();
					} else if (tt.numOfDaZhaoRight <= 0) {
						showGiftShield();
					}
				}
			}
		});
		pause();
	}

	/**
	 * Outside the normal level list with no lives left, it switches to the CopyLoopOver scene
	 * instead. Otherwise it opens the plane-select layer unless the buy-gift prompt is showing.
	 * The null check keeps repeated calls from stacking a second layer.
	 */
	private void showFlySelect() {
		if (LevelControl.currLevelList != LevelControl.normalLevelList
				&& tt.playerLifes <= 0) {
			t3.sceneMgr.getScene("game").hide(false);
			t3.sceneMgr.getScene("CopyLoopOver").show(true);
		} else {
			if (t3.novMgr.getStatus(noviciateManager.type_buy_gift) != noviciateManager.showing) {
				t3.novMgr.setStatus(noviciateManager.type_fly_select, noviciateManager.showing);
				if (flySelectLayer == null) {
					uiLayer.setDazhaoButtonVisible(false);
					flySelectLayer = new FlySelectLayer();
					addChild(flySelectLayer);

					// On close, the layer is dropped and the chosen plane is created. The
					// persisted FirstFlySelect flag decides whether the slide tutorial follows
					// (first time) or the fly-select step is simply marked done.
					flySelectLayer.addEventListener("point_close",
							new Listener() {
								public void onEvent(Event e) {
									removeChild(flySelectLayer.getHandle());
									flySelectLayer = null;
									flySelectCreatPlayer();
									if (Main.date.getBoolean("FirstFlySelect",
											true)) {
										Main.date.putBoolean("FirstFlySelect",
												false);
										showPointSlide();
									} else {
										t3.novMgr.setStatus(noviciateManager.type_fly_select, noviciateManager.showover);
										uiLayer.setDazhaoButtonVisible(true);
									}
								}
							});
				}
			}
		}
	}

	/**
	 * tt.hadCreatePlayer is cleared in exit, so the first plane of a play session takes the
	 * readyToTakeoff(true) path. Later re-creations pass false and get setUnmatchedTime(3000).
	 */
	public void flySelectCreatPlayer() {
		Game gamescene = Game.getInstance();
		if (!tt.hadCreatePlayer) {
			tt.hadCreatePlayer = true;
			gamescene.clearPlayer();
			gamescene.createPlayer(tt.playerType);
			Player.currentPlayer.readyToTakeoff(true);
		} else {
			gamescene.clearPlayer();
			gamescene.createPlayer(tt.playerType);
			Player.currentPlayer.readyToTakeoff(false);
			Player.currentPlayer.setUnmatchedTime(3000);
		}
	}

	/**
	 * Layers are added in a fixed order, from Background first to the Pause2 overlay last. The
	 * pause overlay starts hidden and only pause(true) shows it.
	 */
	@Override
	public void init() {
		setMaxTouchCount(2);
		// Rest position for the scene; upDate and stopShake return to these same values.
		x = 240;
		y = 427;

		bg = new Background();
		addChild(bg);

		behindEffectLayer = new BehindEffectLayer();
		addChild(behindEffectLayer);

		npcLayer = new NpcLayer();
		addChild(npcLayer);

		playerLayer = new PlayerLayer();
		addChild(playerLayer);

		playerBulletLayer = new PlayerBulletLayer();
		addChild(playerBulletLayer);

		propLayer = new PropLayer();
		addChild(propLayer);

		npcBulletLayer = new NpcBulletLayer();
		addChild(npcBulletLayer);

		effectLayer = new EffectLayer();
		addChild(effectLayer);

		uiLayer = new UILayer();
		addChild(uiLayer);

		// The pause overlay spans the full 480x854 area.
		pause2 = new Pause2(0f, 0f, 480f, 854f, 0f, 0f);
		addChild(pause2);
		pause2.hide(false);

		// The show action fades colour from black to white over 1000, and the hide action reverses
		// it. action_end watches the hide action's ID.
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000),
				new Colour(0xffffffff), 1000, 0));
		set_show_action(showAct.getID());

		hideAct = t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff),
				new Colour(0xff000000), 1000, 0));
		set_hide_action(hideAct.getID());
	}

	/**
	 * Coins and chips are snapshotted only when not already inside the game scene (enter sets that
	 * flag and exit clears it). A restart without leaving therefore keeps the first snapshot,
	 * which exit uses to compute or roll back earnings.
	 */
	public void start() {
		Log.d("scene_log", "game start");
		LevelControl.initLevel();
		isPlaying = true;
		_isPaused = false;
		pause2.hide(false);
		if (!tt.inGameScene) {
			tt.coinNum_before = tt.coinNum;
			tt.chipNum_before = tt.chipNum;
		}
		t3.gameAudio.playSound("gameMusic5");
	}

	@Override
	public void enter() {
		tt.inGameScene = true;
	}

	/**
	 * On a win, the reward reported is the coins gained, e.g. 130 now minus 100 at start reports
	 * 30, and the total is saved. A loss in the normal level list restores the snapshot. Other
	 * level lists keep and save coins and chips.
	 */
	@Override
	public void exit() {
		Log.d("scene_log", "game exit");
		isPlaying = false;
		tt.hadCreatePlayer = false;
		tt.lastSceneName = getName();

		if (tt.hadWin) {
			TDGAVirtualCurrency.onReward(
					(tt.coinNum - tt.coinNum_before), "通关获得");
			Main.date.fastPutInt("coinNum", tt.coinNum);
		} else {
			if (LevelControl.currLevelList == LevelControl.normalLevelList)
				tt.coinNum = tt.coinNum_before;
			else {
				Main.date.fastPutInt("coinNum", tt.coinNum);
				Main.date.fastPutInt("chipNum", tt.chipNum);
			}
		}

		// Drops a plane-select layer still open so a later showFlySelect builds a fresh one.
		if (flySelectLayer != null) {
			removeChild(flySelectLayer.getHandle());
			flySelectLayer = null;
		}
		tt.inGameScene = false;
		tt.bossSoundIsPlaying = false;
		t3.gameAudio.stopSound("gameMusic5");
		t3.gameAudio.stopSound("boss");

		playerBulletManager.clear();
		npcBulletManager.clear();
		propManager.clear();
		stopShake();
	}

	/** 暂停 */
	public void pause(boolean showPause) {
		if (isPlaying) {
			pause();
			if (showPause)
				pause2.show(false);
		}
	}

	@Override
	public void pause() {
		if (isPlaying && !_isPaused) {
			Log.d("scene_log", "game pause");
			_isPaused = true;
			t3.gameAudio.pauseSound("gameMusic5");
			t3.gameAudio.pauseSound("boss");
			if (Player.currentPlayer != null) {
				Player.currentPlayer.stopShoot();
			}
			if (flySelectLayer != null) {
				flySelectLayer.setPause();
			}
			isPressed = false;
			move = false;
			tt.leftMoving = false;
			tt.rightMoving = false;
			if (!_isPaused) {
				if (!tt.canNOTMovePlayer) {
					if (move) {
						if (Player.currentPlayer != null) {
							if (Player.currentPlayer.getX() > 0
									&& Player.currentPlayer.getY() > 0
									&& Player.currentPlayer.getX() < 480
									&& Player.currentPlayer.getY() < 854) {
								Player.currentPlayer.setPosition(x - firstX, y
										- firstY);
							}

						}
						move = false;
					}
				}
				resetPlayer();
			}
		}
	}

	@Override
	public void resume() {
		if (isPlaying && _isPaused) {
			Log.d("scene_log", "game resume");
			_isPaused = false;
			pause2.hide(false);
			if (!tt.bossSoundIsPlaying && !Win.onWinScene) {
				t3.gameAudio.playSound("gameMusic5");
			} else if (tt.bossSoundIsPlaying && !Win.onWinScene) {
				t3.gameAudio.playSound("boss");
			}
			if (flySelectLayer != null) {
				flySelectLayer.setResume();
			}
		}
	}

	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void upDate() {
		if (t3.novMgr.canShow(noviciateManager.type_buy_gift)) {
			// When tt.stateUI[1] is false, the buy-gift step is marked done without being shown.
			if (tt.stateUI[1])
				showPointBuyGift();
			else
				t3.novMgr.setStatus(noviciateManager.type_buy_gift, noviciateManager.showover);
		} else {
			if (t3.novMgr.canShow(noviciateManager.type_shield)) {
				if (!_isPaused) {
					pointDelayerTimeShield -= MainGame.lastTime();
				}
				if (pointDelayerTimeShield <= 0) {
					if (tt.guankaNumBefore == 0) {
						showPointShield();
					}
				}
			} else if (t3.novMgr.canShow(noviciateManager.type_boom)) {
				if (!_isPaused) {
					pointDelayerTimeBoom -= MainGame.lastTime();
				}
				if (pointDelayerTimeBoom <= 0) {
					if (tt.guankaNumBefore == 0) {
						showPointBoom();
					}
				}
			} else if (t3.novMgr.canShow(noviciateManager.type_fly_select)) {
				showFlySelect();
			}
		}
		// Level logic advances only while playing and unpaused.
		if (isPlaying) {
			if (!_isPaused)
				LevelControl.update();
		}

		// The position is applied before the shake values are recomputed, so each offset shows on
		// the following frame.
		setPosition(x, y);
		// shaketime counts frames and alternates 3 units either side of the rest point.
		// startShake(4) yields 243, 237, 243, 237 on x, then returns to 240.
		if (shaketime > 0) {
			shaketime -= 1;
			if (shaketime % 2 == 0) {
				x = 237;
				y = 424;
			} else {
				x = 243;
				y = 430;
			}
		} else {
			x = 240;
			y = 427;
		}
		resetPlayer();
	}

	@Override
	public void action_end(int id) {
		if (id == hideAct.getID()&&tt.winGame) {
			t3.sceneMgr.getScene("win").show(true);
		}
	}

	/**
	 * Clamps the player into 0..480 by 0..854, but only in normal status.
	 */
	private void resetPlayer() {
		if (Player.currentPlayer != null
				&& Player.currentPlayer.getStatus() == Player.STATUS_NORMAL) {
			if (Player.currentPlayer.getX() < 0)
				Player.currentPlayer.setX(0);
			if (Player.currentPlayer.getY() < 0)
				Player.currentPlayer.setY(0);
			if (Player.currentPlayer.getX() > 480)
				Player.currentPlayer.setX(480);
			if (Player.currentPlayer.getY() > 854)
				Player.currentPlayer.setY(854);
		}
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		if (Player.currentPlayer != null) {
			if (Player.currentPlayer.getStatus() == Player.STATUS_NORMAL) {

				isPressed = true;
				move = false;
				if (!_isPaused) {
					if (!tt.canNOTMovePlayer) {
						tt.currentX = x;
						tt.currentY = y;

						firstX = x;
						firstY = y;
						playerLastX = Player.currentPlayer.getX();
						playerLastY = Player.currentPlayer.getY();
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		if (isPressed && (Player.currentPlayer != null)) {
			if (Player.currentPlayer.getStatus() == Player.STATUS_NORMAL) {
				move = true;
				if (!_isPaused) {
					if (!tt.canNOTMovePlayer) {
						Player.currentPlayer.setPosition(
								playerLastX + x - firstX, playerLastY
										+ y - firstY);
					}
					// priviousPoint is not reset on press, so the first move of a new drag
					// compares against the last x of the previous drag.
					if ((x - priviousPoint) < 0) {
						tt.leftMoving = true;
						tt.rightMoving = false;
					} else if ((x - priviousPoint) > 0) {
						tt.rightMoving = true;
						tt.leftMoving = false;
					} else {
						tt.leftMoving = false;
						tt.rightMoving = false;
					}
					priviousPoint = x;
				}
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		isPressed = false;
		tt.leftMoving = false;
		tt.rightMoving = false;
		if (Player.currentPlayer != null) {
			if (Player.currentPlayer.getStatus() == Player.STATUS_NORMAL) {
				if (!_isPaused) {
					if (!tt.canNOTMovePlayer) {
						if (move) {
							if (Player.currentPlayer.getX() > 0
									&& Player.currentPlayer.getY() > 0
									&& Player.currentPlayer.getX() < 480
									&& Player.currentPlayer.getY() < 854) {
								Player.currentPlayer.setPosition(
										playerLastX + x - firstX, playerLastY
												+ y - firstY);
							}
							move = false;

						}
					}
					if (Player.currentPlayer.getX() < 0)
						Player.currentPlayer.setX(0);
					if (Player.currentPlayer.getY() < 0)
						Player.currentPlayer.setY(0);
					if (Player.currentPlayer.getX() > 480)
						Player.currentPlayer.setX(480);
					if (Player.currentPlayer.getY() > 854)
						Player.currentPlayer.setY(854);
				}
			}
		}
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

	public void clearBg() {
		bg.clear();
	}

	public void createBg(int type) {
		bg.create(type);
	}

	public void clearPlayer() {
		playerLayer.clearPlayer();
	}

	public Player createPlayer(int type) {
		return playerLayer.create(type);
	}

	public UILayer getUILayer() {
		return uiLayer;
	}

	/**
	 * 摄像震动的函数
	 * */
	public void startShake(int time) {
		shaketime = time;
	}

	/**
	 * Also snaps the scene back to its rest position at once.
	 */
	public void stopShake() {
		shaketime = 0;
		x = 240;
		y = 427;
	}

	public boolean isPaused() {
		return _isPaused;
	}
}
