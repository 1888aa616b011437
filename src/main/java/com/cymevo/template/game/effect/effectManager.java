/*
 * Lazily loads and caches animation frame arrays keyed by FrameSequenceType, and runs two layers
 * of pooled effect objects, a front layer and a behind layer. create and createBehind take an
 * effect from ObjectPool, call init with the position, and queue it in that layer's pending list.
 * update and updateBehind move pending effects into the live list, update each one, and return
 * destroyed ones to the pool. paint and paintBehind draw only the live lists. Because new effects
 * go to a pending list, an effect that spawns another during its own update never changes the list
 * being iterated.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.model.ObjectPool;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * All state is static, so the class works without instances and the lists and frame caches are
 * shared across the program.
 */
public class effectManager {
	/**
	 * Keys for getEffectByType; each constant selects one cached frame array.
	 */
	public enum FrameSequenceType {
		BOSS2_LINK,// boss闪烁
		CRYSTAL,// 水晶
		PLAYERBT_JIGUANG,// 玩家技能激光
		PLAYERBT_LIANSUO,// 玩家技能炼锁
		PLAYERBT_HUIXUANBIAO,// 玩家回旋镖
		NEW_XUANGUANG_BAOXIANG,// 玄光宝箱
		LIAOJI1_BT,// 疗疾大招
		PLAYER1_MAINBT,// 角色一主弹打击
		PLAYER2_MAINBT_NORMAL,// 角色二常规状态主弹打击
		PLAYER2_MAINBT_JINJI,// 角色二进击状态主弹打击
		PLAYER2_MAINBT_BAOZOU,// 角色二暴走状态主弹打击
		LIAOJI2_BT,// 疗疾主角技能二
		BE_HITTED_BY_GUANGDAN,// 被光弹击中发出的闪光
		BOMB_SMALL,//爆炸的小型美术效果
		BOMB_BIG,//爆炸的大型美术效果
		PLAYER_BLINK_POINT,//闪现点
		PLAYER1,
		PLAYER2,
		PLAYER3,
		PLAYER4,
		NPC3,
		PLAYER2_WING,//暴走翅膀
	};
	/**
	 * Each cache stays null until its first request and is then reused; clear() leaves these
	 * caches untouched.
	 */
	private static Image playerbtJiguang[];// 玩家光柱
	private static Image fs_effect_playerBtLianSuo[];// 玩家炼锁
	private static Image fs_beHitByPlayerHuiXuanBiao[];// 玩家回旋镖
	private static Image crystal[];// 水晶
	private static Image fs_New_xuanGuanBaoXiang[];// 玄光宝箱
	private static Image fs_New_daJiOfLJ1[];// 疗疾大招
	private static Image fs_daJiOfPlayer1MainBt[];// 角色一主弹打击
	private static Image fs_daJiOfPlayer2MainBtNorMal[];// 角色二常规状态主弹打击
	private static Image fs_daJiOfPlayer2MainBtJinJi[];// 角色二进击状态主弹打击
	private static Image fs_daJiOfPlayer2MainBtBaoZou[];// 角色二暴走状态主弹打击
	private static Image fs_daJiOfLJ2[]; // 疗疾主角技能二
	private static Image fs_beHittedByGuangDan[];// 被光弹击中发出的闪光
	private static Image boss2Blink[];// boss闪烁
	private static Image fs_bombSmall[];// 小型爆炸
	private static Image fs_bombBig[];// 大型爆炸
	private static Image playerBlinkPoint[];// 闪现点
    private static Image player1[];
    private static Image player2[];
    private static Image player3[];
    private static Image player4[];
    private static Image npc3[];
    private static Image player2_wing[];
    
