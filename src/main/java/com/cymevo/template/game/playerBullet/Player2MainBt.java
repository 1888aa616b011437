/*
 * Player 2's main bullet. It chooses its image once at init from frenzy state and fire power
 * level, then flies straight along its angle at 18 per update, and spawns a TYPE5 effect on hit.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

public class Player2MainBt extends playerBulletBase {

    private Image im;
    /**
     * 构造 实例化
     */
    public Player2MainBt() {
        super();
        damage = 3;
    }

    @Override
    public void init(float _x, float _y, float angle, float vx, float vy, Player player) {
        super.init(_x, _y, angle, vx, vy,player);
        // The image is fixed at init, so a bullet fired before frenzy begins keeps its normal
        // look.
        if (!player.isFrenzy()) {
            if (tt.getFirePowerLevel() < 5) {
                im = t3.image("player2MainBt_normal");
            } else {
                im = t3.image("player2MainBt_LvUp");
            }
        } else {
            im = t3.image("player2MainBt_baoZou");
        }

        imWidth = im.getWidth();
        // Only half the image height is used as the hit height.
        imHeight = im.getHeight() / 2;
    }

    @Override
    public void paint(Graphics g) {
        g.setBlend(Graphics.BM_PARTICLE);
        g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, angle, -1);
        g.setBlend(Graphics.BM_NORMAL);
    }

    @Override
    public void update() {
        // Angle 0 flies straight up. For angle 30, vx is 9 and vy is about -15.6.
        vy = -18 * (float) Math.cos(T3Math.DegToRad(angle));
        vx = 18 * (float) Math.sin(T3Math.DegToRad(angle));
        _x += vx;
        _y += vy;
    }

    @Override
    public void playOnHitEffect(NpcBase target) {
        // The effect appears half the hit height below the centre.
        effectManager.create(effectManager.EffectType.TYPE5, _x, _y + imHeight / 2);
    }

}
