/*
 * Player type 4: unless the inherited animation is playing, each shoot() call advances btTime and
 * sweeps angle back and forth between about 35 and 55 by frame time. It then fires a straight main
 * bullet and angle-dependent missile sprays on btTime beats before letting both PlayerLiaoji4
 * wingmen shoot. Frenzy raises the main bullet rate and widens the spray from two missiles to
 * eight.
 */
package com.cymevo.template.game.player;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.playerBullet.playerBulletManager;

public class Player4 extends Player {
    /**
     * 当前角度
     */
    private float angle = 45;
    /**
     * 当前角度的状态 从小增大0 从大至小1
     */
    private int statusOfAngle;

    public Player4() {
        _type = 4;
        init();
        liaojiLeft = new PlayerLiaoji4(this, LiaojiBase.LEFT);
        liaojiRight = new PlayerLiaoji4(this, LiaojiBase.RIGHT);
    }

    @Override
    protected Image[] getAnimationFrames() {
        return effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER4);
    }


    @Override
    public void shoot() {
        // Returns before btTime or angle changes, so both the sweep and the beats pause during the
        // animation.
        if (animationStatus == PLAYING || animationStatus == REVERSE_PLAYING)
            return;
        btTime++;
        // The direction flips only on the call after a bound is passed, so angle may overshoot. At
        // 54.5 with lastTime() returning 20, it reaches 55.5 before turning back.
        if (statusOfAngle == 0) {
            if (angle < 55) {
                angle += 0.05f * MainGame.lastTime();
            } else {
                statusOfAngle = 1;
            }

        } else if (statusOfAngle == 1) {
            if (angle > 35) {
                angle -= 0.05f * MainGame.lastTime();
            } else {
                statusOfAngle = 0;
            }
        }

        if (_isFrenzy) {
            if (btTime % 2 == 1)//定义frenzy状态射速为单数的
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MAIN_BULLET, _x, _y, 0, this);
            if (btTime % 5 == 0)//导弹
            {
                // Spray angles follow the sweep. At angle 45 they are 54, -54, 99, -99, 148.5,
                // 121.5, 238.5 and 211.5.
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x - 10, _y + 50, 1.2f * angle, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x + 10, _y + 50, -1.2f * angle, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 30, 1.2f * angle + 45, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 30, -1.2f * angle - 45, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 20, 1.3f * angle + 90, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 20, -1.3f * angle + 180, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 20, 1.3f * angle + 180, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 20, -1.3f * angle + 270, this);
            }
        } else {
            // Outside frenzy the main bullet fires every third tick, and the two missiles split
            // around 180: at angle 45 they fly at 151.5 and 208.5, and at 35 at 164.5 and 195.5.
            if (btTime % 3 == 1)
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MAIN_BULLET, _x, _y, 0, this);
            if (btTime % 5 == 0)//导弹
            {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 20, -1.3f * angle + 210, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_MISSILE, _x, _y + 20, 1.3f * angle + 150, this);
            }
        }

        liaojiLeft.shoot();
        liaojiRight.shoot();
    }


}
