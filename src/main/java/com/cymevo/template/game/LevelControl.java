/*
 * Loads level and small-enemy wave definitions from XML resources, then runs one level frame by
 * frame through update. initLevel picks a LevelVo from currLevelList and resets every static
 * counter. update then either spawns timed boss waves (createWave, then checkWave once a wave's
 * spawn times have passed) while repeating queued small-enemy waves, or, once isWin is set, counts
 * winTime before moving to the next looped level, the shop or the final win scene. All state is
 * static and shared, so loadLevelData must run before initLevel, and initLevel before update.
 */
package com.cymevo.template.game;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.t3.t3opengl.t3;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Win;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.Npc.NpcManager.NpcType;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propManager;
import com.zalbenia.managers.PopupManager;
import com.zalbenia.managers.SocketManager;
import com.zalbenia.model.net.RankUpdateMessage;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.R;
import com.zalbenia.star2015.tt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParserException;

public class LevelControl {

	/**
	 * timeOfNpcSmall counts up to this value and resets, so each queued small-enemy wave respawns
	 * every 15 frames.
	 */
	private final static int SMALL_NPC_INTERVAL = 15;//小怪波次间隔时间
	/**
	 * A queued small-enemy wave is spawned this many times before realCreateNpcSmall drops it, so
	 * it lasts 6 × 15 = 90 frames.
	 */
	private final static int SMALL_NPC_TOTAL_WAVE = 6;//小怪波次有效期
	
	private final static int PROP_PROB = 8;//boss波次间的道具生成概率，最低为0，100概率达到
	
	public static ArrayList<LevelVo> normalLevelList;//正常关卡列表
	public static ArrayList<LevelVo> copyLoopLevelList;//打满关后的重复关卡列表
	/**
	 * Must refer to one of the two lists above before initLevel; initLevel and update compare it
	 * by reference to choose loop or normal behavior.
	 */
	public static ArrayList<LevelVo> currLevelList;//当前关卡列表
	
	private static LevelVo currentLevel;//当前关卡

	private static boolean isWaveEnd;//当前波是否结束
	private static boolean isWin = false;//是否通关
	private static int time = 0;//当前经过时间（关卡中的小怪中用于累加的）
	private static int winTime = 0;//胜利之后的时间
	
	private static int timeOfNpcSmall = 0;
	private static int currentWave = 0;
	/**
	 * npcSmallWaveNum and npcSmallWaves are parallel: entry i of the first counts how many times
	 * entry i of the second has spawned.
	 */
	private static ArrayList<Integer> npcSmallWaveNum = new ArrayList<Integer>();
	private static ArrayList<LevelWaveVo> npcSmallWaves = new ArrayList<LevelWaveVo>();
	
	/**
	 * createNpcSmall indexes this list with 0..15, so it needs at least 16 entries.
	 */
	private static ArrayList<LevelWaveVo> allSmallNpcRule;//所有小怪出现的规则（从16个里随机出一个）
	
	private LevelControl() { }
	
	public static void loadLevelData(Resources resouce) {
		normalLevelList = parseLevelWaves(resouce.getXml(R.xml.level));
		copyLoopLevelList = parseLevelWaves(resouce.getXml(R.xml.copylooplevel));
		parseSmallNpcWaves(resouce.getXml(R.xml.smallnpc));
	}
	
	public static void initLevel() {
		int level = 0;
		int all = currLevelList.size();
		if (currLevelList == copyLoopLevelList) {
			// 关卡编号转换
			level = (tt.guankaNumNow - 1) % all;
	
			if (Player.currentPlayer != null)
			{
				Player.currentPlayer.missionComplete();
			}
		} else {
			// Five levels per guankaDa group, e.g. guankaDa 2 and guankaXiao 3 give (2 - 1) * 5 +
			// 3 - 1 = 7.
			level = (tt.guankaDa - 1) * 5 + tt.guankaXiao - 1;	
		}

		isWaveEnd = false;
		isWin = false;
		time = 0;
		winTime = 0;
		timeOfNpcSmall = 0;
		currentWave = 0;
		npcSmallWaveNum.clear();
		npcSmallWaves.clear();
		// Out of range in normal mode, currentLevel becomes null and update does nothing; loop
		// mode restarts at the first looped level.
		if (level < 0 || level >= all) {
			if (currLevelList != copyLoopLevelList) {
				currentLevel = null;
				return;
			}
			tt.guankaNumNow = 1;
			level = 0;
		}
		
		Log.d("levelcontrol", "init level: " + level);
		currentLevel = currLevelList.get(level);
	}
	
