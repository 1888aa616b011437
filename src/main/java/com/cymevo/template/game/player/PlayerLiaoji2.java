/*
 * Wingman type 2 fires one bullet per cycle and links it back to this wingman through its shooter
 * field.
 */
package com.cymevo.template.game.player;

import com.t3.t3opengl.t3;
import com.cymevo.template.game.playerBullet.Player2LiaojiBt;
import com.cymevo.template.game.playerBullet.playerBulletManager;

public class PlayerLiaoji2 extends LiaojiBase {
    public PlayerLiaoji2(Player player, int direction) {
        super(player, direction);
    }

    @Override
    public void shoot() {
        btTime++;

        // Fires only on the first tick of each cycle. Only the left wingman plays the sound, so a
        // pair of wingmen gives a single effect. The cycle is 100 calls, or 30 in frenzy. Because
        // the reset uses >=, entering frenzy with btTime above 30 restarts the cycle on the next
        // call.
        if (btTime == 1) {
            Player2LiaojiBt bt = (Player2LiaojiBt) (playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_LIAOJI_BULLET, _x, _y, 1, player));
            bt.shooter = this;
            if (direction == LEFT) {
                t3.gameAudio.playSfx("sfx_LJ2");
            }
        }
        int time = 100;
        if (player.isFrenzy())
            time = 30;
        if (btTime >= time)
            btTime = 0;
    }

}
