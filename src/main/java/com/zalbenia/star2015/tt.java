/*
 * Holds the game's shared state in static fields: currency, plane unlocks, upgrade levels, level
 * position and scene flags. initDate loads saved values from Main.date and then calls
 * initStrengthen, so it must run before upgrade levels, fire power or combat power are read.
 * strengthen spends coins on one upgrade, saves the new coin count and level, and recomputes the
 * derived fire-power level. getCombatPower turns the levels into a score and may push it to the
 * ranking server. startNewGame and endGame reset bullet managers, background, audio and flags
 * around one play session.
 */
package com.zalbenia.star2015;

import android.graphics.Color;
import android.util.Log;

import com.t3.t3opengl.GameAudio;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.cymevo.template.Layer.UILayer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.noviciateManager;
import com.cymevo.template.game.LevelControl;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propManager;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.zalbenia.managers.PopupManager;
import com.zalbenia.managers.SocketManager;
import com.zalbenia.model.net.RankLoginMessage;
import com.zalbenia.model.net.RankUpdateMessage;

import java.util.Random;

public class tt {

	/**
	 * Slot 0 starts at 2; slots 1 to 3 become 1 when the matching hadUnlock entry (index minus
	 * one) is set, in startNewGame and initDate.
	 */
	public static int[] flyLife = new int[] { 2, 0, 0, 0 };
	/**
	 * Indexes 0 to 2 map to flyLife slots 1 to 3, to the "unlockPlayer" + index save keys, and to
	 * the cap chosen in getStrengthenMax.
	 */
	public static boolean[] hadUnlock = new boolean[3];// 战机是否解锁
	public static int unlockedLevel = 1;// 解锁到第几关
	public static float bg_jiaSu = 1f;// 背景移动的加速
	public static int loginRewardGetDays = 0;// 当前七日签到领取过第几天奖励了
	public static int loginRewardGetLast = 0;
	public static long loginRewardGetTime = 0;// 上次领取奖励时间
	/**
	 * Indexed by STRENGTHEN_* constant minus one and saved under "strengthen" + index, so the
	 * constants must stay 1 to 4.
	 */
	private static int[] strengthenLevel = new int[4];// 各强化技能的当前等级
	public static boolean winGame = false;
	public static int copyLoopTimes = 0;
	public static boolean bossSoundIsPlaying = false;
	public static int playerLifes = 1;
	public static boolean hadCreatePlayer = false;
	public static int numOfDaZhaoLeft = 3;// 左--大招数量
	public static int numOfDaZhaoRight = 3;// 右--大招数量
	/**
	 * Derived only by updateStrengthenAttr, always within 1 to 9.
	 */
	private static int firePowerLv = 1;// 强化火力等级
	public static int coinNum = 0;// 金币数量
	public static int chipNum = 0;// 钻石数量
	public static int coinNum_before = 0;// 金币数量_Before
	public static int chipNum_before = 0;// 钻石数量_Before
	public static int guankaDa = 1;
	public static int guankaXiao = 2;
	
	public static float currentX;// 某事件当前的x坐标
	public static float currentY;
	public static float offsetX;
	public static float offsetY;
	
