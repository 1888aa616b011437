/*
 * Player 2's electromagnetic orb. It drifts slowly along its angle, and each update it collects
 * every NPC within 300 and damages them directly through onHit instead of waiting for collisions.
 * paint() draws a stretched arc to each collected NPC plus a glow on it, then the spinning orb.
 * The bullet destroys itself when it leaves the 480 by 854 play area.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.player.Player;

import java.util.LinkedList;

/**
 * 电磁炮
 */
public class Player2Missile extends playerBulletBase {

    private Image im;
    private int timeOfDianQiu;

    private int timeOfHurtNpc;//用于累计对npc造成伤害的间隔时间！
    private int timeOfQieZhen;//用于累计切换动画帧的间隔时间！

    /**
     * The list is rebuilt on each update and read by paint(), so the arcs show the NPCs found in
     * the latest update.
     */
    private LinkedList<NpcBase> tmplist;//用于记录子弹 影响到的npc！
    private boolean hadPlayeSfx = false;
    private int frame = 0;
    private int frame2 = 0;

    /**
     * 构造 实例化
     */
    public Player2Missile() {
        super();
        im = t3.image("playerBt_dianCiPao");
        tmplist = new LinkedList<NpcBase>();
        damage = 1.5f;
    }

    @Override
    public void init(float _x, float _y, float angle, float vx, float vy, Player player) {
        super.init(_x, _y, angle, vx, vy, player);
        tmplist.clear();
        // Movement is 3 per update, and the signs differ from Player2MainBt: angle 0 moves toward
        // +y.
        this.vx = -3 * (float) Math.sin(T3Math.DegToRad(angle));
        this.vy = 3 * (float) Math.cos(T3Math.DegToRad(angle));
    }

    @Override
    public void paint(Graphics g) {
        for (NpcBase npc : tmplist) {
            if (!npc.isDestroy) {
                float angleOfDianSi = T3Math.getAngle(_x, _y, npc.getX(), npc.getY());

                float LenthOfDianSi = T3Math.getLength(_x, _y, npc.getX(), npc.getY());
                // The arc image is scaled so its height spans the distance to the NPC. For
                // example, an NPC 300 away with a 100-high image gives a scale of 3.
                float dianSiSuoFang = LenthOfDianSi / (t3.image("dianSi_0").getHeight());

                //画 电丝
                g.setBlend(Graphics.BM_PARTICLE);
                // The anchor (0.5, 0) puts the top of the arc at the orb, and the -angle - 90
                // rotation turns it toward the NPC.
                g.drawImagef(t3.image("dianSi_" + frame), _x, _y, 0.5f, 0, dianSiSuoFang, dianSiSuoFang, -angleOfDianSi - 90, -1);
                g.setBlend(Graphics.BM_NORMAL);

                //画 打击点上的光晕
                g.setBlend(Graphics.BM_PARTICLE);
                g.drawImagef(t3.image("beHitBy_dianCiPao_" + frame2), npc.getX(), npc.getY(), 0.5f, 0.5f, 1, 1, 0, -1);
                g.setBlend(Graphics.BM_NORMAL);
            }
        }

        //画 旋转的电球
        timeOfDianQiu++;

        g.setBlend(Graphics.BM_PARTICLE);
        g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, timeOfDianQiu, -1);
        g.setBlend(Graphics.BM_NORMAL);
    }

    @Override
    public void update() {
        tmplist.clear();
        NpcManager.getNpcByDistance(_x, _y, 300, tmplist);
        if (!tmplist.isEmpty()) {
            // The sound plays only once per bullet until cleanup resets the flag.
            if (!hadPlayeSfx) {
                t3.gameAudio.playSfx("sfx_dianSi");
                hadPlayeSfx = true;
            }
            for (NpcBase npc : tmplist) {
                // Both timers advance once per NPC in the list, so more NPCs in range fill them
                // faster. Each time the damage timer reaches 200, only the NPC being looped over
                // at that moment is hit.
                timeOfHurtNpc += MainGame.lastTime();
                if (timeOfHurtNpc >= 200) {
                    timeOfHurtNpc = 0;
                    npc.onHit(this);
                }
                timeOfQieZhen += MainGame.lastTime();
                // Both frame counters cycle 0 to 3, each step taken after 80 accumulated time,
                // matching the dianSi_ and beHitBy_dianCiPao_ image suffixes.
                if (timeOfQieZhen >= 80) {
                    timeOfQieZhen = 0;
                    frame++;
                    frame = frame >= 4 ? 0 : frame;
                    frame2++;
                    frame2 = frame2 >= 4 ? 0 : frame2;
                }
            }
        }
        _x += vx;
        _y += vy;
        // The bounds are fixed screen coordinates, 0 to 480 in x and 0 to 854 in y.
        if (_y >= 854 || _x < 0 || _x > 480 || _y < 0) {
            isDestroy = true;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        tmplist.clear();
        // Resetting the flag lets the next use of this instance play the sound again.
        hadPlayeSfx = false;
    }

    /**
     * 对npc造成伤害的效果
     *
     * @param target obj
     */
    @Override
    public void playOnHitEffect(NpcBase target) {

    }

}
