/*
 * A daily login reward screen: paint highlights a slot by how many rewards have been claimed, and
 * the single get button claims the next one. Claiming first records the claim time and day count
 * in tt and persists them through Main.date. It then grants the day's reward, saves it, reports
 * the coins to TDGAVirtualCurrency, and switches to the shangdian scene. The shared counter
 * tt.loginRewardGetDays links the two halves: the button increments it and paint reads it.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class loginReward extends Scene {
    /**
     * Images are loaded during field initialisation, when the scene object is constructed, not in
     * init().
     */
    private Image im_rewardBg = t3.image("rewardBg");
    private Image im_rewardTitle = t3.image("rewardTitle");
    private Image im_rewardDesc1 = t3.image("rewardDesc1");
    private Image im_rewardDesc2 = t3.image("rewardDesc2");
    private Image im_rewardGlow1 = t3.image("rewardGlow1");
    private Image im_rewardGlow2 = t3.image("rewardGlow2");

    public loginReward(String _name) {
        super(_name);
    }

    @Override
    public void init() {
        // 初始化
        btn_get = new StateButton(225.51361f,739.92480f, t3.image("getOn")) {
            @Override
            public void state_change(int handle) {
                // 跳转页面
                tt.loginRewardGetLast = Main.getTimeOfDay();
                tt.loginRewardGetTime = Main.getTimeOfTime();
                tt.loginRewardGetDays += 1;
                Main.date.fastPutLong("loginRewardGetTime",tt.loginRewardGetTime);
                Main.date.fastPutInt("loginRewardGetLast",tt.loginRewardGetLast);
                Main.date.fastPutInt("loginRewardGetDays",tt.loginRewardGetDays);
                // Days 1 to 7 each grant a coin amount; days 2 and 7 also add to numOfDaZhaoLeft
                // and day 4 to numOfDaZhaoRight. Each in-memory change is written to Main.date
                // straight after. A count of 8 or more matches no case and grants nothing.
                switch(tt.loginRewardGetDays){
                case 1:
                    tt.coinNum += 500;
                    Main.date.fastPutInt("coinNum",tt.coinNum);
                    TDGAVirtualCurrency.onReward(500, "登陆奖励1");
                    break;
                case 2:
                    tt.coinNum += 1000;
                    Main.date.fastPutInt("coinNum",tt.coinNum);
                    tt.numOfDaZhaoLeft += 1;
                    Main.date.fastPutInt("numOfDaZhaoLeft",tt.numOfDaZhaoLeft);
                    TDGAVirtualCurrency.onReward(1000, "登陆奖励2");
                    break;
                case 3:
                    tt.coinNum += 1000;
                    Main.date.fastPutInt("coinNum",tt.coinNum);
                    TDGAVirtualCurrency.onReward(1000, "登陆奖励3");
                    break;
                case 4:
                    tt.coinNum += 2000;
                    Main.date.fastPutInt("coinNum",tt.coinNum);
                    tt.numOfDaZhaoRight += 1;
                    Main.date.fastPutInt("numOfDaZhaoRight",tt.numOfDaZhaoRight);
                    TDGAVirtualCurrency.onReward(2000, "登陆奖励4");
                    break;
                case 5:
                    tt.coinNum += 2000;
                    Main.date.fastPutInt("coinNum",tt.coinNum);
                    TDGAVirtualCurrency.onReward(2000, "登陆奖励5");
                    break;
                case 6:
                    tt.coinNum += 2500;
                    Main.date.fastPutInt("coinNum",tt.coinNum);
                    TDGAVirtualCurrency.onReward(2500, "登陆奖励6");
                    break;
                case 7:
                    tt.coinNum += 5000;
                    Main.date.fastPutInt("coinNum",tt.coinNum);
                    tt.numOfDaZhaoLeft += 2;
                    Main.date.fastPutInt("numOfDaZhaoLeft",tt.numOfDaZhaoLeft);
                    TDGAVirtualCurrency.onReward(5000, "登陆奖励7");
                    break;
                }
                // Leaves for the shangdian scene after every press, whether or not a reward was
                // given.
                loginReward.this.gotoScene("shangdian", true);
            }
        };
        btn_get.setDownImage(t3.image("getUp"));
        this.addChild(btn_get);
    }

    @Override
    public void paint(Graphics g) {
        // 绘制
        g.drawRect(0, 0, 480, 0, 0, 854, 480, 854, 180);
        g.drawImagef(im_rewardBg,240.19202f,470.37600f, 0.5f, 0.5f, 1.0f,
                1.0f, 0.0f, -1);
        g.drawImagef(im_rewardTitle,242.19360f,79.396805f, 0.5f, 0.5f, 1.0f,
                1.0f, 0.0f, -1);
        g.drawImagef(im_rewardDesc1,238.85760f,348.27840f, 0.5f, 0.5f, 1.0f,
                1.0f, 0.0f, -1);
        g.drawImagef(im_rewardDesc2,242.19360f,607.81920f, 0.5f, 0.5f, 1.0f,
                1.0f, 0.0f, -1);
        // With 0 days claimed the glow sits on the first slot at x 106.75, y 264.21. Counts 0 to 5
        // walk a 3 by 2 grid left to right, top row first, and 6 moves the second glow image to
        // the bottom slot. At 7 or more no glow is drawn.
        switch(tt.loginRewardGetDays){
        case 0:
            g.drawImagef(im_rewardGlow1,106.75201f,264.21120f, 0.5f, 0.5f, 1.0f,
                    1.0f, 0.0f, -1);
            break;
        case 1:
            g.drawImagef(im_rewardGlow1,238.85760f,264.21120f, 0.5f, 0.5f, 1.0f,
                    1.0f, 0.0f, -1);
            break;
        case 2:
            g.drawImagef(im_rewardGlow1,370.96323f,264.21120f, 0.5f, 0.5f, 1.0f,
                    1.0f, 0.0f, -1);
            break;
        case 3:
            g.drawImagef(im_rewardGlow1,106.75201f,432.34560f, 0.5f, 0.5f, 1.0f,
                    1.0f, 0.0f, -1);
            break;
        case 4:
            g.drawImagef(im_rewardGlow1,238.85760f,432.34560f, 0.5f, 0.5f, 1.0f,
                    1.0f, 0.0f, -1);
            break;
        case 5:
            g.drawImagef(im_rewardGlow1,370.96323f,432.34560f, 0.5f, 0.5f, 1.0f,
                    1.0f, 0.0f, -1);
            break;
        case 6:
            g.drawImagef(im_rewardGlow2,241.52641f,607.81920f, 0.5f, 0.5f, 1.0f,
                    1.0f, 0.0f, -1);
            break;
        }
    }

    @Override
    public void upDate() {
    }

    /**
     * Touch and key handlers all return false and take no action themselves.
     */
    @Override
    public boolean OnTouchPressed(int index, float x, float y) {
        return false;
    }

    @Override
    public boolean OnTouchMoved(int index, float x, float y) {
        return false;
    }

    @Override
    public boolean OnTouchReleased(int index, float x, float y) {
        return false;
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean KeyPressed(int keyCode, KeyEvent event) {
        // Keyevent
        return false;
    }

    @Override
    public boolean KeyReleased(int keyCode, KeyEvent event) {
        // Keyevent
        return false;
    }

    @Override
    public void action_end(int tag) {
    }

    /**
     * Created in init(), not in the constructor, so it is null until init runs.
     */
    StateButton btn_get;
}
