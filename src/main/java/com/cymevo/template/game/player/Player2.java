/*
 * Player type 2 is a spread-shot ship. Each shoot() call counts ticks in btTime and picks a fan of
 * main bullets and side missiles from that count, the frenzy flag and _fireLevel. Firing is
 * suspended while the inherited animation plays forward or in reverse, and that suspension or
 * stopShoot() pauses the looping shot sound that shoot() restarts. paint() draws the ship, both
 * PlayerLiaoji2 wingmen, the wing and shan layers and, while unmatchedTime is positive, a 12-image
 * ring cycled by frame time. Every unsuspended shoot() ends by letting both wingmen shoot.
 */
package com.cymevo.template.game.player;

import android.media.MediaPlayer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.playerBullet.playerBulletManager;

/**
 * 射击音效以循环模式播放，停止射击时暂停并静音，再次射击时继续播放。
 */
public class Player2 extends Player {

    /**
     * 当前是否正在播放音效。
     */
    private boolean isPlayingSound = false;

    /**
     * 主炮发射声。
     */
    private MediaPlayer mainBulletSound;

    /**
     * Assigns _type before calling init(), then fills both wingman slots with PlayerLiaoji2
     * instances bound to this player and a side constant.
     */
    public Player2() {
        _type = 2;
        init();

        liaojiLeft = new PlayerLiaoji2(this, LiaojiBase.LEFT);
        liaojiRight = new PlayerLiaoji2(this, LiaojiBase.RIGHT);

        // The MediaPlayer is fetched once and kept. Because it loops, shoot() needs only one
        // start() per firing run, not one per bullet.
        mainBulletSound = t3.gameAudio.get("sound_shoot");
        mainBulletSound.setLooping(true);
    }