	public static int playerType = 1;
	// player
	public static int motor1 = 0;
	public static int handpiece1 = 0;
	public static int wing1 = 0;
	public static int tail1 = 0;
	// player2
	public static int motor2 = 0;
	public static int handpiece2 = 0;
	public static int wing2 = 0;
	public static int tail2 = 0;
	// player3
	public static int motor3 = 0;
	public static int handpiece3 = 0;
	public static int wing3 = 0;
	public static int tail3 = 0;
	// playerBtStyle
	public static int playerBtStyle = 1;
	public static boolean player1DaZhao1 = false;
	public static boolean daZhaoPeiJianXianShi = false;// left显示大招配件
	public static boolean daZhaoPeiJianXianShiRight = false;// right显示大招配件
	public static boolean daZhaoPeiJianXianAblaze = false;
	public static int playerTag = 0;
	public static float player1firePower = 0.2f;
	public static float player2firePower = 0.3f;
	public static float player3firePower = 0.4f;
	public static float player4firePower = 0.5f;
	public static float player1Armor = 0.3f;
	public static float player2Armor = 0.4f;
	public static float player3Armor = 0.5f;
	public static float player4Armor = 0.6f;
	public static float player1HPZong = 0.3f;
	public static float player2HPZong = 0.4f;
	public static float player3HPZong = 0.5f;
	public static float player4HPZong = 0.6f;
	public static float player1JingYan = 0.3f;
	public static float player2JingYan = 0.5f;
	public static float player3JingYan = 0.6f;
	public static float player4JingYan = 0.7f;
	// 层
	public static float layer_bg_x = 0;
	public static float layer_sprite_x = 0;
	public static float guankaTouchX = 0;
	public static float guankaTouchY = 0;
	// 难度选择
	public static boolean nanDuXianShi = false;
	public static GameAudio audio = t3.gameAudio;
	
	//===============强化界面参数
	// 界面选择
	public static int jieMian = 0;

	// 推荐强度值
	public static int recommendLvOfFire = 2;// 子弹级数
	public static int recommendLvOfHpNum = 2;// 生命数
	public static int recommendLvOfLJFire = 2;// 雷击子弹级数
	public static int recommendLvOfDiaoLv = 2;// 掉率级数
	public static boolean hadBuyXinShouLiBao = true;// 是否购买了新手礼包
	public static int sceneOfShuXingQian = 0;
	public static String lastSceneName = "";
	public static boolean inChooseLevel = false;// 在选择关卡界面
	public static boolean inCaiDanScene = false;// 在主菜单界面
	public static boolean inChoosePlayer = false;// 在商店的界面
	public static boolean inXinShouLiBaoScene = false;// 在新手礼包界面
	public static boolean inGameScene = false;// 在游戏中
	public static boolean inGamePaying = false;// 游戏中暂停的状态
	public static boolean inGetMoreCoinScene = false;// 在获得更多金币界面
	// 第几关
	public static int guankaNumNow = 1;// 当前关卡
	public static int guankaNumBefore = 0;// 当前关卡，之前的关卡

	// 雷击
	public static int numOfLJ = 0;
	public static int numOfLJ2 = 0;
	public static int numOfLJ3 = 0;
	public static int numOfLJ4 = 0;
	public static int typeOfLJ = 1;
	public static int typeOfLJUsing = 0;// 现在使用的雷击正在使用第几个
	public static float hpOfNpc = 1;// 技能升级后调整每个敌人的hp

	public static boolean bossExist = false;//标记当前关卡存不存在boss
	
	public static boolean hadWin = false;
	// /////////////下面是控制指引角度标志

	public static int zhiYin = 14;

	public static Random r = new Random();

	public static boolean leftMoving = false;
	public static boolean rightMoving = false;

	public static boolean tongGuan = false;

	/**
	 * One flag per STATE_UI_* index, 0 to 7.
	 */
	public static boolean[] stateUI = new boolean[8];
	
	public static int dayOfJiLU = 0;
	
	/**
	 * 检查此场景内用户是否可以触屏
	 */
	public static boolean canNOTMovePlayer = false;
	public static RankLoginMessage rankLoginMessage = new RankLoginMessage();
	//上次提交到排行的战力
	public static int lastPower;
	/**
	 * Per-upgrade cap with no plane unlocked; getStrengthenMax multiplies it as planes unlock.
	 */
	public static final int MAX_LEVEL = 25;//最大强化等级
	public static final int STRENGTHEN_AIRCRAFT = 1;//飞机的强化编号
	public static final int STRENGTHEN_LIAOJI = 2;//疗击的强化编号
	public static final int STRENGTHEN_SUBWEAPON = 3;//副武器的强化编号
	public static final int STRENGTHEN_ENGINE = 4;//引擎的强化编号
	
	
	public static final int STATE_UI_SUPER = 0;