	// 根据类型获得相应的图片资源，首次使用时加载并缓存
	public static Image[] getEffectByType(FrameSequenceType type) {
		// A null type makes this enum switch throw NullPointerException before any case runs.
		switch (type) {
		case BOSS2_LINK:// boss闪烁
			// These frames come from the named group "boss2blink" through imgMgr, looked up by
			// frame name "0" and "1", not by t3.image like most other cases.
			if (boss2Blink == null) {
				boss2Blink = new Image[] {
						t3.imgMgr.getImage("boss2blink").getImage("0"),
						t3.imgMgr.getImage("boss2blink").getImage(
								"1") };
			}
			return boss2Blink;
		case CRYSTAL:// 水晶
			if (crystal == null) {
				crystal = new Image[] { t3.image("coin_1"),
						t3.image("coin_2"), t3.image("coin_3") };
			}

			return crystal;
		case PLAYERBT_JIGUANG:// 玩家光柱
			if (playerbtJiguang == null) {
				// Image names are 1-based while indices are 0-based: i = 1..6 loads
				// "LJ_BT_JiGuang1".."LJ_BT_JiGuang6" into slots 0..5.
				playerbtJiguang = new Image[6];
				for (int i = 1; i <= 6; ++i) {
					playerbtJiguang[i - 1] = t3
							.image("LJ_BT_JiGuang" + i);
				}
			}
			return playerbtJiguang;
		case PLAYERBT_LIANSUO:// 玩家炼锁
			if (fs_effect_playerBtLianSuo == null) {
				fs_effect_playerBtLianSuo = new Image[8];
				for (int i = 1; i <= 8; ++i) {
					fs_effect_playerBtLianSuo[i - 1] = t3
							.image("effect_playerBtLianSuo" + i);
				}
			}
			return fs_effect_playerBtLianSuo;
		case PLAYERBT_HUIXUANBIAO:// 玩家回旋镖
			if (fs_beHitByPlayerHuiXuanBiao == null) {
				fs_beHitByPlayerHuiXuanBiao = new Image[8];
				for (int i = 1; i <= 8; ++i) {
					fs_beHitByPlayerHuiXuanBiao[i - 1] = t3
							.image("effect_beHitByPlayerHuiXuanBiao" + i);
				}
			}
			return fs_beHitByPlayerHuiXuanBiao;
		case NEW_XUANGUANG_BAOXIANG:// 玄光宝箱
			if (fs_New_xuanGuanBaoXiang == null) {
				fs_New_xuanGuanBaoXiang = new Image[8];
				for (int i = 1; i <= 8; ++i) {
					fs_New_xuanGuanBaoXiang[i - 1] = t3
							.image("New_baoXiang" + i);
				}
			}
			return fs_New_xuanGuanBaoXiang;
		case LIAOJI1_BT:// 疗疾大招
			if (fs_New_daJiOfLJ1 == null) {
				fs_New_daJiOfLJ1 = new Image[2];
				for (int i = 1; i <= 2; ++i) {
					fs_New_daJiOfLJ1[i - 1] = t3
							.image("effect_daJiOfLJ" + i);
				}
			}
			return fs_New_daJiOfLJ1;
		case PLAYER1_MAINBT:// 角色一主弹打击
			if (fs_daJiOfPlayer1MainBt == null) {
				fs_daJiOfPlayer1MainBt = new Image[5];
				for (int i = 1; i <= 5; ++i) {
					fs_daJiOfPlayer1MainBt[i - 1] = t3
							.image("effect_daJiOfPlayer1MainBt" + i);
				}
			}
			return fs_daJiOfPlayer1MainBt;
		case PLAYER2_MAINBT_NORMAL:// 角色二常规状态主弹打击
			if (fs_daJiOfPlayer2MainBtNorMal == null) {
				fs_daJiOfPlayer2MainBtNorMal = new Image[5];
				for (int i = 1; i <= 5; ++i) {
					fs_daJiOfPlayer2MainBtNorMal[i - 1] = t3
							.image("effect_daJiOfPlayer2Normal" + i);
				}
			}
			return fs_daJiOfPlayer2MainBtNorMal;
		case PLAYER2_MAINBT_JINJI:// 角色二进击状态主弹打击
			if (fs_daJiOfPlayer2MainBtJinJi == null) {
				fs_daJiOfPlayer2MainBtJinJi = new Image[5];
				for (int i = 1; i <= 5; ++i) {
					fs_daJiOfPlayer2MainBtJinJi[i - 1] = t3
							.image("effect_daJiOfPlayer2JinJi" + i);
				}
			}
			return fs_daJiOfPlayer2MainBtJinJi;
		case PLAYER2_MAINBT_BAOZOU:// 角色二暴走状态主弹打击
			if (fs_daJiOfPlayer2MainBtBaoZou == null) {
				fs_daJiOfPlayer2MainBtBaoZou = new Image[5];
				for (int i = 1; i <= 5; ++i) {
					fs_daJiOfPlayer2MainBtBaoZou[i - 1] = t3
							.image("effect_daJiOfPlayer2BaoZou" + i);
				}
			}
			return fs_daJiOfPlayer2MainBtBaoZou;
		case LIAOJI2_BT:// 疗疾主角技能二
			if (fs_daJiOfLJ2 == null) {
				fs_daJiOfLJ2 = new Image[5];
				for (int i = 1; i <= 5; ++i) {
					// The name has an underscore before the number, so the first frame is
					// "effect_daJiOfLJ2_1".
					fs_daJiOfLJ2[i - 1] = t3.image("effect_daJiOfLJ2_" + i);
				}
			}
			return fs_daJiOfLJ2;
		case BE_HITTED_BY_GUANGDAN:// 被光弹击中发出的闪光
			if (fs_beHittedByGuangDan == null) {
				fs_beHittedByGuangDan = new Image[4];
				for (int i = 1; i <= 4; ++i) {
					fs_beHittedByGuangDan[i - 1] = t3
							.image("effect_beHitByGuangDan" + i);
				}
			}
			return fs_beHittedByGuangDan;
		case BOMB_SMALL:
			if (fs_bombSmall == null) {
				fs_bombSmall = new Image[8];
				// This loop is 0-based, so frame name equals index: "0".."7" from group
				// "bombSmall" fill slots 0..7.
				for (int i = 0; i < 8; ++i) {
					fs_bombSmall[i] = t3.imgMgr.getImage("bombSmall").getImage(i + "");
				}
			}
			return fs_bombSmall;
		case BOMB_BIG:
			if (fs_bombBig == null) {
				// Sixteen frames named "0".."15" from group "bombBig", twice as many as the small
				// bomb.
				fs_bombBig = new Image[16];
				for (int i = 0; i < 16; ++i) {
					fs_bombBig[i] = t3.imgMgr.getImage("bombBig").getImage(i + "");
				}
			}
			return fs_bombBig;	
		case PLAYER_BLINK_POINT:
			if (playerBlinkPoint == null) {
				playerBlinkPoint = new Image[3];
				for (int i = 1; i <= 3; ++i) {
					playerBlinkPoint[i-1] = t3.image("shan" + i );
				}
			}
			return playerBlinkPoint;
		case PLAYER1:
            if (player1 == null) {
            	player1 = new Image[6];
                for (int i = 1; i <= 6; ++i) {
                	player1[i - 1] = t3
                            .image("player1_" + i);
                }
            }
            return player1;					
		case PLAYER2:
            if (player2 == null) {
            	// Seven frames here, against six, six and eight for the other player arrays, so
            	// callers should use the array length rather than a fixed count.
            	player2 = new Image[7];
                for(int i = 1; i <= 7; i++){
                	player2[i - 1] = t3.image("player2_" + i);
                }
            }
            return player2;
		case PLAYER3:
            if (player3 == null) {
            	player3 = new Image[6];
                for (int i = 1; i <= 6; ++i) {
                	player3[i - 1] = t3.image("player3_" + i);
                }
            }
            return player3;
		case PLAYER4:
             if (player4 == null) {
            	player4 = new Image[8];
                for (int i = 1; i <= 8; ++i) {
                	player4[i - 1] = t3.image("player4_" + i);
                }
            }
            return player4;
		case NPC3:
			if(npc3 == null){
				npc3 = new Image[4];
				// 0-based names, so the frames are "npc3_0".."npc3_3".
				for(int i = 0; i < 4; i ++)
					npc3[i] = t3.image("npc3_" + i);
			}
			return npc3;
		case PLAYER2_WING:
			if(player2_wing == null){
				player2_wing = new Image[9];
				// Nine frames named "prop_baoZou_0".."prop_baoZou_8".
				for(int i = 0; i < 9; i ++){
					player2_wing[i] = t3.image("prop_baoZou_" + i);
				}
			}
			return player2_wing;
		}
		// Every current constant returns inside the switch; this null is reached only by a
		// constant that has no case.
		return null;
	}

	
	// 前层效果，新建的效果先放入临时列表，下一次更新时并入
	private static LinkedList<effectBase> effectList = new LinkedList<effectBase>();
	private static LinkedList<effectBase> tmpList = new LinkedList<effectBase>();

