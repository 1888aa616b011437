/*
 * Wingman type 3 fires two mirrored volleys of three bullets at angle 0 from points offset around
 * the wingman, on a 6-call beat in frenzy and a 30-call beat otherwise.
 */
package com.cymevo.template.game.player;

import com.cymevo.template.game.playerBullet.playerBulletManager;

public class PlayerLiaoji3 extends LiaojiBase {
    public PlayerLiaoji3(Player player, int direction) {
        super(player, direction);
    }

    @Override
    public void shoot() {
        // In frenzy, remainder 0 fires the set shifted left (x offsets -5, -18 and +8) and
        // remainder 2 the mirrored set. Outside frenzy the same sets come on remainders 1 and 5 of
        // 30.
        if (player.isFrenzy()) {
            if (btTime % 6 == 0) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x - 5, _y - 100, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x - 18, _y - 80, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x + 8, _y - 80, 0, player);
            } else if (btTime % 6 == 2) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x + 5, _y - 100, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x - 8, _y - 80, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x + 18, _y - 80, 0, player);
            }
        } else {
            if (btTime % 30 == 1) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x - 5, _y - 100, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x - 18, _y - 80, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x + 8, _y - 80, 0, player);
            } else if (btTime % 30 == 5) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x + 5, _y - 100, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x + 18, _y - 80, 0, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER3_LIAOJI_BULLET, _x - 8, _y - 80, 0, player);
            }
        }

        // btTime is incremented after the checks and never reset, so each pattern depends only on
        // its remainder, and starting or ending frenzy just switches the modulus.
        btTime++;
    }
}
