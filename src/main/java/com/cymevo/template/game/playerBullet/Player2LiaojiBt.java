/*
 * Player 2's wingman beam. It is a penetrating bullet that pins itself to a shooter object every
 * update, and its lifetime is tied to a frame animation. It can hit without limit, reaching the
 * same NPC at most once per hitInterval of 100.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.GameObject;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.zalbenia.model.CallbackVo;

/**
 * 玩家2的僚机子弹。
 */
public class Player2LiaojiBt extends PenetrateBullet {

    private FrameAnimation fa;
    public GameObject shooter;

    public Player2LiaojiBt() {
        super();
        fa = new FrameAnimation(
                effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYERBT_JIGUANG), 80, 0);
        // When the animation finishes it stops rendering and flags the bullet destroyed, so the
        // beam lasts exactly as long as the animation.
        fa.stopRenderOnComplete = true;
        fa.onPlayEnd = new CallbackVo() {

            @Override
            public void execute(Object... args) {
                isDestroy = true;
            }
        };
        damage = 2;
        hitInterval = 100;
    }

    @Override
    public void init(float x, float y, float angle, float vx, float vy, Player player) {
        super.init(x, y, angle, vx, vy,player);
        fa.play(true);
        // This value is large enough that the beam never runs out of hits in practice.
        availableHits = 0x0FFFFFF;//最多可击中的敌人数目
    }

    @Override
    public void paint(Graphics g) {
        // The anchor (0.5, 1) and y scale 2.5 draw the beam stretched upward from its base at (_x,
        // _y).
        fa.paintf(g, _x, _y, 0.5f, 1f, 1, 2.5f, 0, -1);
    }

    @Override
    public void update() {
        // With no shooter assigned the beam stays where init placed it.
        if (shooter != null) {
            _x = shooter.getX();
            _y = shooter.getY();
        }
    }

    @Override
    public void playOnHitEffect(NpcBase target) {
        // The hit effect uses the beam's x and the target's y, so it appears where the beam
        // crosses the NPC.
        effectManager.create(effectManager.EffectType.TYPE21, _x, target.getY());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Stopping the animation and clearing the shooter keeps a reused beam from continuing to
        // play or following the previous wingman.
        fa.stop(-1);
        shooter = null;
    }
}