	public static void update() {
		if (currentLevel == null) return;
		
		if (isWin) {
			//关卡成功
			winTime ++;
			if (currLevelList == copyLoopLevelList) {
				//循环，在成功界面维持一会后变成下一关
				if (winTime >= 220) {
					// guankaNumNow is raised before startNewGame, so a later initLevel picks the
					// following looped level through the modulo.
					tt.canNOTMovePlayer = true;
					Win.onWinScene = false;
					tt.guankaNumNow ++;
					tt.startNewGame();
				}
			} else {
				//非循环，普通打boss关卡成功
				if (winTime >= 800 && !tt.hadWin) {
					// realWin runs from frame 800 until a player is there to fly off. After that,
					// each frame waits for player status 4.
					realWin();
				} else if (winTime > 800 && Player.currentPlayer != null && Player.currentPlayer.getStatus() == Player.STATUS_FINISHED_END) {
					//直接跳到商店关卡	
					if (tt.stateUI[3] == true) {
						//如果是最后通关
						Game.getInstance().pause();
						t3.gameAudio.stopSound("boss");
						tt.winGame = true;
						t3.sceneMgr.getScene("win").show(true);
					} else {
						//否则进入普通关卡奖励，默认为下一个关
						Win.onWinScene = false;
						t3.gameAudio.stopSound("boss");
						t3.gameAudio.playSound("menuMusic");
						t3.sceneMgr.getScene("game").hide(false);
						t3.sceneMgr.getScene("shangdian").show(true);
						
						// 关卡序号增加
						tt.guankaNumNow ++;
						
						// Clearing every enemy, bullet, effect and prop list keeps them from
						// carrying into the next level.
						npcBulletManager.clear();//CLEAR子弹数组
						NpcManager.clear();//清除npc数组
						playerBulletManager.clear();//CLEAR玩家子弹数组
						effectManager.clear();//清除所有效果数组
						propManager.clear();//清除所有道具数组
						tt.daZhaoPeiJianXianShi = false;//大招配剑显示
						tt.daZhaoPeiJianXianShiRight = false;
					}
				}
			}
		} else {
			// time counts from the start of the current boss wave, timeOfNpcSmall from the last
			// small-wave spawn; neither advances after a win.
			timeOfNpcSmall ++;
			time ++;			
			//每隔多少帧做一次小怪的创建
			if (timeOfNpcSmall == SMALL_NPC_INTERVAL) {
				timeOfNpcSmall = 0;
				realCreateNpcSmall();
			}
			
			// createWave sets isWaveEnd once time has passed every spawn time of the wave;
			// checkWave then waits for the enemies to be gone.
			if (isWaveEnd) {
				//判断boss波次结束
				checkWave();
			} else {
				//创建boss
				createWave();
			}
		}
	}
	
