/*
 * A boss enemy that draws itself, shows a warning banner while `warning` is set, and otherwise
 * moves and fires timed bullet patterns. The constructor sets its coin reward, scales its HP by
 * the current stage number and arms the warning state. Each `update` first runs the base update;
 * once `warning` is false it stops the stage music, moves by `status`, and advances `btTime`.
 * While `status` is 1 or 2, `btTime` selects which bullet phase fires. `paint` draws the image,
 * the warning overlay if still active, and the HP bar last.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class boss5 extends BossBase {
    /**
     * Movement state: 0 descends from the spawn point, 1 drifts right and down, and 2 drifts left
     * and up, so the boss sways between 1 and 2 indefinitely.
     */
    private int status;
    /**
     * Spawn position, kept so the descent stop point and the sway bounds stay fixed while `_x` and
     * `_y` move.
     */
    private float yuanX;
    private float yuanY;
    /**
     * Count of `update` calls since swaying began, one per frame, not scaled by frame time; the
     * shown code only ever increments it, so later phases repeat through modulo tests.
     */
    private int btTime;

    /**
     * Filled with 0, 480 and 960 by the constructor loop.
     */
    private float New_warningX[];
    /**
     * Reward and HP both depend on `tt.guankaNumNow`, so it must already hold the current stage
     * when the boss is created.
     */
    public boss5(float x,float y,float _type) {
        coinCount=30;
        // Stages 1 to 12 pay 22 per coin; stage 13 and later pay 25.
        if(tt.guankaNumNow<13)
        coinValue=22;
        else
        coinValue=25;
        New_warningX = new float[3];
        for (int i = 0; i < New_warningX.length; i++) {
            New_warningX[i] = i * 480 * 1.0f;
        }
        warning=true;
        tt.bossExist=true;
        warningX1 = -300;
        warningTime = 0;
        warningStatus = 0;
        yuanX=x;
        _x =  x;
        yuanY=y;
        _y = y;
        im = t3.image("boss11");
        // HP grows linearly in both factors. At stage 1 it is hpOfNpc*3000*1.05 = 3150*hpOfNpc; at
        // stage 13 it is hpOfNpc*15000*1.65 = 24750*hpOfNpc.
        hp = tt.hpOfNpc * (3000 + 1000 * (tt.guankaNumNow - 1))* (1.05f+(tt.guankaNumNow-1)*0.05f);
        // Stored as the full-bar reference for `showHP`.
        hpTotal = hp;
        angle=0f;
        // Only 70% of the image height is recorded, while the full width is kept.
        imHeight = im.getHeight() * 0.7f;
        imWidth = im.getWidth();
    }
    @Override
    public void paint(Graphics g) {
        // The body is drawn first so the warning overlay and the HP bar appear on top of it.
        g.drawImagef(im, _x, _y, 0.5f, 0.5f,1, 1, 0, color);
        if (warning) {
            showWarning(g);
        }
        super.showHP(g);
    }

    @Override
    public void update() {
        // Base logic runs every frame, even while this boss's own behaviour waits for the warning
        // to end.
        super.update();
        if (!warning) {
            // Checked every frame after the warning, so the stage track is stopped whenever it is
            // found playing.
            if(t3.gameAudio.get("gameMusic5").isPlaying()) {
                t3.gameAudio.stopSound("gameMusic5");
            }
            if (status == 0) {
                // Descent speed is scaled by frame time. The boss stops 213.5 units below its
                // spawn y and starts swaying.
                _y += GameConst.scalePosY(0.4f* MainGame.lastTime());
                if (_y >= yuanY+ 213.5f){
                    status =1;
                }
            }else if (status == 1){
                // X moves 2.5 times as fast as y, so each sway is a shallow diagonal. State 2
                // mirrors it exactly, keeping y roughly in a band.
                _x += GameConst.scalePosX(0.05f* MainGame.lastTime());
                _y += GameConst.scalePosY(0.02f* MainGame.lastTime());
                // Sway bounds are yuanX plus or minus 100. Because the checks use >= and <=, an
                // overshoot in one frame simply flips the direction.
                if (_x>= yuanX +100){
                    status =2;
                }
            }else if (status == 2) {
                _x -= GameConst.scalePosX(0.05f* MainGame.lastTime());
                _y -= GameConst.scalePosY(0.02f* MainGame.lastTime());
                if (_x<= yuanX -100){
                    status =1;
                }
            }
            // Firing starts only after the descent ends, because status 0 never reaches this
            // block.
            if (status==1||status==2||status==3){
                btTime++;
                if (btTime<300) {
                    // Phase 1, btTime 1 to 299: a nine-bullet TYPE5 fan from -50 to -130 in
                    // 10-degree steps, 50 units below centre. Volleys fire every 15 frames at
                    // btTime 1 to 91 (7 volleys), then at 211 to 286 (6 volleys).
                    if (btTime % 15 == 1 && btTime % 290 < 100) {
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -90);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -80);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -100);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -70);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -110);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -60);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -120);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -50);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -130);
                    } else if (btTime % 15 == 1 && btTime % 290 > 200) {
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -90);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -80);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -100);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -70);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -110);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -60);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -120);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -50);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -130);
                    }
                }else if(btTime>380&&btTime<1000){
                    // Phase 2: in the first 90 frames of each 150-frame window, every 15 frames
                    // (at 1, 16, 31, 46, 61 and 76), two full rings of 15 TYPE22 bullets, 24
                    // degrees apart, fire from 150 units left and right.
                    if(btTime%150<90&&btTime%15 == 1){
                        for(int i= 0;i<15;i++){
                            npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE22,  _x+150, _y + 40,i*24);
                            npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE22,  _x-150, _y + 40,i*24);
                        }
                    }
                    // `angle` is advanced only here, scaled by frame time, and is kept afterwards.
                    // Each 8-frame burst of eight TYPE23 bullets, 45 degrees apart, is therefore
                    // rotated further, giving a spinning cross.
                    angle+=0.02f* MainGame.lastTime();
                    if(btTime%8==1){
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle+45);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle+90);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle+135);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle+180);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle+225);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle+270);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE23, _x, _y,angle+315);
                    }
                }else if(btTime>1100&&btTime<1700) {
                    // Phase 3 side rings fire wider (plus or minus 200) and lower (y + 90). Every
                    // 12 frames in the first 60 of each 120, they fire at 1, 13, 25, 37 and 49,
                    // five volleys per window.
                    if (btTime % 120 < 60 && btTime % 12 == 1) {
                        for(int i= 0;i<15;i++){
                            npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE22,  _x+200, _y + 90,i*24);
                            npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE22,  _x-200, _y + 90,i*24);
                        }
                    }
                    // Together with the %100 checks, this fires once per 200 frames at offsets 10,
                    // 20 and 30. Three 18-bullet rings, 20 degrees apart, follow in the order
                    // TYPE17, TYPE20, TYPE18.
                    if (btTime % 200 < 100) {
                        if (btTime % 100 == 10) {
                            for (int i = 0; i < 18; i++) {
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE17, _x, _y, i * 20);
                            }
                        } else if (btTime % 100 == 20) {
                            for (int i = 0; i < 18; i++) {
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y, i * 20);
                            }
                        } else if (btTime % 100 == 30) {
                            for (int i = 0; i < 18; i++) {
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18, _x, _y, i * 20);
                            }
                        }
                    }
                    // The fan reuses the 290-frame cycle from phase 1. Its cycle differs from the
                    // 120- and 200-frame ones, so the overlap between patterns shifts over time.
                    if (btTime % 15 == 1 && btTime % 290 < 100) {
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -90);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -80);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -100);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -70);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -110);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -60);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -120);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -50);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -130);
                    } else if (btTime % 15 == 1 && btTime % 290 > 200) {
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -90);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -80);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -100);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -70);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -110);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -60);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -120);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -50);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -130);
                    }
                }else if(btTime>1800&&btTime%600<500){
                    if(btTime%120<60&&btTime%12 ==1){
                        for(int i= 0;i<15;i++){
                            npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE22,  _x+200, _y + 90,i*24);
                            npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE22,  _x-200, _y + 90,i*24);
                        }
                    }
                    if(btTime%200<100){
                        if(btTime%100 == 10){
                            for(int i= 0;i<18;i++) {
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE17, _x, _y, i * 20);
                            }
                        }
                        else if(btTime%100 == 20){
                            for(int i= 0;i<18;i++) {
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y, i * 20);
                            }
                        }
                        else if(btTime%100 == 30){
                            for(int i= 0;i<18;i++){
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18,_x,_y,i*20);
                            }
                        }
                    }
                    if (btTime%15 == 1&&btTime%290<100) {
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -90);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -80);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -100);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -70);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -110);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -60);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -120);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -50);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -130);
                    }else if (btTime%15 == 1&&btTime%290>200) {
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -90);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -80);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -100);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -70);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -110);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -60);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -120);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -50);
                        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x, _y + 50, -130);
                    }
                    // Active in the first and last 100 frames of each 300-frame window. The loop
                    // picks at most one i per frame: btTime%100 of 10, 13, up to 37 fires one
                    // TYPE19 pair from 100 units left and right, with parameter i+1 from 1 to 10.
                    // At offset 10 this can coincide with the TYPE17 ring.
                    if(btTime%300<100||btTime%300>200){
                        for( int i= 0;i<10;i++) {
                            if (btTime % 100 == (i*3+10)) {
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE19, _x + 100, _y, i + 1);
                                npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE19, _x - 100, _y, i + 1);
                            }
                        }
                    }
                }
            }
        }
    }
}
