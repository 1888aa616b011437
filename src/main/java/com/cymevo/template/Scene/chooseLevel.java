/*
 * Runs the level-select screen for 25 levels laid out three per page over eight pages, where the
 * last page also holds level 25. init loads the level art and positions and builds the buttons,
 * and enter selects level tt.unlockedLevel, capped at 25. Every selection change goes through
 * refreshInfo, which writes the chosen level into shared fields of tt and enables the attack
 * button only for unlocked levels. Each frame, upDate slides the background and the level row
 * toward currentPage, and paint draws the row, lock icons, a rotating selection ring and the info
 * panel. Taps pick a level, swipes or arrow buttons turn pages, and attack either starts the game
 * or requests battle loading.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.game.LevelControl;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class chooseLevel extends Scene {
    /**
     * Pages 1 to 7 show three levels each (levels 1 to 21) and page 8 shows levels 22 to 25; this
     * bound stops the right arrow and left swipes from going past page 8.
     */
    private static final int MaxPageNum = 8;

    /**
     * Static and shared with refreshInfo, which calls attackBtn.setEnabled, so attackBtn must
     * exist before refreshInfo runs.
     */
    public static StateButton attackBtn,backBtn,leftBtn,rightBtn;

    /**
     * im_levelName is indexed by choosedID - 1, loaded from levelName1 to levelName25.
     */
    private Image im_levelBg,im_levelTop,im_levelBottom,im_levelchoose,im_levelInfoBg,im_levelValue,im_levelLock, im_levelName[];
    private Image[]im_boss;
    private Image[]imLevel;
    /**
     * Per-level arrays indexed by level number minus one, filled by initLevel; posLevelX/posLevelY
     * hold top-left corners, not centres.
     */
    private float []posLevelX,posLevelY,scaleChoosed;
    private float []offsetChoosedX,offsetChoosedY;

    /**
     * PagePosX scrolls the background by 53 px per page and levelPosOffset scrolls the level row
     * by 480 px per page; both are snapped to exact multiples when a slide ends.
     */
    private int PagePosX,levelPosOffset;
    /**
     * choosedID is the 1-based level number; currentPage runs from 1 to MaxPageNum.
     */
    public int choosedID,currentPage;

    /**
     * Press point kept by OnTouchPressed and compared with the release point to tell a tap from a
     * swipe.
     */
    private float touchX, touchY;
    /**
     * True while upDate is still sliding toward currentPage.
     */
    private boolean changePage;
    /**
     * Horizontal scales of the three value bars in the info panel, set per level by refreshInfo.
     */
    public float scale1,scale2,scale3;
    /**
     * Rotation of the selection ring; upDate adds 1 each frame and never wraps it.
     */
    private float angChoosed;

    private showPoint show_point;
    public static boolean hadChoosePlayer = true;
    public static boolean hadChoosePlayer2 = true;
    public static boolean hadChoosePlayer3 = true;

    /**
     * Loads the panel, name and boss images; the level images and their positions are loaded later
     * by initLevel from init.
     */
    public chooseLevel(String name) {
        super(name);
        im_levelBg=t3.image("levelBg");
        im_levelTop=t3.image("levelTop");
        im_levelBottom=t3.image("levelBottom");
        im_levelchoose = t3.image("levelchoose");
        im_levelInfoBg = t3.image("levelInfoBg");
        im_levelValue = t3.image("levelValue");
        im_levelLock = t3.image("level_lock");
        im_levelName = new Image[25];
        for(int i=0;i<im_levelName.length;i++) im_levelName[i] = t3.image("levelName"+(i+1));

        // Levels 13 to 24 reuse the boss1 to boss11 images; slots 11, 22 and 23 all use boss11 and
        // slot 24 uses boss2.
        im_boss=new Image[25];
        im_boss[0]=t3.image("boss1");
        im_boss[1]=t3.image("boss2");
        im_boss[2]=t3.image("boss3");
        im_boss[3]=t3.image("boss4");
        im_boss[4]=t3.image("boss5");
        im_boss[5]=t3.image("boss6");
        im_boss[6]=t3.image("boss7");
        im_boss[7]=t3.image("boss8");
        im_boss[8]=t3.image("boss9");
        im_boss[9]=t3.image("boss10");
        im_boss[10]=t3.image("boss11");
        im_boss[11]=t3.image("boss11");
        im_boss[12]=t3.image("boss1");
        im_boss[13]=t3.image("boss2");
        im_boss[14]=t3.image("boss3");
        im_boss[15]=t3.image("boss4");
        im_boss[16]=t3.image("boss5");
        im_boss[17]=t3.image("boss6");
        im_boss[18]=t3.image("boss7");
        im_boss[19]=t3.image("boss8");
        im_boss[20]=t3.image("boss9");
        im_boss[21]=t3.image("boss10");
        im_boss[22]=t3.image("boss11");
        im_boss[23]=t3.image("boss11");
        im_boss[24]=t3.image("boss2");
    }

    /**
     * Converts a centre point into a top-left corner so paint and the hit test in OnTouchReleased
     * can work from the corner. Example: level1 centred at (169, 594) with an image 100 wide gets
     * posLevelX 119. The offsets shift the selection ring, and offX also shifts the lock icon.
     */
    private void setLevelData(int idx,String path,float posX,float posY,float scale,float offX,float offY){
        imLevel[idx] = t3.image(path);
        posLevelX[idx] = posX - imLevel[idx].width()/2f;
        posLevelY[idx] = posY - imLevel[idx].height()/2f;
        scaleChoosed[idx] = scale;
        offsetChoosedX[idx] = offX;
        offsetChoosedY[idx] = offY;
    }
    /**
     * Coordinates are centres on the level's own page; the page shift is added only in paint.
     */
    private void initLevel(){
        imLevel = new Image[25];
        posLevelX = new float[25];
        posLevelY = new float[25];
        scaleChoosed = new float[25];
        offsetChoosedX = new float[25];
        offsetChoosedY = new float[25];
        setLevelData(0, "level1", 169, 594, 1.0441177f, 0, 0);
        setLevelData(1, "level2", 204, 402, 0.7647059f, 0, 0);
        setLevelData(2, "level3", 385, 514, 0.7132353f, 0, 0);
        setLevelData(3, "level4", 132, 432, 1.1985294f, 0, 0);
        setLevelData(4, "level5", 219, 608, 1.1691177f, 0, 0);
        setLevelData(5, "level6", 408, 495, 0.6764706f, 0, 0);
        setLevelData(6, "level7", 119, 417, 0.8088235f, 0, 0);
        setLevelData(7, "level8", 211, 580, 1.257353f, 0, 0);
        setLevelData(8, "level9", 377, 482, 0.77205884f, 0, 0);
        setLevelData(9, "level10", 87, 470, 0.77205884f, 0, 0);
        setLevelData(10, "level11", 207, 601, 1.1911764f, 0, 0);
        setLevelData(11, "level12", 375, 475, 0.86764705f, 0, 0);
        setLevelData(12, "level13", 103, 414, 0.7058824f, 0, 0);
        setLevelData(13, "level14", 214, 589, 1.3161764f, 0, 0);
        setLevelData(14, "level15", 381, 474, 0.9485294f, 0, 0);
        setLevelData(15, "level16", 76, 498, 0.7647059f, 0, 0);
        setLevelData(16, "level17", 250, 596, 1.2794118f, 0, 0);
        setLevelData(17, "level18", 373, 427, 1.1691177f, 0, 0);
        setLevelData(18, "level19", 118, 496, 0.77205884f, 0, 0);
        setLevelData(19, "level20", 277, 604, 1.1911764f, 0, 0);
        setLevelData(20, "level21", 396, 404, 0.74264705f, 0, 0);
        setLevelData(21, "level22", 102, 516, 0.85294116f, 0, 0);
        setLevelData(22, "level23", 176, 392, 0.625f, 0, 0);
        // Level 24 is the only level with a non-zero ring offset, (32, 9).
        setLevelData(23, "level24", 235, 615, 0.88235295f, 32, 9);
        setLevelData(24, "level25", 342, 451, 0.9632353f, 0, 0);
    }

    public void setValueScale(float s1,float s2,float s3){
        scale1=s1;
        scale2=s2;
        scale3=s3;
    }

    /**
     * Called on every selection change; it also sets tt.guankaNumNow even when choosedID matches
     * no case.
     */
    public void refreshInfo(){
        tt.guankaNumNow = choosedID;
        // A level is playable when its number is at most tt.unlockedLevel, which is the same rule
        // paint uses to draw the lock (i >= tt.unlockedLevel).
        attackBtn.setEnabled(tt.unlockedLevel >= choosedID);
        // guankaDa and guankaXiao follow (id - 1) / 5 + 1 and (id - 1) % 5 + 1; e.g. level 12
        // gives 3 and 2. Case 1 sets no recommend values, so they keep whatever the last selected
        // level wrote. For an id outside 1..25 only the two lines above take effect.
        switch (choosedID){
            case 1:
                setValueScale(0.3f, 0.5f, 0.35f);
                tt.guankaDa=1;tt.guankaXiao=1;
                break;
            case 2:
                setValueScale(0.5f, 0.35f, 0.6f);
                tt.guankaDa=1;tt.guankaXiao=2;
                tt.recommendLvOfFire=2;tt.recommendLvOfHpNum=1;tt.recommendLvOfLJFire=1;tt.recommendLvOfDiaoLv=1;
                break;
            case 3:
                setValueScale(0.35f, 0.6f, 0.45f);
                tt.guankaDa=1;tt.guankaXiao=3;
                tt.recommendLvOfFire=2;tt.recommendLvOfHpNum=2;tt.recommendLvOfLJFire=1;tt.recommendLvOfDiaoLv=1;
                break;
            case 4:
                setValueScale(0.6f, 0.45f, 0.65f);
                tt.guankaDa=1;tt.guankaXiao=4;
                tt.recommendLvOfFire=3;tt.recommendLvOfHpNum=2;tt.recommendLvOfLJFire=2;tt.recommendLvOfDiaoLv=1;
                break;
            case 5:
                setValueScale(0.45f, 0.65f, 0.55f);
                tt.guankaDa=1;tt.guankaXiao=5;
                tt.recommendLvOfFire=3;tt.recommendLvOfHpNum=2;tt.recommendLvOfLJFire=2;tt.recommendLvOfDiaoLv=2;
                break;
            case 6:
                setValueScale(0.65f, 0.55f, 0.7f);
                tt.guankaDa=2;tt.guankaXiao=1;
                tt.recommendLvOfFire=5;tt.recommendLvOfHpNum=3;tt.recommendLvOfLJFire=2;tt.recommendLvOfDiaoLv=2;
                break;
            case 7:
                setValueScale(0.55f, 0.7f, 0.75f);
                tt.guankaDa=2;tt.guankaXiao=2;
                tt.recommendLvOfFire=6;tt.recommendLvOfHpNum=3;tt.recommendLvOfLJFire=3;tt.recommendLvOfDiaoLv=2;
                break;
            case 8:
                setValueScale(0.7f, 0.75f, 0.6f);
                tt.guankaDa=2;tt.guankaXiao=3;
                tt.recommendLvOfFire=6;tt.recommendLvOfHpNum=4;tt.recommendLvOfLJFire=3;tt.recommendLvOfDiaoLv=2;
                break;
            case 9:
                setValueScale(0.75f, 0.6f, 0.8f);
                tt.guankaDa=2;tt.guankaXiao=4;
                tt.recommendLvOfFire=7;tt.recommendLvOfHpNum=4;tt.recommendLvOfLJFire=3;tt.recommendLvOfDiaoLv=3;
                break;
            case 10:
                setValueScale(0.6f, 0.8f, 0.85f);
                tt.guankaDa=2;tt.guankaXiao=5;
                tt.recommendLvOfFire=8;tt.recommendLvOfHpNum=4;tt.recommendLvOfLJFire=3;tt.recommendLvOfDiaoLv=3;
                break;
            case 11:
                setValueScale(0.8f, 0.85f, 0.65f);
                tt.guankaDa=3;tt.guankaXiao=1;
                tt.recommendLvOfFire=8;tt.recommendLvOfHpNum=4;tt.recommendLvOfLJFire=3;tt.recommendLvOfDiaoLv=4;
                break;
            case 12:
                setValueScale(0.85f, 0.65f, 0.7f);
                tt.guankaDa=3;tt.guankaXiao=2;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=3;tt.recommendLvOfDiaoLv=4;
                break;
            case 13:
                setValueScale(0.65f, 0.7f, 0.8f);
                tt.guankaDa=3;tt.guankaXiao=3;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=4;tt.recommendLvOfDiaoLv=4;
                break;
            case 14:
                setValueScale(0.7f, 0.8f, 0.65f);
                tt.guankaDa=3;tt.guankaXiao=4;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=4;tt.recommendLvOfDiaoLv=5;
                break;
            case 15:
                setValueScale(0.8f, 0.65f, 0.5f);
                tt.guankaDa=3;tt.guankaXiao=5;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 16:
                setValueScale(0.65f, 0.5f, 0.75f);
                tt.guankaDa=4;tt.guankaXiao=1;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 17:
                setValueScale(0.5f, 0.75f, 0.8f);
                tt.guankaDa=4;tt.guankaXiao=2;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 18:
                setValueScale(0.75f, 0.8f, 0.9f);
                tt.guankaDa=4;tt.guankaXiao=3;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 19:
                setValueScale(0.8f, 0.9f, 0.75f);
                tt.guankaDa=4;tt.guankaXiao=4;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 20:
                setValueScale(0.9f, 0.75f, 0.6f);
                tt.guankaDa=4;tt.guankaXiao=5;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 21:
                setValueScale(0.75f, 0.6f, 0.8f);
                tt.guankaDa=5;tt.guankaXiao=1;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 22:
                setValueScale(0.6f, 0.8f, 0.85f);
                tt.guankaDa=5;tt.guankaXiao=2;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 23:
                setValueScale(0.8f, 0.85f, 0.9f);
                tt.guankaDa=5;tt.guankaXiao=3;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 24:
                setValueScale(0.85f, 0.9f, 0.95f);
                tt.guankaDa=5;tt.guankaXiao=4;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
            case 25:
                setValueScale(0.9f, 0.95f, 0.85f);
                tt.guankaDa=5;tt.guankaXiao=5;
                tt.recommendLvOfFire=9;tt.recommendLvOfHpNum=5;tt.recommendLvOfLJFire=5;tt.recommendLvOfDiaoLv=5;
                break;
        }
    }

    private void callback_attack(){
        // Set before either branch, so both the immediate start and the loading path see the
        // normal level list.
        LevelControl.currLevelList = LevelControl.normalLevelList;
        // When battle resources are already loaded, the game starts directly; otherwise the scene
        // hides itself and asks Main to load the battle scene.
        if(Main.instance.isBattleResourceLoaded()){
            tt.startNewGame();
            gotoScene("game", true);
        } else {
            hide(false);
            Main.instance.startLoading(Main.LOAD_BATTLESCENE);
        }
    }

    /**
     * Shows the tutorial pointer for this screen; touching it marks the tutorial as shown, removes
     * the pointer and then runs the same path as the attack button.
     */
    private void showPointChooseLevel(){
        t3.novMgr.setStatus(noviciateManager.type_chooseLevel, noviciateManager.showing);
        show_point = new showPoint(showPoint.PointType.chooseLevel);
        addChild(show_point);
        show_point.addEventListener("point_touch", new Listener() {
            @Override
            public void onEvent(Event e) {
                t3.novMgr.setStatus(noviciateManager.type_chooseLevel, noviciateManager.showover);
                removeChild(show_point.getHandle());
                callback_attack();
            }
        });
    }

    @Override
    public void init() {
        choosedID =tt.unlockedLevel;
        if (choosedID > 25) choosedID = 25;
        // Level 25 needs its own case because (25 - 1) / 3 + 1 gives 9, past MaxPageNum. Example:
        // choosedID 7 gives (6 / 3) + 1 = 3. If tt.unlockedLevel is 0, Java's truncating division
        // makes -1 / 3 equal 0, giving page 1.
        if (choosedID >=25) {
            currentPage = MaxPageNum;
        } else {
            currentPage = ((choosedID - 1) / 3 + 1);
        }
        // Positions are set straight to the page here with no slide, so the first frame already
        // shows the right page.
        changePage = false;
        PagePosX= (currentPage - 1) * 53;
        levelPosOffset = (currentPage - 1) * 480;
        // Must run before the first paint or touch, because both read the level arrays.
        initLevel();


        // Disabled for locked levels through refreshInfo, and shows attackDisable in that state.
        attackBtn=new StateButton(336.936f,756.60486f,t3.image("attackOn")) {
            @Override
            public void state_change(int handle) {
                callback_attack();
            }
        };
        attackBtn.disableIm = t3.image("attackDisable");
        attackBtn.setDownImage(t3.image("attackUp"));
        addChild(attackBtn);

        backBtn=new StateButton(70.056f,798.6384f,t3.image("backOn")) {
            @Override
            public void state_change(int handle) {
                // Leaves for the scene named shangdian.
                gotoScene("shangdian",true);
            }
        };
        backBtn.setDownImage(t3.image("backUp"));
        addChild(backBtn);

        // Same effect as a rightward swipe: it selects the first level of the new page, e.g.
        // moving to page 3 selects level 7.
        leftBtn = new StateButton(60.048004f,603.81604f,t3.image("arrowLeft")) {
            @Override
            public void state_change(int handle) {
                if (currentPage > 1) {
                    currentPage--;
                    changePage = true;
                    choosedID = (currentPage - 1)*3 + 1;
                    refreshInfo();
                }
            }
        };
        addChild(leftBtn);

        // Moving from page 7 to page 8 selects level 22, the first of the four levels on that
        // page.
        rightBtn = new StateButton(447.02402f,603.81604f,t3.image("arrowRight")) {
            @Override
            public void state_change(int handle) {
                if (currentPage < MaxPageNum) {
                    currentPage++;
                    changePage = true;
                    choosedID = (currentPage - 1) * 3 + 1;
                    refreshInfo();
                }
            }
        };
        addChild(rightBtn);
        // Comes after the buttons are built because refreshInfo needs attackBtn.
        refreshInfo();
    }

    /**
     * Re-selects on each entry, independent of init; the early refreshInfo call relies on init
     * having already created attackBtn.
     */
    @Override
    public void enter() {
        tt.inChooseLevel = true;
        choosedID =tt.unlockedLevel;
        if (choosedID > 25) choosedID = 25;
        refreshInfo();
        if (choosedID >=25){
            currentPage = MaxPageNum;
        } else {
            currentPage = ((choosedID-1) / 3+1);
        }
        // Set to true so upDate slides from wherever PagePosX was left to the new page. If it is
        // already there, the else branch in upDate moves it 5 px and snaps it back in a single
        // frame.
        changePage = true;

        // The tutorial pointer is shown only when the tutorial manager allows it for this screen.
        if(t3.novMgr.canShow(noviciateManager.type_chooseLevel)){
            showPointChooseLevel();
        }
    }

    @Override
    public void exit() {
        tt.inChooseLevel = false;
        // Records this scene's name in tt.lastSceneName on the way out.
        tt.lastSceneName = getName();
    }

    @Override
    public void pause() {
        t3.gameAudio.pauseSound("menuMusic");
    }

    @Override
    public void resume() {
        t3.gameAudio.playSound("menuMusic");
    }

    @Override
    public void paint(Graphics g) {
        // The background moves left by PagePosX, only 53 px per page, so it scrolls much more
        // slowly than the level row.
        g.drawImagef(im_levelBg, 0 - PagePosX, 0, 0.0f, 0.0f, 1f, 1f, 0f, -1);
        g.drawImagef(im_levelTop, 240.19202f, 24.686401f, 0.5f, 0.5f, 1f, 1f, 0, -1);
        g.drawImagef(im_levelBottom, 240.19202f, 772.6176f, 0.5f, 0.5f, 1f, 1f, 0, -1);

        for (int i = 0; i < 25; i++) {
            float pageOffset ;
            // the last level shares the page of the three before it
            if (i == 24) {
                pageOffset = (i / 3-1) * 480 - levelPosOffset;
            } else {
                // Levels on the current page get an offset of 0 and others sit 480 px per page
                // away. Example: on page 2 (levelPosOffset 480), level 7 (i = 6) gets 2 * 480 -
                // 480 = 480, one screen to the right.
                pageOffset = i / 3 * 480 - levelPosOffset;
            }
            float showX = posLevelX[i] + pageOffset;
            float showY = posLevelY[i];
            g.drawImagef(imLevel[i], showX, showY, 0.0f, 0.0f, 1f, 1f, 0.0f, -1);
            // The lock sits at the level's centre shifted by offsetChoosedX, and 50 px below the
            // centre.
            if (i>=tt.unlockedLevel) {
                g.drawImagef(im_levelLock, offsetChoosedX[i]+showX + imLevel[i].width() / 2f, imLevel[i].height() / 2f + showY + 50f, 0.5f, 0.5f, 1, 1, 0.0f, -1);
            }
            // The ring is centred on the level plus its offsets, scaled per level and rotated by
            // angChoosed.
            if (choosedID == i + 1) {
                float choosed_x=offsetChoosedX[i]+showX + imLevel[i].width() / 2f;
                float choosed_y=offsetChoosedY[i]+showY + imLevel[i].height() / 2f;
                g.drawImagef(im_levelchoose, choosed_x, choosed_y, 0.5f, 0.5f, scaleChoosed[i], scaleChoosed[i], angChoosed, -1);
            }
        }

        g.drawImagef(im_levelInfoBg, 246.86401f, 214.83841f, 0.5f, 0.5f, 1f, 1f, 0, -1);
        // Falls back to the first name image when choosedID is 0 or less, so the index never goes
        // negative.
        if(choosedID <= 0) {
            g.drawImagef(im_levelName[0], 385.6416f, 140.7792f, 0.5f, 0.5f, 1f, 1f, 0, -1);
        } else {
            g.drawImagef(im_levelName[choosedID-1], 385.6416f, 140.7792f, 0.5f, 0.5f, 1f, 1f, 0, -1);
        }

        // An x anchor of 0 pins each bar's left edge at 276.22, so scale1 to scale3 stretch the
        // bars to the right.
        g.drawImagef(im_levelValue, 276.22083f, 240.8592f, 0f, 0.5f, scale1, 1f, 0, -1);
        g.drawImagef(im_levelValue, 276.22083f, 260.208f, 0f, 0.5f, scale2, 1f, 0, -1);
        g.drawImagef(im_levelValue, 276.22083f, 279.55682f, 0f, 0.5f, scale3, 1f, 0, -1);

        String desc = null;
        // Each level from 1 to 25 draws its boss image at 0.45 scale with its own description
        // text; any other id leaves desc null, so no text is drawn.
        switch (choosedID){
            case 1:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f, 0.5f,0.45f, 0.45f, 0, -1);
                desc = "哭泣吧，战栗吧，恐惧吧，噩梦来临！！";
                break;
            case 2:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f, 0.5f,0.45f, 0.45f, 0, -1);
                desc = "我要捏碎你的头颅！吞噬你那卑微的灵魂！";
                break;
            case 3:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f, 0.5f,0.45f, 0.45f, 0, -1);
                desc = "我就是为了杀戮而存在，我是杀戮之王！";
                break;
            case 4:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "神说，短视者必将堕落！愚昧者终归虚无！";
                break;
            case 5:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f, 0.5f,0.45f,0.45f, 0, -1);
                desc = "战栗吧，凡人，黑暗降临的时刻到来了！";
                break;
            case 6:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f, 0.5f,0.45f,0.45f, 0, -1);
                desc = "真的那么渴求一死吗？我很乐意成全你们。";
                break;
            case 7:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f,0.5f,0.45f,0.45f, 0, -1);
                desc = "我要没收你的生命！终止你的呼吸吧。";
                break;
            case 8:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f,0.5f, 0.5f,0.45f, 0.45f, 0, -1);
                desc = "能量，力量！欢迎来到虚无！";
                break;
            case 9:
                g.drawImagef(im_boss[choosedID-1],142.7808f, 211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "真遗憾你们已经没有人可以阻止我了！";
                break;
            case 10:
                g.drawImagef(im_boss[choosedID-1], 142.7808f, 211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "邪恶是这个宇宙最崇高的道德！";
                break;
            case 11:
                g.drawImagef(im_boss[choosedID-1], 142.7808f, 211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "闭上双眼，长眠吧. 死亡降临到你的头上。";
                break;
            case 12:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f,0.45f, 0.45f, 0, -1);
                desc = "可笑的凡人，在烈焰之子面前灰飞烟灭吧！";
                break;
            case 13:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "跑吧，懦夫，为你低贱的生命求饶吧！";
                break;
            case 14:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f,0.45f, 0.45f, 0, -1);
                desc = "我存在的唯一目的，就是毁灭！";
                break;
            case 15:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "世间的一切种族终将灭绝，这是迟早的事情。";
                break;
            case 16:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f,0.45f, 0.45f, 0, -1);
                desc = "我会把你送上绝路，来吧，品尝毒蝎的愤怒吧！";
                break;
            case 17:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "死亡是唯一的解脱方式！";
                break;
            case 18:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "沙漠，扬起你的沙砾，遮蔽太阳的光芒吧！";
                break;
            case 19:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "尘归尘，土归土...";
                break;
            case 20:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "笼罩在我羽翼之下的，唯有黑暗与死亡！";
                break;
            case 21:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "我就知道，总有一天，猎人会变成....猎物!";
                break;
            case 22:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "阴影将随我们成长，混乱将籍四处播散！";
                break;
            case 23:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "来到这，是你们犯下的最愚蠢的错误！";
                break;
            case 24:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "让恐惧与迷茫开始演奏吧!";
                break;
            case 25:
                g.drawImagef(im_boss[choosedID-1],142.7808f,211.50241f, 0.5f, 0.5f, 0.45f, 0.45f, 0, -1);
                desc = "朋友，欢迎参加这场火焰的盛宴，狂欢至死吧！";
                break;
        }
        if (desc != null) {
            g.drawText(desc,230.184f,173.472f,220,56,20,0xff44f8ff);
        }
    }

    @Override
    public void upDate() {
        angChoosed+=1;
        if(changePage){
            // The background moves 53 px per page while the levels move 480, so the levels follow
            // the background in that ratio and both are set to exact values once the background
            // arrives. Example, page 1 to 2: after 11 frames PagePosX is 55; both are then set to
            // 53 and 480.
            int targetPos = (currentPage - 1)* 53;
            if(PagePosX < targetPos) {
                PagePosX += 5;
                levelPosOffset = PagePosX * 480 / 53;
                if(PagePosX >= targetPos){
                    PagePosX = targetPos;
                    levelPosOffset = (currentPage -1) * 480;
                    changePage = false;
                }
            } else {
                // Also taken when PagePosX already equals the target. Going back from page 2 to
                // page 1, PagePosX steps 53, 48 ... 3, -2 and is then snapped to 0. In between,
                // the integer division gives, for example, 25 * 480 / 53 = 226.
                PagePosX -= 5;
                levelPosOffset = PagePosX * 480 / 53;
                if(PagePosX <= targetPos){
                    PagePosX = targetPos;
                    levelPosOffset = (currentPage -1) * 480;
                    changePage = false;
                }
            }
        }
    }


    @Override
    public void action_end(int id) {

    }


    @Override
    public boolean OnTouchPressed(int id, float x, float y) {
        // Only presses above y 691.2 are stored; a press at or below it leaves touchX and touchY
        // from the previous press, and the release still compares against those values.
        if(y < 691.21924f)
        {
            touchX = x; touchY = y;
            return true;
        }
        return false;
    }

    @Override
    public boolean OnTouchMoved(int id, float x, float y) {

        return false;
    }

    @Override
    public boolean OnTouchReleased(int id, float x, float y) {
        // A horizontal movement of at most 100 px counts as a tap; anything larger counts as a
        // swipe.
        int dis = (int)(x - touchX);
        if(Math.abs(dis) <= 100) {
            // The hit test uses the unshifted corners because, once a slide has settled, paint
            // draws the current page's levels with a page offset of 0; on page 8, level 25 also
            // gets (7 * 480) - (7 * 480) = 0. It therefore covers indices (page - 1) * 3 onward:
            // three of them, or four on page 8.
            int start_id = (currentPage -1)*3;
            int testNum = 3;
            if(currentPage == MaxPageNum) {
                testNum = 4;
            }
            for (int i = 0; i < testNum; i++) {
                int test_id = start_id + i;
                if(test_id <= 24) {
                    // Both the press and the release must fall inside the same level's bounding
                    // box, so a drag that leaves the box selects nothing.
                    if (touchX > posLevelX[test_id] && x > posLevelX[test_id] && touchX < (posLevelX[test_id] + imLevel[test_id].width()) && x < (posLevelX[test_id] + imLevel[test_id].width())) {
                        if (touchY > posLevelY[test_id] && y > posLevelY[test_id] && touchY < (posLevelY[test_id] + imLevel[test_id].height()) && y < (posLevelY[test_id] + imLevel[test_id].height())) {
                            choosedID = test_id + 1;
                            refreshInfo();
                            // Stops at the first level hit; selecting a locked level still moves
                            // the ring, and refreshInfo disables attack for it.
                            return false;
                        }
                    }
                }
            }
        } else {
            // Dragging left (x < touchX) moves to the next page and dragging right moves to the
            // previous one. Example: pressing at x 400 and releasing at x 250 gives dis -150,
            // which turns to the next page and selects its first level.
            if (x < touchX && currentPage < MaxPageNum) {
                currentPage++;
                changePage = true;
                choosedID = (currentPage - 1)* 3 + 1;
                refreshInfo();
            } else if (x > touchX && currentPage > 1) {
                currentPage--;
                changePage = true;
                choosedID = (currentPage - 1)* 3 + 1;
                refreshInfo();
            }
        }

        return false;
    }

    @Override
    public boolean KeyPressed(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public boolean KeyReleased(int keyCode, KeyEvent event) {

        return false;
    }

}
