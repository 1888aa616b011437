/*
 * Base class for bullets that can hit several NPCs. It keeps a map from each NPC to the time that
 * NPC was last hit, and exposes the hit limit and the per-NPC hit interval as public fields.
 */
package com.cymevo.template.game.playerBullet;

import com.cymevo.template.game.Npc.NpcBase;

import java.util.HashMap;

/**
 * 穿透子弹，这种子弹的父类
 */
public abstract class PenetrateBullet extends playerBulletBase {

    /**
     * 设置可以击中的npc的数目{@link NpcBase}，比如，此值设定为5
     * 那么，该子弹，可以击中5个npc之后，再销毁
     */
    public int availableHits;
    /**
     * 设置，子弹击中同一个npc的时间间隔，小于这个时间间隔的时候，该子弹不会伤害该敌人
     */
    public long hitInterval;
    /**
     * 上一次击中某敌人的时间,key值表示敌人，value表示最后一次击中该敌人的时间
     */
    protected HashMap<NpcBase, Long> lastHitTime = new HashMap<NpcBase, Long>();

    /**
     * 获取与某npc的上次碰撞时间
     *
     * @param key
     * @return 如果找到，返回上次碰撞时间；否则，为0；
     */
    public long getLastHitTime(NpcBase key) {
        // Checking the key first avoids unboxing a missing entry, so an NPC never hit reads as
        // last hit at time 0.
        if (lastHitTime.containsKey(key)) {
            return lastHitTime.get(key);
        } else {
            return 0;
        }
    }

    /**
     * 设置上次碰撞时间
     *
     * @param key
     * @param value 碰撞时间
     */
    public void setLastHitTime(NpcBase key, long value) {
        lastHitTime.put(key, value);
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the map lets a reused bullet start with no hit history and drops its references
        // to old NPCs.
        lastHitTime.clear();
    }

}