	// 后层效果，由 paintBehind 单独绘制
	private static LinkedList<effectBase> behindEffectList = new LinkedList<effectBase>();
	/**
	 * Pending list for the behind layer, merged by updateBehind.
	 */
	private static LinkedList<effectBase> tmpBehindList = new LinkedList<effectBase>();

	/**
	 * Only the live list is drawn, so an effect created since the last update() is not painted
	 * until after that update merges it.
	 */
	public static void paint(Graphics g) {
		for (effectBase effect : effectList) {
			effect.paint(g);
		}
	}

	/**
	 * Draws the behind layer; whether it ends up under the front layer depends on the caller
	 * invoking this before paint.
	 */
	public static void paintBehind(Graphics g) {
		for (effectBase effect : behindEffectList) {
			effect.paint(g);
		}
	}

	/**
	 * Shared by both layers. Merging pending effects first gives a new effect its first update()
	 * before it is ever painted.
	 */
	private static void realUpdate(LinkedList<effectBase> list,
			LinkedList<effectBase> tmp) {
		// Clearing tmp right after the merge keeps every effect in exactly one list, which clear()
		// relies on to dispose each effect once.
		if (tmp.size() > 0) {
			list.addAll(tmp);
			tmp.clear();
		}
		// An explicit iterator is used because iter.remove() is the only way to drop items while
		// walking a LinkedList; list.remove here would throw ConcurrentModificationException.
		Iterator<effectBase> iter = list.iterator();
		while (iter.hasNext()) {
			effectBase effect = iter.next();
			effect.update();
			// The flag is checked right after update(), so an effect that marks itself destroyed
			// is pooled in the same pass and never painted again. Any reference a caller kept from
			// create then points at a pooled object that may be handed out again.
			if (effect.isDestroy) {
				ObjectPool.disposeObject(effect);
				iter.remove();
			}
		}
	}

