package com.zalbenia.managers;

import com.t3.t3opengl.t3;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Revive;
import com.cymevo.template.Scene.chooseUI;
import com.cymevo.template.game.LevelControl;
import com.zalbenia.billing.StandInBilling;
import com.zalbenia.model.net.CopyLoopEnterMessage;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

/**
 * Every purchase goes through pay(id): the order is handed to the billing service, and its answer
 * is applied here, since no caller waits for it. Ids: 0 revive, 1 deluxe gift, 2 bomb gift,
 * 3 shield gift, 4 level-clear pack, 5-7 planes 2-4, 8 beginner gift, 9-14 mall packs, 15 chip
 * gift, 16 paid endless entry.
 */
public class PayManager {

	// 价格（元）。The level-clear pack (4) costs what its own text says (showPoint buy_gift).
	private static final float[] PRICES = { 2, 20, 2, 2, 24, 6, 10, 15, 0.1f, 10, 30, 2, 2, 2, 20, 6, 2 };

	// 礼包内容: [0] diamonds (tt.coinNum), [1] bombs, [2] shields, [3] chips, as convertUI reads them.
	// Pack 4 is its own text; packs 5-7 are what activationUI draws.
	private static final int[][] ITEMS = {
		{ 0, 0, 0, 0 },			// 0 复活
		{ 20000, 20, 20, 0 },	// 1 豪华礼包
		{ 0, 5, 0, 0 },			// 2 轰炸礼包
		{ 0, 0, 5, 0 },			// 3 护盾礼包
		{ 10000, 30, 30, 0 },	// 4 通关礼包
		{ 2000, 3, 3, 0 },		// 5 战机2
		{ 5000, 5, 5, 0 },		// 6 战机3
		{ 10000, 8, 8, 0 },		// 7 战机4
		{ 1000, 2, 2, 0 },		// 8 新手礼包
		{ 10000, 10, 10, 0 },	// 9 商城大礼包
		{ 40000, 30, 30, 0 },	// 10
		{ 2000, 0, 0, 0 },		// 11 钻石
		{ 0, 0, 5, 0 },			// 12 护盾
		{ 0, 5, 0, 0 },			// 13 轰炸
		{ 25000, 20, 20, 0 },	// 14
		{ 0, 0, 0, 100 },		// 15 金属碎片
		{ 0, 0, 0, 0 }			// 16 无尽模式入场
	};

	private static StandInBilling.PayListener onPayResult = new StandInBilling.PayListener() {
		@Override
		public void onPayResult(int id, boolean paid) {
			if (paid) {
				reward(id);
			} else if (id == 0) {
				// unpaid revive: the countdown goes on and ends the run
				Revive.isCounting = true;
			}
			// The bomb, shield and level-clear offers leave the game paused behind them.
			if (id == 2 || id == 3 || id == 4) {
				tt.inGamePaying = false;
				Game.getInstance().resume();
			}
		}
	};

	/** Called from the socket connect thread, maybe more than once. */
	public static void initSDK() {
		StandInBilling.init();
	}

	public static void pay(int id) {
		StandInBilling.order(id, PRICES[id], onPayResult);
	}

	public static float getPrice(int id) {
		return PRICES[id];
	}

	public static int[] getItemCountInGift(int id) {
		return ITEMS[id];
	}

	public static boolean hasBuyBeginnerGift() {
		return Main.date.getBoolean("buyBeginnerGift", false);
	}

	/** A plane bought with chips (convertUI): only the unlock, convertUI adds the pack's items. */
	public static void rewardPlane(int id) {
		unlockPlane(id - 5);
	}

	/** What an activation code grants (20001); plane2..4 are 0 or 1. */
	public static void activateSuccess(int coin, int bomb, int shield, int plane2, int plane3, int plane4) {
		addItems(new int[] { coin, bomb, shield, 0 });
		if (plane2 != 0)
			unlockPlane(0);
		if (plane3 != 0)
			unlockPlane(1);
		if (plane4 != 0)
			unlockPlane(2);
		refreshShop();
	}

	private static void reward(int id) {
		addItems(ITEMS[id]);
		switch (id) {
		case 0:
			// back to the paused game with the same plane, as a respawn
			t3.sceneMgr.getScene("revive").back2Scene("game");
			Game.getInstance().flySelectCreatPlayer();
			break;
		case 5:
		case 6:
		case 7:
			unlockPlane(id - 5);
			refreshShop();
			break;
		case 8:
			Main.date.putBoolean("buyBeginnerGift", true);
			break;
		case 16:
			// the entry is granted by the server's 20004 reply, as for a free entry (CopyLoopUI)
			CopyLoopEnterMessage msg = new CopyLoopEnterMessage();
			msg.id = tt.rankLoginMessage.id;
			msg.isEnterWar = 1;
			if (!SocketManager.send(10004, msg)) {
				PopupManager.showAlertPopup("提示", "无法连接服务器");
			}
			break;
		}
	}

	private static void addItems(int[] items) {
		tt.coinNum += items[0];
		tt.numOfDaZhaoLeft += items[1];
		tt.numOfDaZhaoRight += items[2];
		tt.chipNum += items[3];
		// Game.exit gives a lost run's coins back to coinNum_before: what was bought stays, and
		// what the run picked up is not saved before the run ends.
		if (tt.inGameScene) {
			tt.coinNum_before += items[0];
			tt.chipNum_before += items[3];
		}
		Main.date.fastPutInt("coinNum", tt.inGameScene ? tt.coinNum_before : tt.coinNum);
		Main.date.fastPutInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);
		Main.date.fastPutInt("numOfDaZhaoRight", tt.numOfDaZhaoRight);
		Main.date.fastPutInt("chipNum", tt.inGameScene ? tt.chipNum_before : tt.chipNum);
	}

	/** Index 0-2 is plane 2-4, as tt.hadUnlock and "unlockPlayer"+i in tt.initDate. */
	private static void unlockPlane(int i) {
		if (!tt.hadUnlock[i]) {
			tt.hadUnlock[i] = true;
			Main.date.putBoolean("unlockPlayer" + i, true);
			tt.flyLife[i + 1] = 1;
			// tt.startNewGame gives a normal run one life per unlocked plane
			if (tt.inGameScene && LevelControl.currLevelList == LevelControl.normalLevelList)
				tt.playerLifes++;
		}
	}

	/** The shop still shows the lock and buy button of a plane that is now unlocked. */
	private static void refreshShop() {
		if (tt.inChoosePlayer && chooseUI.choosedID > 1 && tt.hadUnlock[chooseUI.choosedID - 2])
			((chooseUI) t3.sceneMgr.getScene("shangdian")).refreshLock();
	}
}
