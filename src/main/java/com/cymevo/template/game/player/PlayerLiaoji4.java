/*
 * Fires player 4's wingman spread of seven-bullet waves, driven by the counter btTime, which
 * advances once per shoot() call. Within each firing cycle, waves go out at counts 0, 10 and 20.
 * Each wave is fanned by direction and starts 5 degrees further along than the wave before it.
 */
package com.cymevo.template.game.player;

import com.cymevo.template.game.playerBullet.playerBulletManager;

public class PlayerLiaoji4 extends LiaojiBase {

    public PlayerLiaoji4(Player player, int direction) {
        super(player, direction);
    }



    @Override
    public void shoot() {
        //射击频率
        int interval = 70;
        if (player.isFrenzy()) {
            interval = 30;
        }
        int count = btTime % interval;
        if (count == 0) {
            for (int i = 0; i < 7; i++) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_LIAOJI_BULLET, _x, _y, 180 + direction * 10 * i, 13 - i, player);
            }
        } else if (count == 10) {
            for (int i = 0; i < 7; i++) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_LIAOJI_BULLET, _x, _y, 180 + direction * (5 + 10 * i), 13 - i, player);
            }
        } else if (count == 20) {
            for (int i = 0; i < 7; i++) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER4_LIAOJI_BULLET, _x, _y, 180 + direction * (10 + 10 * i), 13 - i, player);
            }
        }
        btTime++;
    }
}
