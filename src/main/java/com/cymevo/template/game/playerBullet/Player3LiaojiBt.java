/*
 * Player 3's wingman bullet. It is a penetrating shot that rises in a straight line at a
 * time-scaled speed. Frenzy at init picks a red image and 1.5 times the speed, and each NPC can be
 * hit at most once per 3000.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.player.Player;

public class Player3LiaojiBt extends PenetrateBullet {

    private Image im;

    private float va;

    public Player3LiaojiBt() {
        super();
        damage = 1;
    }

    @Override
    public void init(float x, float y, float angle, float vx, float vy, Player player) {
        super.init(x, y, angle, vx, vy, player);

        if (!player.isFrenzy()) {
            im = t3.image("playerBt_LJ2_blue");
            va = 1f;
        } else {
            im = t3.image("playerBt_LJ2_red");
            va = 1.5f;
        }
        imHeight = im.getHeight();
        imWidth = im.getWidth();

        // The hit count is effectively unlimited, so the long hitInterval is what keeps one NPC
        // from being hit repeatedly.
        availableHits = 0x0FFFFFF;//最多可击中的敌人数目
        hitInterval = 3000;
    }

    @Override
    public void paint(Graphics g) {
        g.setBlend(Graphics.BM_PARTICLE);
        g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
        g.setBlend(Graphics.BM_NORMAL);
    }

    @Override
    public void update() {
        // At 16 per frame the bullet rises 32 normally and 48 in frenzy.
        _y -= va * 2 * MainGame.lastTime();
    }

    @Override
    public void playOnHitEffect(NpcBase target) {
    }

}