	/**
	 * Tags are linked by order: each wave joins the latest level and each subwave the latest wave.
	 * Attributes are read by position: subwave 0 time, 1 type name, 2 x, 3 y, 4 extra data, and a
	 * level or wave tag's first attribute gives its number, default 0.
	 */
	private static ArrayList<LevelVo> parseLevelWaves(XmlResourceParser parser) {
		ArrayList<LevelVo> result = new ArrayList<LevelVo>();
		LevelVo currLv = null;
		LevelWaveVo currLvWv = null;
		
		try {
			while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlResourceParser.START_TAG) {
					String name = parser.getName();
					if (name.equals("level")) {
						currLv = new LevelVo();
						currLv.level = parser.getAttributeIntValue(0, 0);
						result.add(currLv);
					} else if (name.equals("wave")) {
						currLvWv = new LevelWaveVo();
						currLvWv.wave = parser.getAttributeIntValue(0, 0);
						currLv.allWaves.add(currLvWv);
					} else if (name.equals("subwave")) {
						currLvWv.times.add(parser.getAttributeIntValue(0, 0));
						String npcTypeName = parser.getAttributeValue(1);
						NpcType npcType = null;
						try {
							//类型名无效时为null，表示小怪波次
							npcType = NpcType.valueOf(npcTypeName);
						} catch (IllegalArgumentException e) {}
						// A null type is still added so the five lists stay index-aligned;
						// createWave reads null as a small-enemy wave.
						currLvWv.types.add(npcType);
						currLvWv.xpos.add(parser.getAttributeFloatValue(2, 0));
						currLvWv.ypos.add(parser.getAttributeFloatValue(3, 0));
						currLvWv.extraData.add(parser.getAttributeFloatValue(4, 0));	
					}
				}
				parser.next();
			}
		} catch (XmlPullParserException e) {
			// After an error the list parsed so far is returned, and the finally block closes the
			// parser in every case.
			Log.e("levelcontrol", "关卡:" + currLv.level + ", 波数:" + currLvWv.wave);
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("levelcontrol", "关卡:" + currLv.level + ", 波数:" + currLvWv.wave);
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("levelcontrol", "关卡:" + currLv.level + ", 波数:" + currLvWv.wave);
			e.printStackTrace();
		} finally {
			parser.close();
		}
		
		return result;
	}

	/**
	 * Same subwave layout without level tags; an unknown type name here raises
	 * IllegalArgumentException, which the catches below do not handle.
	 */
	private static void parseSmallNpcWaves(XmlResourceParser parser) {
		allSmallNpcRule = new ArrayList<LevelWaveVo>();
		LevelWaveVo currLvWv = null;
		
		try {
			while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlResourceParser.START_TAG) {
					String name = parser.getName();
					if (name.equals("wave")) {
						currLvWv = new LevelWaveVo();
						currLvWv.wave = parser.getAttributeIntValue(0, 0);
						allSmallNpcRule.add(currLvWv);
					} else if (name.equals("subwave")) {
						currLvWv.times.add(parser.getAttributeIntValue(0, 0));
						String npcTypeName = parser.getAttributeValue(1);
						currLvWv.types.add(NpcType.valueOf(npcTypeName));
						currLvWv.xpos.add(parser.getAttributeFloatValue(2, 0));
						currLvWv.ypos.add(parser.getAttributeFloatValue(3, 0));
						currLvWv.extraData.add(parser.getAttributeFloatValue(4, 0));	
					}
				}
				parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			parser.close();
		}
	}
	
	/** 
	 * @Description: 创建boss波次
	 * @return void       
	 */
	private static void createWave()
	{
		// checkWave clears isWaveEnd only while currentWave is below allWaves.size(), so this
		// index stays in range.
		LevelWaveVo wave = currentLevel.allWaves.get(currentWave);

		// 判断boss波次开始
		for (int i = 0; i < wave.times.size(); i++)
		{
			// Relies on ascending times: the first time still ahead ends the scan. With times 10
			// and 50, time 10 spawns the first entry and returns on 50; past 50 the loop completes
			// and ends the wave.
			if (time == wave.times.get(i))
			{
				Log.d("levelcontrol", "create npc, wave=" + currentWave + ", type=" + wave.types.get(i));
				if (wave.types.get(i) == null) {
					//空的设定为小怪
					createNpcSmall();
				} else {
					// Any type whose name contains BOSS may show one of two gifts, each at 50%,
					// when stateUI[2] is set.
					if (wave.types.get(i).name().contains("BOSS"))
					{
						//BOSS出场时随机弹出礼包
						if (tt.stateUI[2])
						{
							if (tt.r.nextFloat() < 0.5)
							{
								Game.getInstance().showGiftBoom();
							}
							else
							{
								Game.getInstance().showGiftShield();
							}
						}
					}
					
					NpcManager.create(wave.types.get(i), wave.xpos.get(i), wave.ypos.get(i), wave.extraData.get(i));
				}
			}
			else if (time < wave.times.get(i))
			{
				isWaveEnd = false;
				return;
			}
		}
		
		isWaveEnd = true;
	}
	
	/** 
	 * @Description: 检查波次是否结束
	 * @return void       
	 */
	private static void checkWave()
	{
		if (NpcManager.getCount() <= 0)
		{
			currentWave ++;
			// 非最后一波boss波次，并且怪物已清理完毕，则继续下一波次
			if (currentWave < currentLevel.allWaves.size())
			{
				isWaveEnd = false;
				// Resetting time makes the next wave's spawn times count from its own start.
				time = 0;
				// The value falls in 0..99, and < 8 matches 8 of the 100 values, so the chance is
				// 8%.
				if (Math.abs(tt.r.nextInt() % 100) < PROP_PROB)
				{
					// 按概率掉落道具
					propManager.create(propManager.PropType.TYPE3, 300.0f, -50);
				}
			}
			else
			{
				// 最后一波boss波次取决于小怪波次的结束
				if (npcSmallWaveNum.size() == 0)
				{
					//游戏胜利
					isWin = true;
					// The last wave wins only when no small-enemy waves remain queued; otherwise
					// checkWave reruns each frame until realCreateNpcSmall has dropped them.
					winTime = 0;
				}
			}
		}
	}
	
	//新建一个小怪波次
	private static void createNpcSmall() {
		//小怪波次数+1，先设定保存时间
		npcSmallWaveNum.add(0);

		//随机一个小怪波次
		int index = Math.abs(tt.r.nextInt() % 16);
		// Math.abs of a remainder by 16 lies in 0..15; count 0 and the rule are appended together
		// to keep both lists aligned.
		npcSmallWaves.add(allSmallNpcRule.get(index));
	}
	
	/**
	 * Each call spawns every subwave of each queued wave at once, ignoring their times, then
	 * counts that spawn.
	 */
	private static void realCreateNpcSmall() {
		if (npcSmallWaveNum.size() > 0) {
			Iterator<Integer> countIter = npcSmallWaveNum.iterator();
			Iterator<LevelWaveVo> waveIter = npcSmallWaves.iterator();
			
			int index = 0;
			while (countIter.hasNext()) {
				LevelWaveVo wave = waveIter.next();
				for (int i = 0; i < wave.times.size(); i++) {
					NpcManager.create(wave.types.get(i), wave.xpos.get(i), wave.ypos.get(i), wave.extraData.get(i));
				}
				
				// index advances only when an entry is kept, since removal shifts the next entry
				// into its slot: counts [5, 2] become [3].
				int waveNum = countIter.next();
				waveNum ++;
				npcSmallWaveNum.set(index, waveNum);
				if (waveNum >= SMALL_NPC_TOTAL_WAVE) {
					countIter.remove();
					waveIter.remove();
				} else {
					index ++;
				}
			}
		}
	}
	
	/** 
	 * @Description: 实质胜利
	 * @return void       
	 */
	private static void realWin() {

		Game.getInstance().stopShake();
		
		/** 关卡成功动作 */
		Win.onWinScene = true;
		
		// Without a player nothing is saved and hadWin stays false, so update calls realWin again
		// next frame.
		if (Player.currentPlayer != null) {	
			//解锁并保存关卡记录
			tt.unlockedLevel = Math.max(tt.unlockedLevel,
					(tt.guankaDa - 1) * 5 + tt.guankaXiao + 1);
			
			// Unlocks the level after the current one, e.g. guankaDa 2 and guankaXiao 1 give 5 + 1
			// + 1 = 7; Math.max keeps a higher earlier unlock.
			Main.date.fastPutInt("unlockedLevel", tt.unlockedLevel);

			//更新服务器排行，无法连接时显示错误
			if (tt.unlockedLevel > tt.rankLoginMessage.tollGate
					&& !"".equals(tt.rankLoginMessage.charName)) {
				RankUpdateMessage msg = new RankUpdateMessage();
				msg.id = tt.rankLoginMessage.id;
				msg.point = tt.unlockedLevel;
				// Sent only when the unlocked level passes the known tollGate and a name is set; a
				// failed send shows an alert and play continues.
				if (!SocketManager.send(11005, msg)) {
					PopupManager.showAlertPopup("错误", "无法连接服务器");
				}
			}

			Player.currentPlayer.missionComplete();
			tt.canNOTMovePlayer = true;
			// With hadWin set, update stops calling realWin and waits for STATUS_FINISHED_END.
			tt.hadWin = true;
		}
	}
}
