/*
 * Owns every live enemy bullet. create takes an instance from ObjectPool, initialises it and
 * queues it in tmpBullets. update merges the queue into npcBullets, steps each bullet and returns
 * the destroyed or off-screen ones to the pool. paint draws the live list, and the hit checks only
 * mark bullets destroyed, so their removal waits for the next update. clear and
 * changeAllBulletToCrystal empty both lists at once.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.playerBullet.Player3Missile;
import com.cymevo.template.game.prop.Crystal;
import com.cymevo.template.game.prop.propManager;
import com.zalbenia.model.ObjectPool;

import java.util.Iterator;
import java.util.LinkedList;

public class npcBulletManager {

	public static enum NpcBulletType {
		TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9, TYPE10, TYPE11, TYPE12, TYPE13, TYPE14, TYPE15, TYPE16, TYPE17, TYPE18, TYPE19, TYPE20, TYPE21, TYPE22, TYPE23, TYPE24;

		/**
		 * Scans the values in declaration order and returns null for any index outside 0 to 23.
		 */
		public static NpcBulletType getTypeByIndex(int index) {
			for (NpcBulletType type : NpcBulletType.values()) {
				if (type.ordinal() == index) {
					return type;
				}
			}

			return null;
		}
	}

	/**
	 * Bullets that update and paint run on; only update adds to or removes from this list.
	 */
	private static LinkedList<npcBulletBase> npcBullets = new LinkedList<npcBulletBase>();
	/**
	 * New bullets wait here so create can be called from inside a bullet's update (npcbt10 does
	 * this) without changing npcBullets during iteration.
	 */
	private static LinkedList<npcBulletBase> tmpBullets = new LinkedList<npcBulletBase>();

	public static void paint(Graphics g) {
		for (Iterator<npcBulletBase> iter = npcBullets.iterator(); iter.hasNext();) {
			npcBulletBase bullet = iter.next();
			bullet.paint(g);
		}
	}

	public static void update() {
		// The merge happens before the loop, so a bullet created during one update is first
		// stepped in the next one.
		if (tmpBullets.size() > 0) {
			npcBullets.addAll(tmpBullets);
			tmpBullets.clear();
		}

		for (Iterator<npcBulletBase> iter = npcBullets.iterator(); iter.hasNext();) {
			npcBulletBase bullet = iter.next();
			bullet.update();

			// Removal margin is 50 units beyond a 480 by 854 field, so a bullet at x = -51 or y =
			// 905 is disposed.
			if (bullet.isDestroy || bullet.getX() < -50 || bullet.getY() < -50
					|| bullet.getX() > 480 + 50|| bullet.getY() > 854 + 50) {
				ObjectPool.disposeObject(bullet);
				iter.remove();
			}
		}
	}

	/**
	 * Stops at the first bullet that touches the player, so at most one bullet is consumed per
	 * call; it leaves the list on the next update.
	 */
	public static boolean hitCheck(Player player) {
		for (npcBulletBase bullet : npcBullets) {
			if (player.hitCheck(bullet)) {
				bullet.isDestroy = true;
				return true;
			}
		}

		return false;
	}

	/**
	 * Unlike hitCheck, this checks every bullet, so one missile can cancel several, each with its
	 * own TYPE16 effect.
	 */
	public static void checkEliminate(Player3Missile missile) {
		for (npcBulletBase bullet : npcBullets) {
			if (missile.hitCheck(bullet)) {
				bullet.isDestroy = true;
				effectManager.create(effectManager.EffectType.TYPE16, bullet.getX(), bullet.getY());
			}
		}
	}

	/**
	 * param becomes init's third argument, and each subclass reads it its own way: as a direction
	 * angle, a speed or a direction code.
	 */
	public static npcBulletBase create(NpcBulletType type, float x, float y, float param) {
		npcBulletBase bullet = null;

		switch (type) {
		case TYPE1:
			bullet = (npcbt1) ObjectPool.getObject(npcbt1.class);
			break;
		case TYPE2:
			bullet = (npcbt2) ObjectPool.getObject(npcbt2.class);
			break;
		case TYPE3:
			bullet = (npcbt3) ObjectPool.getObject(npcbt3.class);
			break;
		case TYPE4:
			bullet = (npcbt4) ObjectPool.getObject(npcbt4.class);
			break;
		case TYPE5:
			bullet = (npcbt5) ObjectPool.getObject(npcbt5.class);
			break;
		case TYPE6:
			bullet = (npcbt6) ObjectPool.getObject(npcbt6.class);
			break;
		case TYPE7:
			bullet = (npcbt7) ObjectPool.getObject(npcbt7.class);
			break;
		case TYPE8:
			bullet = (npcbt8) ObjectPool.getObject(npcbt8.class);
			break;
		case TYPE9:
			bullet = (npcbt9) ObjectPool.getObject(npcbt9.class);
			break;
		case TYPE10:			
			bullet = (npcbt10) ObjectPool.getObject(npcbt10.class);
			break;
		case TYPE11:
			bullet = (npcbt11) ObjectPool.getObject(npcbt11.class);
			break;
		case TYPE12:
			bullet = (npcbt12) ObjectPool.getObject(npcbt12.class);
			break;
		case TYPE13:
			bullet = (npcbt13) ObjectPool.getObject(npcbt13.class);
			break;
		case TYPE14:
			bullet = (npcbt14) ObjectPool.getObject(npcbt14.class);
			break;
		case TYPE15:
			bullet = (npcbt15) ObjectPool.getObject(npcbt15.class);
			break;
		case TYPE16:
			bullet = (npcbt16) ObjectPool.getObject(npcbt16.class);
			break;
		case TYPE17:
			bullet = (npcbt17) ObjectPool.getObject(npcbt17.class);
			break;
		case TYPE18:
			bullet = (npcbt18) ObjectPool.getObject(npcbt18.class);
			break;
		case TYPE19:
			bullet = (npcbt19) ObjectPool.getObject(npcbt19.class);
			break;
		// TYPE20 to TYPE22 use coloured variants of the TYPE5 bullet.
		case TYPE20:
			bullet =(npcbt5_yellow) ObjectPool.getObject(npcbt5_yellow.class);
			break;
		case TYPE21:
			bullet =(npcbt5_white) ObjectPool.getObject(npcbt5_white.class);
			break;
		case TYPE22:
			bullet =(npcbt5_red) ObjectPool.getObject(npcbt5_red.class);
			break;
		case TYPE23:
			bullet = (npcbt_angleYunSu) ObjectPool.getObject(npcbt_angleYunSu.class);
			break;
		case TYPE24:
			bullet = (npcbt7_yunSu) ObjectPool.getObject(npcbt7_yunSu.class);
			break;
		}

		// A null bullet is neither initialised nor queued, and null is returned to the caller.
		if (bullet != null) {
			bullet.init(x, y, param);
			tmpBullets.add(bullet);
		}

		return bullet;
	}

	/**
	 * Both lists are emptied, so bullets created this frame but not yet merged also go back to the
	 * pool.
	 */
	public static void clear() {
		for (npcBulletBase bullet : npcBullets) {
			ObjectPool.disposeObject(bullet);
		}

		for (npcBulletBase bullet : tmpBullets) {
			ObjectPool.disposeObject(bullet);
		}

		tmpBullets.clear();
		npcBullets.clear();
	}
	
	/**
	 * Every bullet, whether queued or live, becomes a crystal at its position worth 1 coin before
	 * it returns to the pool.
	 */
	public static void changeAllBulletToCrystal(){
		for (npcBulletBase bullet : npcBullets) {
			Crystal crystal=((Crystal)propManager.create(propManager.PropType.CRYSTAL, bullet.getX(), bullet.getY()));
			crystal.coinValue = 1;
			ObjectPool.disposeObject(bullet);
		}

		for (npcBulletBase bullet : tmpBullets) {
			Crystal crystal=((Crystal)propManager.create(propManager.PropType.CRYSTAL, bullet.getX(), bullet.getY()));
			crystal.coinValue = 1;
			ObjectPool.disposeObject(bullet);
		}

		tmpBullets.clear();
		npcBullets.clear();
	}
}