	public static void update() {
		realUpdate(effectList, tmpList);
	}

	public static void updateBehind() {
		realUpdate(behindEffectList, tmpBehindList);
	}

	/**
	 * The list argument decides the layer. Each EffectType maps to one pooled class; init(x, y)
	 * runs on every reuse, so a recycled object gets the new position. If the pool yields null,
	 * nothing is queued and null is returned.
	 */
	private static effectBase realCreate(EffectType type, float x, float y,
			LinkedList<effectBase> list) {
		effectBase effect = null;
		switch (type) {
		case TYPE1:
			effect = (effectBase) ObjectPool
					.getObject(effect_bombSmall.class);
			break;
		case TYPE2:
			effect = (effectBase) ObjectPool
					.getObject(effectbh_huanYing.class);
			break;
		case TYPE3:
			effect = (effectBase) ObjectPool
					.getObject(effect_bombBig.class);
			break;
		case TYPE4:
			effect = (effectBase) ObjectPool
					.getObject(effect_daJi_player1MainBt.class);
			break;
		case TYPE5:
			effect = (effectBase) ObjectPool
					.getObject(effect_daJi_player2MainBt.class);
			break;
		case TYPE7:
			effect = (effectBase) ObjectPool
					.getObject(effect_WingOfFHLeftAblaze.class);
			break;
		case TYPE8:
			// boss死亡后的流程
			effect = (effectBase) ObjectPool
					.getObject(effect_bossDie.class);
			break;
		case TYPE11:
			// 拖尾
			effect = (effectBase) ObjectPool
					.getObject(effect_tuoWeiNew.class);
			break;
		case TYPE13:
			// 角色一的炼锁效果
			effect = (effectBase) ObjectPool
					.getObject(effect10_playerBtLianSuo.class);
			break;
		case TYPE16:
			// 子弹越界回收动画
			effect = (effectBase) ObjectPool
					.getObject(effect16_ziDanMiss.class);
			break;
		case TYPE17:
			// 被回旋镖击中的效果
			effect = (effectBase) ObjectPool
					.getObject(effect_beHitByPlayerHuiXuanBiao.class);
			break;
		case TYPE18:
			// 大招效果
			effect = (effectBase) ObjectPool
					.getObject(EffectDazhao.class);
			break;
		case TYPE19:
			// 疗疾角色的大招。
			effect = (effectBase) ObjectPool
					.getObject(effect_daJi_LJ1.class);
			break;
		case TYPE21:
			// 疗疾角色的技能二
			effect = (effectBase) ObjectPool
					.getObject(effect_daJi_LJ2.class);
			break;
		case TYPE22:
			// 玩家受伤后出现的闪光
			effect = (effectBase) ObjectPool
					.getObject(effect_playerBeHitted.class);
			break;
		case TYPE23:
			// 暴走状态的角色
			effect = (effectBase) ObjectPool
					.getObject(effect_rampage.class);
			break;
		case TYPE24:
			// 角色激光的终点效果
			effect = (effectBase) ObjectPool
					.getObject(EffectLaserHit.class);
			break;
		case TYPE25:
			// 关卡开始的效果
			effect = (effectBase) ObjectPool
					.getObject(MissionStartEffect.class);
			break;
		case BOSS_DIE:
			// boss死亡效果
			effect = (effectBase) ObjectPool.getObject(BossDieEffect.class);
			break;			
		}
		if (effect != null) {
			// init runs before the effect is queued, so by the first update it already holds its
			// position.
			effect.init( x,y);
			list.add(effect);
		}
		return effect;
	}

