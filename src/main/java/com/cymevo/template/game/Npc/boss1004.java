/*
 * Runs a boss enemy that enters the screen, then bounces sideways between two x limits while
 * cycling through seven bullet patterns. The constructor scales coins and HP by the current level.
 * update() drives movement through the status field and calls createBt() each frame. createBt()
 * advances the per-pattern tick counters and runs whichever patterns are flagged. Each pattern
 * hands off to the next by swapping flags, so patterns 1 through 7 run in order and then repeat.
 * paint() computes the barrel pivot positions that the aimed patterns read when they spawn
 * bullets.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.tt;

public class boss1004 extends BossBase{
    private float angleLeft;
    private float angleRight;
    private float angleMidLeft;
    private float angleMidRight;
    private float leftX;
    private float leftY;
    private float rightX;
    private float rightY;
    private boolean shake;
    /**
     * Barrel pivots relative to the body centre, with index 0 for the left barrel and 1 for the
     * right; the death effect copies them too.
     */
    private float[] barrelOffsetX = new float[]{-165, 165};
    private float[] barrelOffsetY = new float[]{9, 9};
    private float[] New_warningX;
    /**
     * 0 means entering, 1 means moving right (x increasing), 2 means moving left.
     */
    private int status;
    private Image im_barrel1;
    /**
     * moveSpeed multiplies both movement axes; patterns set it to 0 to hold still, or to 2 or 2.5
     * to speed up.
     */
    private float changeY, changeX, moveSpeed;
    /**
     * Pattern flags, indexed 1 to 7 by bt method number; a pattern clears its own flag as it sets
     * the next one's.
     */
    private boolean[] beginCreateBt;
    /**
     * Ticks each pattern has been active, counted once per createBt call rather than in
     * milliseconds.
     */
    private int[] btTime;
    public boss1004() {
        coinCount = 30;
        // Levels before 13 pay 12 per coin, later levels pay 19.
        if (tt.guankaNumNow < 13) {
            coinValue = 12;
        } else {
            coinValue = 19;
        }
        New_warningX = new float[3];
        int i;
        for (i = 0; i < 3; i++) {
            // Gives banner positions 0, 480 and 960.
            New_warningX[i] = i * 480*1.0f;
        }
        tt.bossExist = true;
        warning = true;
        warningX1 = -300;
        warningTime = 0;
        warningStatus = 0;

        // At level 3 this gives 5000 × hpOfNpc × 1.15, which is 5750 × hpOfNpc; hpTotal keeps that
        // full value.
        hp = (tt.guankaNumNow - 1) * 1000 + 3000;
        hp = hp * tt.hpOfNpc * (1.05f + (tt.guankaNumNow - 1) * 0.05f);
        hpTotal = hp;

        im = t3.image("boss4");
        status=0;
        // Starts centred on x = -width/2, so the body begins half off the left edge.
        _x = -im.getWidth()/2.0f;
        _y = 854 + im.getHeight() / 2.0f;
        angle = -90;
        imHeight = im.getHeight()*0.2f;
        imWidth = im.getWidth()*0.8f;

        im_barrel1 = t3.image("boss42");
        changeY = 0;
        changeX = 0;
        moveSpeed=1;


        // Ten slots, but only indices 1 to 7 are ever read as patterns; index 1 starts the cycle.
        beginCreateBt = new boolean[8 + 2];
        for (i = 0; i < 8; i++) {
            beginCreateBt[i] = false;
        }
        beginCreateBt[1] = true;
        btTime = new int[8];
        for (i = 0; i < 8; i++) {
            btTime[i] = 0;
        }


    }

    @Override
    public void paint(Graphics g) {
        // Barrel pivots are refreshed only here, so aimed shots spawn from where the barrels were
        // last drawn.
        leftX = _x + barrelOffsetX[0];
        leftY = _y + barrelOffsetY[0];
        rightX = _x + barrelOffsetX[1];
        rightY = _y + barrelOffsetY[1];

        g.drawImagef(im,_x,_y,0.5f, 0.5f, 1, 1, 0,color);
        // Barrels rotate by the aim angles, so they visibly point where the aimed volleys go.
        g.drawImagef(im_barrel1,leftX, leftY, 0.5f, 0.5f, 1, 1,angleLeft,color);
        g.drawImagef(im_barrel1, rightX, rightY, 0.5f, 0.5f, 1, 1,angleRight,color);

        if (warning) {
            showWarning(g);
        }
        // HP bar is drawn after the warning so it stays on top.
        super.showHP(g);
    }

    @Override
    public void update() {
        super.update();
        // While the warning banner runs, the boss neither moves nor fires.
        if (!warning) {
            //暂停bgm
            if (t3.gameAudio.get("gameMusic5").isPlaying()) {
                t3.gameAudio.stopSound("gameMusic5");
            }



            if(status==0){//进场
                _y+=0.4f*MainGame.lastTime();
                // Entry ends once _y reaches half the image height plus 40.
                if(_y>=im.getHeight()/2f+40){
                    status=1;
                }
            }
            else if(status==1){//移位
                // With a frame time of 16 and moveSpeed 2, x grows by 1.6 and y by 0.64, so y
                // drifts 0.4 per unit of x.
                _x+=MainGame.lastTime()*0.05*moveSpeed;
                _y+=0.02f*MainGame.lastTime()*moveSpeed;
                // Bounces between x = 140 and x = 340.
                if(_x>=340){
                    status=2;
                }
            }
            else if(status==2){
                _x-=MainGame.lastTime()*0.05*moveSpeed;
                _y-=0.02f*MainGame.lastTime()*moveSpeed;
                if(_x<=35*4){
                    status=1;
                }
            }

            // Patterns start only after entry, so the counters stay at 0 until then.
            if (status > 0) {
                createBt();
            }
            shake();
        }
    }

    public void shake() {
        if (shake) {
            // A shake sets changeX to 2 and changeY to 5. On the same call they become 0 and 3,
            // then changeY goes 1, -1 and finally settles at 0.
            shake = false;
            changeX = 2;
            changeY = 5;
        }
        if (changeX > 0) {
            changeX -= 2;
        } else {
            changeX = 0;
        }
        if (changeY > 0) {
            changeY -= 2;
        } else {
            changeY = 0;
        }
    }


    public void createBt() {
        int i;
        // Inactive counters are held at 0, so every pattern starts counting from 1 on its first
        // active tick.
        for (i = 0; i < 8; i++) {
            if (beginCreateBt[i]) {
                btTime[i]++;
            } else {
                btTime[i] = 0;
            }
        }
        // Runs in index order, so a handoff to a higher index runs the new pattern in the same
        // call at tick 0. Only the handoff from 7 back to 1 waits a frame.
        if (beginCreateBt[1]) {
            bt1();
        }
        if (beginCreateBt[2]) {
            bt2();
        }
        if (beginCreateBt[3]) {
            bt3();
        }
        if (beginCreateBt[4]) {
            bt4();
        }
        if (beginCreateBt[5]) {
            bt5();
        }
        if (beginCreateBt[6]) {
            bt6();
        }
        if (beginCreateBt[7]) {
            bt7();
        }
    }
    public void bt1() {
        // Fires at ticks 1, 26, …, 126 and 201, 226, …, 326, which is 12 volleys. Each volley
        // sends 8 bullets from four points, fanned 8° either side of -90.
        if (btTime[1] < 150 || (btTime[1] > 200 && btTime[1] < 350)) {
            moveSpeed=2;
            if (btTime[1] % 25 == 1) {
                npcBulletManager.create(NpcBulletType.TYPE5, _x - 71, _y -22,-82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x - 71, _y-22, -98);
                npcBulletManager.create(NpcBulletType.TYPE5, _x + 71, _y-22, -82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x + 71, _y-22, -98);
                npcBulletManager.create(NpcBulletType.TYPE5, _x+119, _y,  -82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x+119, _y,  -98);
                npcBulletManager.create(NpcBulletType.TYPE5, _x-119, _y,  -82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x-119, _y,  -98);

            }
        }

        // moveSpeed stays at 2 through the gap between windows until this reset.
        if (btTime[1] == 400) {
            beginCreateBt[2] = true;
            beginCreateBt[1] = false;
            moveSpeed=1;
        }
    }



    public void bt2() {
        // Set every tick, which also cancels the moveSpeed = 1 set by bt1 on the handoff frame.
        moveSpeed=0;
        // Aim is fixed at ticks 30 and 90, so each following burst flies toward where the player
        // was then.
        if (btTime[2] == 30 || btTime[2] == 90) {
            //自机狙
            angleLeft = tt.angleToPlayer(leftX, leftY);
            angleRight = tt.angleToPlayer(rightX, rightY);
            angleMidLeft = tt.angleToPlayer(_x -114, _y +43);
            angleMidRight = tt.angleToPlayer(_x +114, _y +43);
        }
        // Ticks 31, 36, …, 56 and 91, …, 116 give two bursts of 6 volleys, 4 bullets each.
        if (btTime[2] > 30 && btTime[2] < 60) {
            if (btTime[2] % 5 == 1) {
                // Spawns 70 units from the pivot along angle + 90; at angle 0 that point is
                // straight along +y.
                npcBulletManager.create(NpcBulletType.TYPE7, leftX + (float) Math.cos(T3Math.DegToRad(angleLeft + 90)) *70, leftY + (float) Math.sin(T3Math.DegToRad(angleLeft + 90)) * 70, -angleLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, rightX + (float) Math.cos(T3Math.DegToRad(angleRight + 90)) * 70, rightY + (float) Math.sin(T3Math.DegToRad(angleRight + 90)) * 70, -angleRight - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x - 114, _y + 43, -angleMidLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x + 114, _y + 43, -angleMidRight - 90);
            }
        } else if (btTime[2] > 90 && btTime[2] < 120) {
            if (btTime[2] % 5 == 1) {
                npcBulletManager.create(NpcBulletType.TYPE7, leftX + (float) Math.cos(T3Math.DegToRad(angleLeft + 90)) * 70, leftY + (float) Math.sin(T3Math.DegToRad(angleLeft + 90)) * 70, -angleLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, rightX + (float) Math.cos(T3Math.DegToRad(angleRight + 90)) * 70, rightY + (float) Math.sin(T3Math.DegToRad(angleRight + 90)) * 70, -angleRight - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x - 114, _y + 43, -angleMidLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x + 114, _y + 43, -angleMidRight - 90);
            }
        }
        // Ends one tick after the second burst.
        if (btTime[2] == 121) {
            beginCreateBt[3] = true;
            beginCreateBt[2] = false;
            moveSpeed=1;
        }

    }


    public void bt3() {
        // Two shots at ticks 1, 41, 81, 121 and 161 before the handoff at 200.
        if (btTime[3] % 40 == 1) {
            npcBulletManager.create(NpcBulletType.TYPE6, _x - 49, _y + 34, 0);
            npcBulletManager.create(NpcBulletType.TYPE6, _x + 49, _y + 34, 0);
        }
        if (btTime[3] >= 200) {
            beginCreateBt[3] = false;
            beginCreateBt[4] = true;
        }

    }
    public void bt4() {
        int i;
        // Spacing of 24° × 15 covers a full 360° ring from each of the two points, three times.
        if (btTime[4] == 31||btTime[4] == 121||btTime[4] == 211) {
            for (i = 0; i < 15; i++) {
                npcBulletManager.create(NpcBulletType.TYPE7, _x - 59, _y,  i * 24+6);
                npcBulletManager.create(NpcBulletType.TYPE7, _x + 59, _y,  i * 24+6);
            }
        }
        // Ten ticks after each first ring, a second ring follows, shifted 6° so it fills the gaps.
        if (btTime[4] == 41||btTime[4] == 131||btTime[4] == 221) {
            for (i = 0; i < 15; i++) {
                npcBulletManager.create(NpcBulletType.TYPE4, _x - 59,_y,  i * 24);
                npcBulletManager.create(NpcBulletType.TYPE4, _x + 59, _y, i * 24);
            }

        }
        if (btTime[4] == 230) {
            beginCreateBt[4] = false;
            beginCreateBt[5] = true;
        }
    }
    /**
     * Same aimed bursts as bt2, but it holds still until tick 171, which adds a 50-tick pause.
     */
    public void bt5() {
        moveSpeed=0;
        if (btTime[5] == 30 || btTime[5] == 90) {
            //自机狙
            angleLeft = tt.angleToPlayer(leftX, leftY);
            angleRight = tt.angleToPlayer(rightX, rightY);
            angleMidLeft = tt.angleToPlayer(_x -114, _y +43);
            angleMidRight = tt.angleToPlayer(_x +114, _y +43);
        }
        if (btTime[5] > 30 && btTime[5] < 60) {
            if (btTime[5] % 5 == 1) {
                npcBulletManager.create(NpcBulletType.TYPE7, leftX + (float) Math.cos(T3Math.DegToRad(angleLeft + 90))*70 , leftY + (float) Math.sin(T3Math.DegToRad(angleLeft + 90))*70 , -angleLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, rightX + (float) Math.cos(T3Math.DegToRad(angleRight + 90))*70 , rightY + (float) Math.sin(T3Math.DegToRad(angleRight + 90))*70, -angleRight - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x -114, _y+43, -angleMidLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x +114, _y+43, -angleMidRight - 90);
            }
        } else if (btTime[5] > 90 && btTime[5] < 120) {
            if (btTime[5] % 5 == 1) {
                npcBulletManager.create(NpcBulletType.TYPE7, leftX + (float) Math.cos(T3Math.DegToRad(angleLeft + 90))*70, leftY + (float) Math.sin(T3Math.DegToRad(angleLeft + 90))*70, -angleLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, rightX + (float) Math.cos(T3Math.DegToRad(angleRight + 90))*70, rightY + (float) Math.sin(T3Math.DegToRad(angleRight + 90))*70, -angleRight - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x -114, _y+43, -angleMidLeft - 90);
                npcBulletManager.create(NpcBulletType.TYPE7, _x +114, _y+43, -angleMidRight - 90);
            }
        }
        if (btTime[5] == 171) {
            beginCreateBt[6] = true;
            beginCreateBt[5] = false;
            moveSpeed=1;
        }

    }
    public void bt6() {
        // Resets the barrels to rest so their rotation matches the fixed fan directions.
        angleLeft=0;
        angleRight=0;
        if (btTime[6] < 150 || (btTime[6] > 200 && btTime[6] < 350)) {
            moveSpeed=2;
            if (btTime[6] % 25 == 1) {
                npcBulletManager.create(NpcBulletType.TYPE5, _x - 71, _y -22,-82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x - 71, _y-22, -98);
                npcBulletManager.create(NpcBulletType.TYPE5, _x + 71, _y-22, -82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x + 71, _y-22, -98);
                npcBulletManager.create(NpcBulletType.TYPE5, _x+119, _y,  -82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x+119, _y,  -98);
                npcBulletManager.create(NpcBulletType.TYPE5, _x-119, _y,  -82);
                npcBulletManager.create(NpcBulletType.TYPE5, _x-119, _y,  -98);

            }
            // Adds a stream every 5 ticks from the outer edges, angled outward by 8° on each side.
            if (btTime[6] % 5 == 1) {
                npcBulletManager.create(NpcBulletType.TYPE3, _x - 166, _y - 22, -98);
                npcBulletManager.create(NpcBulletType.TYPE3, _x +166, _y-22, -82);
            }

        }

        if (btTime[6] == 400) {
            beginCreateBt[7] = true;
            beginCreateBt[6] = false;
            moveSpeed=1;
        }
    }
    public void bt7() {
        // The boss keeps moving, unlike in the other aimed patterns, so pivots shift during the
        // burst.
        moveSpeed=2.5f;

        if(btTime[7]<300){
            // Pairs at every 8th tick up to 297, passing 1 for the left spawn and 2 for the right.
            if(btTime[7]%8==1){
                npcBulletManager.create(NpcBulletType.TYPE12,_x-121,_y,
                        1);
                npcBulletManager.create(NpcBulletType.TYPE12,_x+121,_y,
                        2);
            }
            // A single aim at tick 190, followed by 6 volleys at 191 through 216.
            if(btTime[7]==190){
                angleLeft = tt.angleToPlayer(leftX, leftY);
                angleRight = tt.angleToPlayer(rightX, rightY);
                angleMidLeft = tt.angleToPlayer(_x -114, _y +43);
                angleMidRight = tt.angleToPlayer(_x +114, _y +43);
            }

            if(btTime[7]>190&&btTime[7]<220){
                if(btTime[7]%5==1){
                    npcBulletManager.create(NpcBulletType.TYPE7,leftX + (float) Math.cos(T3Math.DegToRad(angleLeft + 90)) *70, leftY + (float) Math.sin(T3Math.DegToRad(angleLeft + 90)) * 70, -angleLeft - 90);
                    npcBulletManager.create(NpcBulletType.TYPE7,rightX + (float) Math.cos(T3Math.DegToRad(angleRight + 90)) * 70, rightY + (float) Math.sin(T3Math.DegToRad(angleRight + 90)) * 70, -angleRight - 90);
                    npcBulletManager.create(NpcBulletType.TYPE7,_x -114, _y+43, -angleMidLeft - 90);
                    npcBulletManager.create(NpcBulletType.TYPE7,_x +114, _y+43, -angleMidRight - 90);
                }
            }
        }
        // Ticks 300 to 350 are quiet; at 351 the cycle restarts with bt1, which fires on the next
        // frame.
        if(btTime[7]>350){
            beginCreateBt[1]=true;
            beginCreateBt[7]=false;
            moveSpeed=1;
        }
    }


    @Override
    protected void setupBossDieEffect(BossDieEffect effect) {
        super.setupBossDieEffect(effect);
        // The same barrel image fills both slots, matching the two barrels drawn in paint.
        effect.imgBarrel[0] = im_barrel1;
        effect.imgBarrel[1] = im_barrel1;
        for (int i =0;i<barrelOffsetX.length;i++){
            effect.barrelOffsetX[i] = barrelOffsetX[i];
            effect.barrelOffsetY[i] = barrelOffsetY[i];
        }
    }
}
