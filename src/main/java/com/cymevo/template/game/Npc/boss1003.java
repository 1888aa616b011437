/*
 * Drives a level boss with a central body and four barrels: a sweeping entry, a back-and-forth
 * patrol, and a repeating cycle of six bullet patterns. paint derives each barrel's world position
 * from the body position plus fixed offsets and stores it in fields. The bullet methods, called
 * from update, read those fields, so shots start from the positions of the last painted frame.
 * createBt acts as a scheduler: exactly one pattern flag is normally set, each active pattern
 * counts its own ticks, and each pattern hands off to the next in the order 1, 2, 3, 4, 5, 6, then
 * back to 1.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.tt;

public class boss1003 extends BossBase {
  private Image im_barrel1;
  private Image im_barrel2;
  private Image im_barrel3;
  private int status;

  private float angleLeft;
  private float angleRight;
  private float angleMidLeft;
  private float angleMidRight;
  private int statusOfMidPao;
  private float changeX;
  private float changeY;

  private float moveH;
  private boolean shake;

  private float moveSpeed;

  private float[] New_warningX;

  private boolean[] beginCreateBt;
  private int[] btTime;

  /**
   * Offsets are indexed 0 for the body barrel, 1 and 2 for the left and right barrels, and 3 and 4
   * for the middle pair; paint and setupBossDieEffect both rely on this order.
   */
  private float[] barrelOffsetX = {0, -145, 145, -64, 64,};

  private float[] barrelOffsetY = {0, -76, -76, -25, -25,};

  private float leftX;
  private float leftY;
  private float rightX;
  private float rightY;
  private float midLeftX;
  private float midLeftY;
  private float midRightX;
  private float midRightY;

  public boss1003 () {
    coinCount = 30;

    // Coins are worth 6 each before level 13 and 18 from then on.
    if (tt.guankaNumNow < 13) {
      coinValue = 6;
    } else {
      coinValue = 18;
    }

    New_warningX = new float[3];
    // Gives warning positions 0, 480 and 960.
    for (int i = 0; i < 3; i++) {
      New_warningX[i] = i * 480 * 1f;
    }

    tt.bossExist = true;

    warning = true;
    // 警告ICON的初始位置
    warningX1 = -300.0f;
    // 警告ICON的初始显示时间
    warningTime = 0;
    // 警告ICON的初始状态,表示刚刚开始显示
    warningStatus = 0;

    // 设置总的血量
    hp =
        hpTotal =
            tt.hpOfNpc * ((tt.guankaNumNow - 1) * 1000 + 3000)
                * ((tt.guankaNumNow - 1) * 0.05f + 1.05f);
    // 加载图片
    im = t3.image("boss3");
    //设置Boss状态
    status = 0;
    // 设置初始位置

    _x = -im.getWidth() / 2f;
    _y = 854f + im.getHeight() / 2f;
    // 设置BOSS的大小
    imHeight = im.getHeight() * 0.4f;
    imWidth = im.getWidth() * 0.8f;
    // 加载炮筒图片
    im_barrel1 = t3.image("boss31");
    im_barrel2 = t3.image("boss32");
    im_barrel3 = t3.image("boss33");
    // 中间炮筒的抖动偏移
    changeY = 0;
    changeX = 0;
    moveSpeed = 1;

    beginCreateBt = new boolean[10];
    for (int i = 0; i < 8; i++) {
      beginCreateBt[i] = false;
    }
    // The cycle starts with pattern 1; the other flags stay false until each pattern hands off.
    beginCreateBt[1] = true;
    btTime = new int[8];
    for (int i = 0; i < 8; i++) {
      btTime[i] = 0;
    }
  }

  @Override
  public void paint(Graphics g) {
    // The barrel positions are cached here for the firing methods. The middle barrels also carry
    // the shake offset, so their bullets jolt with them.
    leftX = _x + barrelOffsetX[1];
    leftY = _y + barrelOffsetY[1];
    rightX = _x + barrelOffsetX[2];
    rightY = _y + barrelOffsetY[2];
    midLeftX = _x + barrelOffsetX[3] + changeX;
    midLeftY = _y + barrelOffsetY[3] + changeY;
    midRightX = _x + barrelOffsetX[4] + changeX;
    midRightY = _y + barrelOffsetY[4] + changeY;
    // 显示BOSS主体
    g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, color);
    g.drawImagef(im_barrel1, _x, _y + moveH, 0.5f, 0.5f, 1, 1, 0, color);
    // 显示BOSS左右炮筒
    g.drawImagef(im_barrel2, leftX, leftY, 0.5f, 0.5f, 1, 1, angleLeft,
        color);
    g.drawImagef(im_barrel2, rightX, rightY, 0.5f, 0.5f, 1, 1, angleRight,
        color);
    // 显示BOSS中间炮筒
    g.drawImagef(im_barrel3, midLeftX, midLeftY, 0.5f, 0.5f, 1, 1,
        angleMidLeft, color);
    g.drawImagef(im_barrel3, midRightX, midRightY, 0.5f, 0.5f, 1, 1,
        angleMidRight, color);
    // 显示boss来了的 警告ICON
    if (warning) {
      showWarning(g);
    }
    // 显示血条
    super.showHP(g);
  }

  @Override
  public void update() {

    // 转炮筒
    angleLeft = angleLeft - MainGame.lastTime() * 0.1f;
    // The side barrels spin in opposite directions every frame, even while the warning is showing.
    angleRight = angleRight + MainGame.lastTime() * 0.1f;

    super.update();

    if (!warning) // BOSS 出现
    {
      if (t3.gameAudio.get("gameMusic5").isPlaying()) {
        t3.gameAudio.stopSound("gameMusic5");
      }

      if (status == 0) {
        _y += 0.4f * MainGame.lastTime();
        // Entry phase: status 0 moves _y by 0.4 per elapsed unit until it reaches the threshold,
        // then the patrol begins.
        if (_y >= im.getHeight() / 2f + 40) {
          status = 1;
        }
      } else if (status == 1) {
        // Patrol between x=140 and x=340. Y changes at 0.4 times the rate of X, so the boss moves
        // along a diagonal. moveSpeed scales this: 2 during pattern 2 and 0 while patterns 4 and 5
        // run.
        _x += MainGame.lastTime() * 0.05 * moveSpeed;
        _y += MainGame.lastTime() * 0.02f * moveSpeed;
        if (_x >= 340) {
          status = 2;
        }
      } else if (status == 2) {
        _x -= MainGame.lastTime() * 0.05 * moveSpeed;
        _y -= MainGame.lastTime() * 0.02f * moveSpeed;
        if (_x <= 140) {
          status = 1;
        }
      }
      // No pattern fires during the entry phase.
      if (status > 0) {
        createBt();
      }

      shake();

      if (moveH > 0) {
        moveH -= 2;
      } else {
        moveH = 0;
      }
    }
  }

  public void shake() {
    if (shake) {
      shake = false;
      changeX = 2;
      changeY = 5;
    }

    // After a shake, changeX goes 2 to 0 and changeY goes 5, 3, 1, -1 and then is clamped to 0 on
    // the next frame.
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
    for (int i = 0; i < 8; i++) {
      // An inactive pattern's counter is reset to 0, so each pattern starts again from tick 1
      // whenever it is activated.
      if (beginCreateBt[i]) {
        btTime[i]++;
      } else {
        btTime[i] = 0;
      }
    }

    if (beginCreateBt[1]) {
      bt1(); // 左右炮筒发射环形子弹
    }
    if (beginCreateBt[2]) {
      bt2(); // 中间两炮筒摆动并发射
    }
    if (beginCreateBt[3]) {
      bt3(); // 左右两炮各发射两次
    }
    if (beginCreateBt[4]) {
      bt4(); // 从机身随机位置发射12方向子弹
    }
    if (beginCreateBt[5]) {
      bt5(); // 左右炮筒旋转并发子弹
    }
    if (beginCreateBt[6]) {
      bt6(); // 扇面射击
    }
  }

  public void bt1() {
    if (btTime[1] <= 70) {
      // Two rings of 36 TYPE17 bullets at 10-degree steps fire at ticks 1 and 61. Rings of TYPE18
      // bullets fire at ticks 40 and 70, turned 5 degrees to fill the gaps. Pattern 2 begins at
      // tick 220.
      if (btTime[1] == 1 || btTime[1] == 61) {
        for (int i = 0; i < 36; i++) {
          npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE17,
              leftX, leftY, i * 10);
          npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE17,
              rightX, rightY, i * 10);
        }
      }
      if (btTime[1] == 40 || btTime[1] == 70) {
        for (int i = 0; i < 36; i++) {
          npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18,
              leftX, leftY, i * 10 + 5);
          npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE18,
              rightX, rightY, i * 10 + 5);

        }
      }

    }
    if (btTime[1] == 220) {
      beginCreateBt[2] = true;
      beginCreateBt[1] = false;
    }
  }

  public void bt2() {

    // The boss patrols at double speed while the middle barrels sweep.
    moveSpeed = 2;
    // 炮筒的转动
    if (statusOfMidPao == 0) {
      if (angleMidLeft < 15) {
        angleMidLeft += MainGame.lastTime() * 0.03f;
        angleMidRight -= MainGame.lastTime() * 0.03f;
      } else {
        statusOfMidPao = 1;
      }
    } else if (statusOfMidPao == 1) {
      if (angleMidLeft > -15) {
        angleMidLeft -= MainGame.lastTime() * 0.03f;
        angleMidRight += MainGame.lastTime() * 0.03f;
      } else {
        statusOfMidPao = 2;
      }
    }
    // This is a separate if, so on the frame where the first block sets state 2, the second sweep
    // already begins.
    if (statusOfMidPao == 2) {
      if (angleMidLeft < 15) {
        angleMidLeft += MainGame.lastTime() * 0.03f;
        angleMidRight -= MainGame.lastTime() * 0.03f;
      } else {
        statusOfMidPao = 3;
      }
    } else if (statusOfMidPao == 3) {
      if (angleMidLeft > -15) {
        angleMidLeft -= MainGame.lastTime() * 0.03f;
        angleMidRight += MainGame.lastTime() * 0.03f;
      } else {
        statusOfMidPao = 4;
      }
    } else if (statusOfMidPao == 4) {
      if (angleMidLeft < 0) {
        angleMidLeft += MainGame.lastTime() * 0.03f;
        angleMidRight -= MainGame.lastTime() * 0.03f;
      } else {
        angleMidRight = 0;
        angleMidLeft = 0;
        statusOfMidPao = 100;

        moveSpeed = 1;
      }

    }

    if (statusOfMidPao == 100) {
      // 转炮筒结束

      if (btTime[2] % 50 == 0) {
        beginCreateBt[2] = false;
        beginCreateBt[3] = true;
        statusOfMidPao = 0;
      }

    } else {
      // 转炮筒同时发子弹
      if (btTime[2] % 8 == 0) {
        // Every 8 ticks, each middle barrel fires from a point 70 units along its direction (angle
        // + 90 degrees), heading -angle - 90.
        npcBulletManager
            .create(
                npcBulletManager.NpcBulletType.TYPE3,
                midLeftX
                    + (float) Math
                        .cos(T3Math.DegToRad((angleMidLeft + 90)))
                    * 70,
                midLeftY
                    + (float) Math
                        .sin(T3Math.DegToRad((angleMidLeft + 90)))
                    * 70, -angleMidLeft - 90);

        npcBulletManager
            .create(
                npcBulletManager.NpcBulletType.TYPE3,
                midRightX
                    + (float) Math
                        .cos(T3Math.DegToRad((angleMidRight + 90)))
                    * 70,
                midRightY
                    + (float) Math
                        .sin(T3Math.DegToRad((angleMidRight + 90)))
                    * 70, -angleMidRight - 90);

      }

    }
  }

  public void bt3() {
    // 左右两炮各射击两次
    if (btTime[3] == 50 || btTime[3] == 250) {
      npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, leftX,
          _y + 80, 3);
      npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, rightX,
          _y + 80, 3);
    }
    if (btTime[3] == 300) {
      beginCreateBt[3] = false;
      beginCreateBt[4] = true;
    }
  }

  public void bt4() {
    // The boss stops moving. Pattern 5 keeps it still, and moveSpeed returns to 1 when that
    // pattern ends.
    moveSpeed = 0;
    // 从机身范围内的随机位置发射12方向子弹
    if (btTime[4] % 20 == 1) {
      float offsetX = Math.abs(tt.r.nextInt() % imWidth) - imWidth / 2f;
      float offsetY = Math.abs(tt.r.nextInt() % imHeight) - imHeight / 2f;
      for (int i = 0; i < 12; i++) {
        npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x
            + offsetX, _y + offsetY, i * 30);
      }
    }
    if (btTime[4] == 250) {
      beginCreateBt[5] = true;
      beginCreateBt[4] = false;
    }
  }

  public void bt5() {
    // 左右炮筒加速转动,在一定角度范围内发子弹
    angleLeft = angleLeft - MainGame.lastTime() * 0.07f;
    angleRight = angleRight + MainGame.lastTime() * 0.07f;
    // Shots fire only while angleRight mod 360 is between 240 and 300, and then only every fourth
    // tick. The left bullet is turned by 180 degrees.
    if (angleRight % 360 > 240 && angleRight % 360 < 300
        && btTime[5] % 4 == 1) {
      npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, leftX,
          leftY, angleLeft + 180);
      npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3,
          rightX, rightY, angleRight);
    }

    if (btTime[5] >= 400) {
      beginCreateBt[5] = false;
      beginCreateBt[6] = true;
      moveSpeed = 1;
    }
  }

  public void bt6() {
    // Fans fire at ticks 1, 21, 41, 61, 161 and 181, with a pause in between. Each fan has 11
    // bullets from -140 to -40 degrees in 10-degree steps.
    if (btTime[6] < 80 || btTime[6] > 160) {
      if (btTime[6] % 20 == 1) {
        for (int i = 0; i < 11; i++) {
          npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x,
              _y + 115, (i - 5) * 10 - 90);
        }

      }
    }

    // Returns the cycle to pattern 1.
    if (btTime[6] >= 200) {
      beginCreateBt[6] = false;
      beginCreateBt[1] = true;
    }
  }

  @Override
  protected void setupBossDieEffect(BossDieEffect effect) {
    super.setupBossDieEffect(effect);
    // The death effect reuses the barrel images and offsets in the same index order, so its arrays
    // must hold at least five entries.
    effect.imgBarrel[0] = im_barrel1;
    effect.imgBarrel[1] = im_barrel2;
    effect.imgBarrel[2] = im_barrel2;
    effect.imgBarrel[3] = im_barrel3;
    effect.imgBarrel[4] = im_barrel3;

    for(int i = 0; i < barrelOffsetX.length; ++i) {
      effect.barrelOffsetX[i] = barrelOffsetX[i];
      effect.barrelOffsetY[i] = barrelOffsetY[i];
    }
  }
}
