/*
 * Wingman type 1 fires pairs of bullets that share one random angle: on every call in frenzy, and
 * in bursts otherwise.
 */
package com.cymevo.template.game.player;

import com.cymevo.template.game.playerBullet.playerBulletManager;

import java.util.Random;

public class PlayerLiaoji1 extends LiaojiBase {

    /**
     * 偏离角度
     */
    private float angleChange;

    /**
     * 随机数
     */
    private Random random = new Random();

    public PlayerLiaoji1(Player player, int direction) {
        super(player, direction);

    }

    @Override
    public void shoot() {
        if (player.isFrenzy()) {
            // nextInt() % 10 lies in -9..9, so abs gives 0..9 and angleChange ranges from -5 to 4.
            // Both bullets of a pair use it.
            angleChange = Math.abs(random.nextInt() % 10) - 5;
            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER1_LIAOJI_BULLET, _x, _y, angleChange, player);
            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER1_LIAOJI_BULLET, _x, _y, angleChange, player);
        } else {
            // The reset happens at 80 and the increment follows, so after each reset the count
            // resumes at 1. Each later 80-call cycle fires on counts 1 to 39 and rests for the
            // other 41. Frenzy leaves btTime untouched.
            if (btTime < 40) {
                angleChange = Math.abs(random.nextInt() % 10) - 5;
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER1_LIAOJI_BULLET, _x, _y, angleChange, player);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER1_LIAOJI_BULLET, _x, _y, angleChange, player);
            }
            if (btTime >= 80)
                btTime = 0;
            btTime += 1;
        }

    }

}