	public static final int STATE_UI_PASS1 = 1;

	public static final int STATE_UI_BOOM = 2;

	public static final int STATE_UI_PASS2 = 3;

	public static final int STATE_UI_PLANE2 = 4;

	public static final int STATE_UI_PLANE3 = 5;

	public static final int STATE_UI_PLANE4 = 6;

	public static final int STATE_UI_START = 7;

	/**
	 * Subtracts T3Math.getAngle, measured from the current player to (x, y), from 90; with no
	 * current player it falls back to 270.
	 */
	public static float angleToPlayer(float x,float y){
		if(Player.currentPlayer!=null){
			return 90 - T3Math.getAngle(Player.currentPlayer.getX(), Player.currentPlayer.getY(), x, y) ;
		}
		return 270;
	}

	/**
	 * Sums the aircraft, sub-weapon and LIAOJI levels; the engine level is excluded. Example: 25 +
	 * 20 + 15 = 60, and 60 / 30 + 1 = 3. Any sum of 240 or more is clamped to 9.
	 */
	private static void updateStrengthenAttr(){
		firePowerLv=(strengthenLevel[tt.STRENGTHEN_AIRCRAFT-1]+
				strengthenLevel[tt.STRENGTHEN_LIAOJI-1]+
				strengthenLevel[tt.STRENGTHEN_SUBWEAPON-1])/30+1;
		if(firePowerLv>9)
			firePowerLv=9;
	}
	
	/**
	 * Each saved level defaults to the value already in memory, so unsaved slots keep their
	 * current value; firePowerLv is refreshed afterwards.
	 */
	public static void initStrengthen(){
		for(int i=0;i<strengthenLevel.length;i++)
			strengthenLevel[i]=Main.date.getInt("strengthen" + i, strengthenLevel[i]);
		updateStrengthenAttr();
	}
	
	/**
	 * Types outside 1 to 4 read as level 0 instead of indexing out of bounds.
	 */
	public static int getStrengthenLevel(int type){
		return type>=tt.STRENGTHEN_AIRCRAFT&&type<=tt.STRENGTHEN_ENGINE?strengthenLevel[type-1]:0;
	}
	/**
	 * Changes memory only: nothing is saved, and firePowerLv stays stale until initStrengthen or
	 * strengthen recomputes it.
	 */
	public static void setStrengthenLevel(int type,int level){
		if(type>=tt.STRENGTHEN_AIRCRAFT&&type<=tt.STRENGTHEN_ENGINE)
			strengthenLevel[type-1]=level;
	}

	/**
	 * Price of the next level is (current + 1) * 160 + 20: level 0 costs 180 and level 4 costs
	 * 820. Unknown types cost 0.
	 */
	public static int getStrengthenTotalCost(int type){
		return type>=tt.STRENGTHEN_AIRCRAFT&&type<=tt.STRENGTHEN_ENGINE?(strengthenLevel[type-1]+1)*160+20:0;
	}
	
	/**
	 * Linear in level with a per-type factor; a type outside the four constants yields 0.
	 */
	public static int getStrengthenAttrValue(int type,int level){
		switch(type){
		case tt.STRENGTHEN_AIRCRAFT:
			return 28*level;
		case tt.STRENGTHEN_SUBWEAPON:
			return 16*level;
		case tt.STRENGTHEN_LIAOJI:
			return 17*level;
		case tt.STRENGTHEN_ENGINE:
			return 10*level;
		}
		return 0;
	}
	
	/**
	 * The highest unlocked plane sets the cap: index 0 gives 50, index 1 gives 75, index 2 gives
	 * 100. With none unlocked the cap is 25.
	 */
	public static int getStrengthenMax(){
		for(int i=2;i>=0;i--)
			if(tt.hadUnlock[i])
				return (i+2)*MAX_LEVEL;
		return MAX_LEVEL;
	}
	