    @Override
    protected Image[] getAnimationFrames() {
        return effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER2);
    }

    @Override
    public void paint(Graphics g) {
        animation.paintf(g, _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
        liaojiLeft.paint(g);
        liaojiRight.paint(g);
        drawWing(g);
        drawShan(g);
        //绘制无敌光圈。需要在开启无敌时才能绘制。
        if (unmatchedTime > 0 && Game.getInstance().isShown()) {
            // frameIndex advances by elapsed frame time, not per call. With lastTime() returning
            // 16 it grows by 0.32 per paint, so the 12 images cycle in about 38 paints.
            frameIndex += 0.02f * MainGame.lastTime();
            // Wrapping at 12 keeps (int) frameIndex within 0..11, so im_unmatched needs at least
            // 12 entries.
            if (frameIndex >= 12) {
                frameIndex = 0;
            }
            g.drawImagef(im_unmatched[(int) frameIndex], _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
        }
    }

    @Override
    public void frenzy() {
        super.frenzy();
    }

    @Override
    public void stopFrenzy() {
        super.stopFrenzy();
    }

    @Override
    public void shoot() {
        // During the animation no bullets are made and btTime stays frozen, so the volley schedule
        // resumes from the same tick afterwards. The sound is paused only if it was running.
        if (animationStatus == PLAYING || animationStatus == REVERSE_PLAYING)
        {
            if (isPlayingSound) {
                mainBulletSound.pause();
                mainBulletSound.setVolume(0, 0);
                isPlayingSound = false;
            }
            return;
        }
        // btTime is incremented before every modulo check below, so all patterns are phased on its
        // new value.
        btTime++;
        // The isPlayingSound flag stops start() from being repeated on every call while firing
        // continues.
        if (!isPlayingSound) {
            mainBulletSound.start();
            mainBulletSound.setVolume(1, 1);
            isPlayingSound = true;
        }
        // Frenzy ignores _fireLevel. When btTime % 10 is 1 it fires nine bullets at 0, ±8, ±16,
        // ±24 and ±32. Four ticks later it fires eight at ±4, ±12, ±20 and ±28, filling the gaps
        // between them.
        if (_isFrenzy) {
            if (btTime % 10 == 1) {
                for (int i = 0; i < 5; i++) {
                    playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8, this);
                }
                for (int i = 1; i < 5; i++) {
                    playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -i * 8, this);
                }
            } else if (btTime % 10 == 5) {
                for (int i = 0; i < 4; i++) {
                    playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8 + 4, this);
                }
                for (int i = 0; i < 4; i++) {
                    playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 8, this);
                }
            }

            // One frenzy pair fires every 100 ticks at 195/165, and a wider pair at 205/155
            // follows ten ticks later, spawned rangeX*0.6 to each side of the ship. Frenzy never
            // calls missile().
            if (btTime % 100 == 0) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x + rangeX * 0.6f, _y, 195, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x - rangeX * 0.6f, _y, 165, this);
            } else if (btTime % 100 == 10) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x + rangeX * 0.6f, _y, 205, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x - rangeX * 0.6f, _y, 155, this);
            }
        } else {
            // Levels 1 to 3 use a 120-tick cycle that is silent while btTime % 120 is 41 to 79.
            // Inside the firing windows an 18-tick beat fires a centred fan on remainder 1 and an
            // offset fan on remainder 9. Level 1 fires -10 to 10 in steps of 5, then ±4 and ±9.
            if (_fireLevel == 1)
            {
                if (btTime % 120 <= 40 || btTime % 120 >= 80) {
                    if (btTime % 18 == 1) {
                        for (int i = -2; i < 3; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 5, this);
                        }
                    } else if (btTime % 18 == 9) {
                        for (int i = 0; i < 2; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 5 + 4, this);
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 5, this);
                        }
                    }
                }
            } else if (_fireLevel == 2)
            {
                if (btTime % 120 <= 40 || btTime % 120 >= 80) {
                    if (btTime % 18 == 1) {
                        for (int i = -2; i < 3; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 5, this);
                        }
                    } else if (btTime % 18 == 9) {
                        // Level 2 differs from level 1 only by a third offset pair, giving ±4, ±9
                        // and ±14.
                        for (int i = 0; i < 3; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 5 + 4, this);
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 5, this);
                        }
                    }
                }
            } else if (_fireLevel == 3)
            {
                if (btTime % 120 <= 40 || btTime % 120 >= 80) {
                    if (btTime % 18 == 1) {
                        // Level 3 widens the step to 8: seven bullets from -24 to 24, then ±4, ±12
                        // and ±20.
                        for (int i = -3; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8, this);

                        }
                    } else if (btTime % 18 == 9) {
                        for (int i = 0; i < 3; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8 + 4, this);
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 8, this);
                        }
                    }
                }
            } else if (_fireLevel == 4)
            {
                // Levels 4 and up switch to a 70-tick cycle that fires while btTime % 70 is 0 to
                // 44 and is silent for the other 25 ticks. Level 4 beats every 15 ticks, on
                // remainders 1 and 8, and adds ±28 to the offset fan.
                if (btTime % 70 < 45) {
                    if (btTime % 15 == 1) {
                        for (int i = -3; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8, this);
                        }
                    } else if (btTime % 15 == 8) {
                        for (int i = 0; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8 + 4, this);
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 8, this);
                        }
                    }
                }
            } else if (_fireLevel == 5)
            {
                if (btTime % 70 < 45) {
                    // Level 5 keeps level 4's fans but shortens the beat to 13 ticks, on
                    // remainders 1 and 7.
                    if (btTime % 13 == 1) {
                        for (int i = -3; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8, this);
                        }
                    } else if (btTime % 13 == 7) {
                        for (int i = 0; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8 + 4, this);
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 8, this);
                        }
                    }
                }
            } else if (_fireLevel == 6)
            {
                if (btTime % 70 < 45) {
                    if (btTime % 13 == 1) {
                        // Level 6 adds ±32 to the centred fan, giving nine bullets and then eight.
                        for (int i = 0; i < 5; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8, this);
                        }
                        for (int i = 1; i < 5; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -i * 8, this);
                        }
                    } else if (btTime % 13 == 7) {
                        for (int i = 0; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8 + 4, this);
                        }
                        for (int i = 0; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 8, this);
                        }
                    }
                }
            } else if (_fireLevel >= 7)
            {
                // Level 7 and above use the frenzy fans on a 10-tick beat but keep the 45-of-70
                // firing window. Levels below 1 match no branch and fire no main bullets, yet
                // still reach missile().
                if (btTime % 70 < 45) {
                    if (btTime % 10 == 1) {
                        for (int i = 0; i < 5; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8, this);
                        }
                        for (int i = 1; i < 5; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -i * 8, this);
                        }
                    } else if (btTime % 10 == 5) {
                        for (int i = 0; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, i * 8 + 4, this);
                        }
                        for (int i = 0; i < 4; i++) {
                            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MAIN_BULLET, _x, _y, -4 - i * 8, this);
                        }
                    }
                }
            }
            // Outside frenzy, missiles come only from missile(), timed on the same btTime.
            missile();
        }


        // Wingmen shoot on every unsuspended call, frenzy or not, each driven by its own counter.
        liaojiLeft.shoot();
        liaojiRight.shoot();
    }


    /**
     * Fires a pair at 205/155 when btTime % 180 is 10. From level 7, a second pair at 195/165
     * comes ten ticks earlier, on remainder 0. For example, at btTime 190, 190 % 180 = 10, so the
     * wide pair fires.
     */
    private void missile() {
        if (btTime % 180 == 10) {
            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x + rangeX * 0.6f, _y, 205, this);
            playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x - rangeX * 0.6f, _y, 155, this);
        }
        if (_fireLevel >= 7) {
            if (btTime % 180 == 0) {
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x + rangeX * 0.6f, _y, 195, this);
                playerBulletManager.create(playerBulletManager.PlayerBulletType.PLAYER2_MISSILE, _x - rangeX * 0.6f, _y, 165, this);
            }
        }
    }

    @Override
    public void stopShoot() {
        // Stops the sound only if it is running and leaves btTime untouched, so the next shoot()
        // resumes the pattern and restarts the sound at full volume.
        if (isPlayingSound) {
            mainBulletSound.pause();
            mainBulletSound.setVolume(0, 0);
            isPlayingSound = false;
        }

    }
}