	/**
	 * Queues into the front pending list. For example, an effect created from inside another
	 * effect's update() is merged and first updated on the following update() call. The returned
	 * object can be configured before then.
	 */
	public static effectBase create(EffectType type, float x, float y) {
		return realCreate(type, x, y, tmpList);
	}

	/**
	 * Same as create but for the behind layer, which updateBehind merges.
	 */
	public static effectBase createBehind(EffectType type, float x, float y) {
		return realCreate(type, x, y, tmpBehindList);
	}

	/**
	 * Returns every live and pending effect of both layers to the pool, then empties all four
	 * lists; cached frame arrays stay loaded.
	 */
	public static void clear() {
		for (effectBase effect : effectList) {
			ObjectPool.disposeObject(effect);
		}
		for (effectBase effect : behindEffectList) {
			ObjectPool.disposeObject(effect);
		}
		for (effectBase effect : tmpList) {
			ObjectPool.disposeObject(effect);
		}
		for (effectBase effect : tmpBehindList) {
			ObjectPool.disposeObject(effect);
		}
		effectList.clear();
		tmpList.clear();
		behindEffectList.clear();
		tmpBehindList.clear();
	}

	/**
	 * Keys for create and createBehind; each constant selects one class taken from ObjectPool in
	 * realCreate.
	 */
	public enum EffectType {
		TYPE1,// 爆炸小
		TYPE2,// 幻影
		TYPE3,// 爆炸大
		TYPE4,// 角色一主弹打击
		TYPE5,// 角色二主弹打击
		TYPE7,// 左翼燃烧
		TYPE8,// boss死亡效果
		TYPE11,// 拖尾
		TYPE13,// 角色一的炼锁效果
		TYPE16,// 子弹越界回收动画
		TYPE17,// 被回旋镖击中的效果
		TYPE18,// 大招效果
		TYPE19,// 疗疾角色的大招。
		TYPE21,// 疗疾角色的技能二
		TYPE22,// 玩家受伤后出现的闪光
		TYPE23,// 暴走状态的角色
		TYPE24,// 角色激光的终点效果
		TYPE25,//关卡开始的效果
		BOSS_DIE,
	};
}
