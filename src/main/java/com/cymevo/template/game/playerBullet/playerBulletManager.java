/*
 * A static registry that creates, updates, draws, hit-tests and recycles player bullets. create
 * takes an instance from ObjectPool, initialises it and places it in a staging list. update merges
 * staged bullets into the live list, updates each one, and returns destroyed or far-off bullets to
 * the pool. hitCheck is called once per NPC and applies single-hit or penetrating rules, and clear
 * empties both lists back into the pool.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.player.Player;
import com.zalbenia.model.ObjectPool;

import java.util.Iterator;
import java.util.LinkedList;

public class playerBulletManager {
	/** 玩家的子弹 ，已经发射的子弹，暂不显示 */
	private static LinkedList<playerBulletBase> tmpBullets = new LinkedList<playerBulletBase>();

	/**
	 * These are the live bullets; only these are painted, updated and hit-tested.
	 */
	private static LinkedList<playerBulletBase> playerBullets = new LinkedList<playerBulletBase>();

	public enum PlayerBulletType {
		PLAYER1_MAIN_BULLET, 
		PLAYER2_MAIN_BULLET, 
		PLAYER3_MAIN_BULLET, 
		PLAYER4_MAIN_BULLET, 
		PLAYER4_MAIN_BULLET_PARTICAL, 
		PLAYER1_LIAOJI_BULLET,
		PLAYER2_LIAOJI_BULLET,
		PLAYER3_LIAOJI_BULLET,
		PLAYER4_LIAOJI_BULLET,
		PLAYER1_MISSILE, 
		PLAYER2_MISSILE, 
		PLAYER3_MISSILE, 
		PLAYER4_MISSILE
	}

	public static void paint(Graphics g) {
		for (playerBulletBase bt : playerBullets) {
			bt.paint(g);
		}
	}

	public static void update() {
		// Bullets created during the loop below, such as the particles spawned by
		// Player4MainBt.update, go to tmpBullets, so playerBullets is never changed while it is
		// iterated. Those bullets start moving and showing on the next update.
		if (tmpBullets.size() > 0) {
			playerBullets.addAll(tmpBullets);
			tmpBullets.clear();
		}
		
		Iterator<playerBulletBase> iterator = playerBullets.iterator();
		while (iterator.hasNext()) {
			playerBulletBase pb = iterator.next();
			pb.update();
			// The margins are wider than any bullet's own bounds; they matter for bullets that
			// never set isDestroy on leaving the screen, such as Player4MainBt.
			if(pb.isDestroy || pb.getX() < -300 || pb.getY() < -100 || pb.getX() > 780 || pb.getY() > 1154){
				ObjectPool.disposeObject(pb);
				// Removal goes through the iterator so the loop does not fail with a concurrent
				// modification.
				iterator.remove();
			}
		}
	}
	
	public static void hitCheck(NpcBase npc) {
		long timeNow = System.currentTimeMillis();
		for(playerBulletBase bullet : playerBullets){
			if(!bullet.isDestroy && npc.hitCheck(bullet)){
				if(bullet instanceof PenetrateBullet){
					PenetrateBullet p = (PenetrateBullet)bullet;
					// Each penetrating bullet keeps a last hit time per NPC: with hitInterval 1000
					// and a hit at 5000 ms, the next hit on that NPC needs a time over 6000.
					if(timeNow - p.getLastHitTime(npc) > p.hitInterval){
						npc.onHit(bullet);
						bullet.playOnHitEffect(npc);
						// Unlimited-hit bullets skip the decrement, while a bullet with 3 hits is
						// destroyed on its third.
						if(p.availableHits != 0xffffff){
							p.availableHits--;
						}
						if(p.availableHits <= 0){
							bullet.isDestroy = true;
						}
						else{
							p.setLastHitTime(npc, timeNow);
						}
					}
				}
				else{
					npc.onHit(bullet);
					bullet.playOnHitEffect(npc);
					bullet.isDestroy = true;
				}
				// The loop stops once the NPC is destroyed, so no further bullets are spent on it.
				if(npc.isDestroy){
					break;
				}
			}
		}
	}

	public static playerBulletBase create(PlayerBulletType name, float x, float y, float angle,
			Player player) {
		// With no speed given, vx and vy are 0; each subclass decides how to use them.
		return create(name, x, y, angle,0, 0, player);
	}
	public static playerBulletBase create(PlayerBulletType name, float x, float y, float angle, float speed,
			Player player) {
		// The single speed is used for both axes.
		return create(name, x, y, angle, speed, speed, player);
	}
	public static playerBulletBase create(PlayerBulletType name, float x, float y, float angle, float vx, float vy,
			Player player) {
		playerBulletBase pb = null;
		switch(name){
		case PLAYER1_MAIN_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player1MainBt.class);
			break;
		case PLAYER2_MAIN_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player2MainBt.class);
			break;
		case PLAYER3_MAIN_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player3MainBt.class);
			break;
		case PLAYER4_MAIN_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player4MainBt.class);
			break;
		case PLAYER4_MAIN_BULLET_PARTICAL:
			pb = (playerBulletBase) ObjectPool.getObject(Player4MainBtParticle.class);
			break;
		case PLAYER1_LIAOJI_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player1LiaojiBt.class);
			break;
		case PLAYER2_LIAOJI_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player2LiaojiBt.class);
			break;
		case PLAYER3_LIAOJI_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player3LiaojiBt.class);
			break;
		case PLAYER4_LIAOJI_BULLET:
			pb = (playerBulletBase) ObjectPool.getObject(Player4LiaojiBt.class);
			break;
		case PLAYER1_MISSILE:
			pb = (playerBulletBase) ObjectPool.getObject(Player1Missile.class);
			break;
		case PLAYER2_MISSILE:
			pb = (playerBulletBase) ObjectPool.getObject(Player2Missile.class);
			break;
		case PLAYER3_MISSILE:
			pb = (playerBulletBase) ObjectPool.getObject(Player3Missile.class);
			break;
		case PLAYER4_MISSILE:
			pb = (playerBulletBase) ObjectPool.getObject(Player4Missile.class);
			break;
		}
		// If the pool gives no object, null is returned and nothing is staged.
		if (pb != null) {
			pb.init(x, y, angle, vx, vy, player);
			tmpBullets.add(pb);
		}
		return pb;
	}

	/**
	 * Both live and staged bullets are disposed before the lists are emptied, so pooled objects
	 * are not lost.
	 */
	public static void clear() {
		for(playerBulletBase bullet : playerBullets){
			ObjectPool.disposeObject(bullet);  
		}
		for(playerBulletBase bullet : tmpBullets){
			ObjectPool.disposeObject(bullet);  
		}
		playerBullets.clear();
		tmpBullets.clear();
	}
}
