/*
 * Player type 3 is a laser ship. Its main weapon is one persistent laser bullet, created on the
 * first shoot() call and held until stopShoot() marks it destroyed and drops it. Between those
 * events shoot() only adds missiles by btTime and lets both PlayerLiaoji3 wingmen shoot. Unlike
 * types 2 and 4, shoot() here does not check animationStatus. onHit() may end the laser before the
 * inherited hit handling runs.
 */
package com.cymevo.template.game.player;

import android.util.Log;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.playerBullet.Player3MainBt;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.zalbenia.star2015.tt;

public class Player3 extends Player {
    private Player3MainBt laser;


    public Player3() {
        _type = 3;
        init();
        liaojiLeft = new PlayerLiaoji3(this, LiaojiBase.LEFT);
        liaojiRight = new PlayerLiaoji3(this, LiaojiBase.RIGHT);

        // Replaces the tail image and its y offset after init() has run.
        tail = t3.image("player_fire3");
        tailOffsetY = 60f;
    }

    @Override
    protected Image[] getAnimationFrames() {
        return effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER3);
    }


    @Override
    public void shoot() {
        btTime++;
        // The laser is created once per firing run. The cast relies on create() returning a
        // Player3MainBt for this type, and the kept reference lets stopShoot() end it later.
        if (laser == null) {
            Log.d("worrysprite", "create laser");
            laser = (Player3MainBt) playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MAIN_BULLET, _x, _y - 33f, 0, this);
        }

        // The frenzy pair is added on top of the level pair, not instead of it. At btTime 200 on
        // level 5 both fire, giving four missiles.
        if (_isFrenzy) {
            if (btTime % 50 == 0) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x + rangeX * 0.6f, _y, 70, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x - rangeX * 0.6f, _y, 110, this);
            }
        }
        // Missiles fire every 200 ticks up to level 5 and every 180 at level 6. From level 7 an
        // inner pair at 80/100 fires alongside the 70/110 pair.
        if (_fireLevel <= 5) {
            if (btTime % 200 == 0)//导弹
            {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x + rangeX * 0.6f, _y, 70, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x - rangeX * 0.6f, _y, 110, this);
            }
        } else if (_fireLevel == 6) {
            if (btTime % 180 == 0)//导弹
            {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x + rangeX * 0.6f, _y, 70, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x - rangeX * 0.6f, _y, 110, this);
            }
        } else {
            if (btTime % 180 == 0)//导弹
            {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x + rangeX * 0.6f, _y, 70, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x - rangeX * 0.6f, _y, 110, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x + rangeX * 0.6f, _y, 80, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_MISSILE, _x - rangeX * 0.6f, _y, 100, this);
            }
        }

        liaojiLeft.shoot();
        liaojiRight.shoot();
    }

    @Override
    public boolean onHit() {
        // When tt.numOfDaZhaoRight is zero or below, the laser is removed before the hit is passed
        // on.
        if (tt.numOfDaZhaoRight <= 0)
            stopShoot();
        return super.onHit();
    }

    @Override
    public void stopShoot() {
        // The null check makes repeated calls harmless, and clearing the field makes the next
        // shoot() build a fresh laser.
        if (laser != null) {
            laser.isDestroy = true;
            laser = null;
        }

    }
}
