/*
 * Player 3's main laser. It is a penetrating beam that each update snaps to 33 above the player
 * and cycles a ten-frame animation. Its reported height equals its y, so the hit area spans from
 * the player up to the top of the screen. Each NPC it hits gets a laser-hit effect whose frame
 * index cycles 1 to 5, with the index stored per NPC in hitFrameIndexes. Cleanup also tells the
 * owning Player3 to stop shooting.
 */
package com.cymevo.template.game.playerBullet;

import android.util.Log;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.EffectLaserHit;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.player.Player3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class Player3MainBt extends PenetrateBullet {

	/**
	 * 激光，显示帧频 //1-10;
	 */
	private int frameOfJiGuang = 1;
	/**
	 * 当前帧频
	 */
	private int btTime;

	/**
	 * 保存上次被击中的爆炸特效帧频
	 */
	private HashMap<NpcBase, Integer> hitFrameIndexes = new HashMap<NpcBase, Integer>();

	public Player3MainBt() {
		super();
		damage = 1.5f;
		anchorY = 1f;
	}

	@Override
	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		super.init(x, y, angle, vx, vy, player);
		availableHits = 0x0FFFFFF;//最多可击中的敌人数目
	}

	@Override
	public void paint(Graphics g) {
		//暴走状态下，激光绘制
		if (player.isFrenzy()) {
			// The beam is drawn with a bottom anchor and a y scale of 15, so it is stretched far
			// upward from just above its origin.
			g.drawImagef(t3.image("player3Bt_jiGuangbaoZou" + frameOfJiGuang), _x, _y - 14, 0.5f, 1f, 1.5f, 15, 0, -1);
			g.setBlend(Graphics.BM_PARTICLE);
			// Remainders 0 through 5 out of 10 show the first image, so the two flash images
			// alternate in a 6 to 4 split.
			if (btTime % 10 <= 5)
				g.drawImagef(t3.image("jiGuangTeXiaoBaoZou1"), _x, _y, 0.5f, 1f, 2, 2, 0, -1);
			else
				g.drawImagef(t3.image("jiGuangTeXiaoBaoZou2"), _x, _y, 0.5f, 1f, 2, 2, 0, -1);
			g.setBlend(Graphics.BM_NORMAL);

		} else {
			g.drawImagef(t3.image("player3Bt_jiGuang" + frameOfJiGuang), _x, _y - 14, 0.5f, 1f, 2, 15, 0, -1);
			g.setBlend(Graphics.BM_PARTICLE);
			if (btTime % 10 <= 5) {
				g.drawImagef(t3.image("jiGuangTeXiao2"), _x, _y - 7, 0.5f, 1f, 2, 2, 0, -1);
			} else {
				g.drawImagef(t3.image("jiGuangTeXiao1"), _x, _y - 7, 0.5f, 1f, 2, 2, 0, -1);
			}
			g.setBlend(Graphics.BM_NORMAL);
		}

	}

	@Override
	public void update() {
		_x = player.getX();
		// The laser has no velocity of its own; its position is copied from the player on every
		// update.
		_y = player.getY() - 33;

		btTime++;
		// The frame advances every third update and wraps from 10 back to 1.
		if (btTime % 3 == 0) {
			frameOfJiGuang++;
			if (frameOfJiGuang > 10) {
				frameOfJiGuang = 1;
			}
		}
		// 去除已销毁npc的Key值
		Set<NpcBase> allKeys = hitFrameIndexes.keySet();
		Iterator<NpcBase> iter = allKeys.iterator();
		while (iter.hasNext()) {
			NpcBase npc = iter.next();
			if (npc.isDestroy) {
				iter.remove();
			}
		}

		if (allKeys.size() != hitFrameIndexes.size()) {
			Log.e("worrysprite", "remove error");
		}
	}

	/* (non-Javadoc)
	 * @see com.cymevo.template.game.playerBullet.playerBulletBase#getWidth()
	 */
	@Override
	public float getWidth() {
		// The frenzy laser is hit-tested as wider, 50 against 34.
		return player.isFrenzy() ? 50 : 34;
	}

	/* (non-Javadoc)
	 * @see com.cymevo.template.game.playerBullet.playerBulletBase#getHeight()
	 */
	@Override
	public float getHeight() {
		// Returning _y makes the height equal the distance from the beam origin to y = 0, which
		// with the bottom anchor reaches the top of the screen.
		return _y;
	}

	@Override
	public void playOnHitEffect(NpcBase target) {
		// An NPC seen for the first time starts at 0 and gets index 1. Later hits go 2, 3, 4, 5,
		// then back to 1.
		int index = 0;
		if (hitFrameIndexes.containsKey(target)) {
			index = hitFrameIndexes.get(target);
		}
		index++;
		if (index > 5) {
			index = 1;
		}
		hitFrameIndexes.put(target, index);
		EffectLaserHit laserHit = (EffectLaserHit) effectManager.create(effectManager.EffectType.TYPE24, _x, target.getY());
		laserHit.isFrenzy = this.player.isFrenzy();
		laserHit.frameIndex = index;
	}

	@Override
	public void cleanup() {
		// The cast requires the owner to be a Player3 or null; any other Player type throws
		// ClassCastException here.
		Player3 p3 = (Player3) this.player;
		if (p3 != null)
			p3.stopShoot();
		super.cleanup();
	}

}
