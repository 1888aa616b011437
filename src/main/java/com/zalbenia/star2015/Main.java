package com.zalbenia.star2015;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.cymevo.template.Scene.CaiDan;
import com.cymevo.template.Scene.CopyLoopOver;
import com.cymevo.template.Scene.CopyLoopUI;
import com.cymevo.template.Scene.Fail;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Revive;
import com.cymevo.template.Scene.ServerNotice;
import com.cymevo.template.Scene.Win;
import com.cymevo.template.Scene.chooseLevel;
import com.cymevo.template.Scene.chooseUI;
import com.cymevo.template.Scene.loginReward;
import com.cymevo.template.game.LevelControl;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.SocketManager;
import com.zalbenia.model.CallbackVo;
import com.zalbenia.model.net.RankLoginMessage;
import com.zalbenia.model.net.ShowUIMessage;

import java.util.TimeZone;

/**
 * The game's Activity: sets the portrait buffer, loads the assets of each loading pass on a
 * background thread, and builds and registers the scenes once the UI images are textures.
 */
public class Main extends MainGame {
	public static Main instance;
	public static SaveData date;

	/**
	 * Loading progress shown by the loading scene; totalLoading is never 0.
	 */
	public int currentLoading = 0;
	public int totalLoading = 1;
	public volatile boolean loadingThreadOver = false;

	private static boolean dataLoaded = false;
	private boolean battleLoaded = false;

	/**
	 * Once a day, for the seven claims of the login reward.
	 */
	public static boolean CanGetLoginReward() {
		return tt.loginRewardGetLast != getTimeOfDay() && tt.loginRewardGetDays < 7;
	}

	/**
	 * Days since 1970-01-01 in local time: the same number all day.
	 */
	public static int getTimeOfDay() {
		long now = System.currentTimeMillis();
		return (int) ((now + TimeZone.getDefault().getOffset(now)) / (24 * 3600 * 1000L));
	}

	public static long getTimeOfTime() {
		return System.currentTimeMillis();
	}

	@Override
	public void init() {
		instance = this;
		date = new SaveData(this);
		// Every layer is 480x854 portrait; this must come before t3 is first touched.
		setSize(480, 854);
	}

	@Override
	public void main() {
	}

	@Override
	public boolean isBattleResourceLoaded() {
		return battleLoaded;
	}

	@Override
	public void startLoading(int type) {
		loadingType = type;
		final String[] dirs = type == LOAD_UISCENE ? new String[] { "once_ui", "ui" } : new String[] { "battle" };
		currentLoading = 0;
		totalLoading = dirs.length + 1;
		loadingThreadOver = false;
		t3.sceneMgr.getScene("loading").show(false);
		new Thread(new Runnable() {
			public void run() {
				if (!dataLoaded) {
					loadData();
					dataLoaded = true;
				}
				currentLoading++;
				for (String dir : dirs) {
					t3.imgMgr.loadImageForDir(dir);
					currentLoading++;
				}
				loadingThreadOver = true;
			}
		}).start();
	}

	/**
	 * What nothing else in the game does: sounds, level data, the saved game and the network.
	 */
	private void loadData() {
		t3.gameAudio.initialize("");
		LevelControl.loadLevelData(getResources());
		tt.initDate();
		t3.novMgr.getDate();
		tt.loginRewardGetDays = date.getInt("loginRewardGetDays", tt.loginRewardGetDays);
		tt.loginRewardGetLast = date.getInt("loginRewardGetLast", tt.loginRewardGetLast);
		tt.loginRewardGetTime = date.getLong("loginRewardGetTime", tt.loginRewardGetTime);
		tt.rankLoginMessage.id = date.getInt("rankId", tt.rankLoginMessage.id);

		SocketManager.registerMessage(20002, ShowUIMessage.class, new CallbackVo() {
			@Override
			public void execute(Object... params) {
				ShowUIMessage msg = (ShowUIMessage) params[0];
				System.arraycopy(msg.stateUI, 0, tt.stateUI, 0, tt.stateUI.length);
			}
		});
		SocketManager.registerMessage(21001, RankLoginMessage.class, new CallbackVo() {
			@Override
			public void execute(Object... params) {
				tt.rankLoginMessage = (RankLoginMessage) params[0];
				date.fastPutInt("rankId", tt.rankLoginMessage.id);
			}
		});
		SocketManager.dispatcher.addEventListener("SOCKET_CONNECTED", new Listener() {
			@Override
			public void onEvent(Event e) {
				SocketManager.send(11001, tt.rankLoginMessage);
			}
		});
		SocketManager.init();
	}

	/**
	 * Cuts a sprite sheet into frames named name_0, name_1, ...
	 */
	private void splitSheet(String name, int row, int line) {
		Image im = t3.image(name);
		if (im != null)
			im.createImage("", row, line);
	}

	/**
	 * Called by the loading scene on the GL thread once every queued image is a texture.
	 */
	public void initGame() {
		splitSheet("bombSmall", 1, 8);
		splitSheet("bombBig", 1, 16);
		splitSheet("boss2blink", 1, 2);
		if (loadingType == LOAD_UISCENE) {
			CaiDan caiDan = new CaiDan("CaiDan");
			t3.sceneMgr.addScene(caiDan, true);
			t3.sceneMgr.addScene(new ServerNotice("ServerNotice"), true);
			t3.sceneMgr.addScene(new loginReward("loginReward"), true);
			t3.sceneMgr.addScene(new chooseUI("shangdian"), true);
			t3.sceneMgr.addScene(new chooseLevel("chooseLevel"), true);
			t3.sceneMgr.addScene(new CopyLoopUI("CopyLoopUI"), true);
			t3.sceneMgr.addScene(Game.getInstance(), true);
			t3.sceneMgr.addScene(new Revive("revive"), true);
			t3.sceneMgr.addScene(new Fail("fail"), true);
			t3.sceneMgr.addScene(new Win("win"), true);
			t3.sceneMgr.addScene(new CopyLoopOver("CopyLoopOver"), true);
			caiDan.show(true);
		} else {
			// What chooseLevel and CopyLoopUI skip while the battle images are not loaded.
			battleLoaded = true;
			tt.startNewGame();
			t3.sceneMgr.getScene("game").show(true);
		}
	}
}