	public static int getFirePowerLevel(){
		return firePowerLv;
	}
	
	/**
	 * Returns true whenever the type is valid and coins cover the price, even at the cap, where
	 * only a prompt is shown and nothing is charged. Returns false for an invalid type or too few
	 * coins. On a real upgrade, coinNum and the level are both written with fastPutInt, then
	 * firePowerLv is recomputed and the purchase is reported to TDGAItem.
	 */
	public static boolean strengthen(int type){
		if(type>=tt.STRENGTHEN_AIRCRAFT&&type<=tt.STRENGTHEN_ENGINE){
			int price=getStrengthenTotalCost(type);
			if(tt.coinNum>=price){
				int max=getStrengthenMax();
				if(tt.strengthenLevel[type-1]<max){
					strengthenLevel[type-1]++;
					tt.coinNum-=price;
					Main.date.fastPutInt("coinNum", coinNum);
					Main.date.fastPutInt("strengthen" + (type - 1), strengthenLevel[type-1]);
					updateStrengthenAttr();
            		TDGAItem.onPurchase("强化技能" + type + "至" + strengthenLevel[type-1] + "级", 1, price);
				}else{
					t3.promptMgr.createPrompt("已强化至最高等级！", Color.RED);
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Weighted level sum, rounded, times 10 plus 1000. Example: aircraft level 10 alone gives
	 * round(308) * 10 + 1000 = 4080. Calling it has a side effect: when the score beats both the
	 * server's war value and lastPower and a character name is set, it records lastPower first and
	 * then sends message 11006. A failed send therefore does not resend the same score.
	 */
	public static int getCombatPower(){
		int power=(int)Math.round(strengthenLevel[tt.STRENGTHEN_AIRCRAFT-1]*28*1.1+
										strengthenLevel[tt.STRENGTHEN_SUBWEAPON-1]*16*1.9+strengthenLevel[tt.STRENGTHEN_LIAOJI-1]*17*1.8+
										strengthenLevel[tt.STRENGTHEN_ENGINE-1]*15*2)*10+1000;
		if(power>rankLoginMessage.war&&power>lastPower&&!"".equals(rankLoginMessage.charName)){
			lastPower=power;
			RankUpdateMessage message=new RankUpdateMessage();
			message.id=rankLoginMessage.id;
			message.point=power;
			// 11006：排行更新消息
			if(!SocketManager.send(11006, message)){
				PopupManager.showAlertPopup("错误", "无法连接服务器");
			}
		}
		return power;
	}
	/**
	 * 0.001 per combined level of the same three upgrades firePowerLv uses. A sum of 60 gives
	 * 0.06, so startNewGame scales NPC hp by 0.94.
	 */
	public static float getLifeRateReducedByPower(){
		return 0.001f*(strengthenLevel[tt.STRENGTHEN_AIRCRAFT-1]+
				strengthenLevel[tt.STRENGTHEN_LIAOJI-1]+
				strengthenLevel[tt.STRENGTHEN_SUBWEAPON-1]);
	}
	/**
	 * 0.008 per combined level of those three upgrades: a sum of 60 gives 0.48.
	 */
	public static float getDamageByPower(){
		return 0.008f*(strengthenLevel[tt.STRENGTHEN_AIRCRAFT-1]+
				strengthenLevel[tt.STRENGTHEN_LIAOJI-1]+
				strengthenLevel[tt.STRENGTHEN_SUBWEAPON-1]);
	}
	/**
	 * Lives are rebuilt only when not already in the game scene: 1 plus one per unlocked plane, so
	 * all three unlocked gives 4.
	 */
	public static void startNewGame(){
		bossExist = false;
        bg_jiaSu = 1.0f;
		if (!tt.inGameScene) {
			tt.playerLifes = 1;// 游戏人物又活过来啦
			tt.flyLife = new int[] { 2, 0, 0, 0 };
			for (int i = 0; i < 3; i++) {
				if (tt.hadUnlock[i]) {
					tt.playerLifes++;
					tt.flyLife[i + 1] = 1;
				}
			}
			t3.novMgr.setStatus(noviciateManager.type_fly_select, noviciateManager.unshow);
		}
		// Tripled NPC hp applies once the current level reaches three times the plane type: type 2
		// from level 6 on. Type 4 or above always uses the base factor.
		if (tt.playerType < 4
				&& tt.guankaNumNow >= tt.playerType * 3) {
			tt.hpOfNpc = 3
					* (1 - getLifeRateReducedByPower()) ;
		} else {
			tt.hpOfNpc = 1
					* (1 - getLifeRateReducedByPower()) ;
		}
		Log.d("worrysprite", "hp of npc = "+hpOfNpc);
		Game gamescene = Game.getInstance();
		canNOTMovePlayer = false;
		hadWin = false;
		UILayer.hadToRevive = false;
		t3.gameAudio.stopSound("menuMusic");
		t3.gameAudio.playSound("gameMusic5");
		npcBulletManager.clear();
		playerBulletManager.clear();
		gamescene.clearBg();
		
		// Compares list identity to tell the normal campaign from endless mode.
		if (LevelControl.currLevelList == LevelControl.normalLevelList) {
			gamescene.createBg(tt.guankaXiao);
            // Mission number flattens the pair to (guankaDa - 1) * 5 + guankaXiao: big level 2,
            // small level 3 gives 8.
            TDGAMission.onBegin("mission "+((tt.guankaDa-1)*5+guankaXiao));
		} else {
			tt.playerLifes = 1;// 无尽模式的时候，只有一条命
			// Endless mode always uses background 6.
			gamescene.createBg(6);
		}
		gamescene.start();
	}
	/**
	 * Returns from a session to the "shangdian" scene. It clears every bullet, NPC, effect and
	 * prop manager plus the player, and hides both ultimate-part displays.
	 */
	public static void endGame(){
		Game gamescene = Game.getInstance();
		gamescene.clearBg();
		t3.gameAudio.playSound("menuMusic");
		t3.gameAudio.stopSound("winMusic");

		t3.sceneMgr.getScene("game").hide(false);
		t3.sceneMgr.getScene("shangdian").show(true);

		npcBulletManager.clear();
		NpcManager.clear();
		playerBulletManager.clear();
		effectManager.clear();
		propManager.clear();
		gamescene.clearPlayer();
		tt.daZhaoPeiJianXianShi = false;
		tt.daZhaoPeiJianXianShiRight = false;
		
	}
	/**
	 * Every saved value defaults to the field's current value, so a first run keeps the
	 * initializers. Unlocked planes set their flyLife slot to 1 here, but locked slots are not
	 * reset.
	 */
	public static void initDate(){
    	coinNum = Main.date.getInt("coinNum", coinNum);
    	chipNum = Main.date.getInt("chipNum", chipNum);
    	for(int i=0;i<3;i++){
    		hadUnlock[i] = Main.date.getBoolean("unlockPlayer" + i, hadUnlock[i]);
			if (hadUnlock[i])
				tt.flyLife[i + 1] = 1;
    	}
    	initStrengthen();
    	numOfDaZhaoLeft = Main.date.getInt("numOfDaZhaoLeft",numOfDaZhaoLeft);
    	numOfDaZhaoRight = Main.date.getInt("numOfDaZhaoRight",numOfDaZhaoRight);
    	playerType = Main.date.getInt("playerType", playerType);
    	unlockedLevel = Main.date.getInt("unlockedLevel", unlockedLevel);
    	hadBuyXinShouLiBao = Main.date.getBoolean("hadBuyXinShouLiBao",hadBuyXinShouLiBao);
        tongGuan = Main.date.getBoolean("tongGuan", tongGuan);
        dayOfJiLU = Main.date.getInt("dayOfJiLU", dayOfJiLU);
        zhiYin = Main.date.getInt("zhiYin", zhiYin);
	}
}
