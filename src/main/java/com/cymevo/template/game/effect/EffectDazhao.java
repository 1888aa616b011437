/*
 * Two special-move visuals share this effect, chosen by the public type field (BOMB or SHIELD),
 * which is set before init. The constructor loads the images and allocates fixed pools of 24 fire
 * bullets and 45 birds once. init resets per-use state, update advances that state, and paint
 * reads it, except that paint advances the laser frame itself. Every update, for either type,
 * shakes the game and clears all npc bullets. The bomb runs as phases in bombFrameStep: it plays
 * 25 frames, then grows and fades while bullets and birds fly out, then waits until all birds are
 * off screen. The shield grows, spins and fades for 20 updates.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.npcBullet.npcBulletManager;

/**大招特效：炸弹与护盾*/
public class EffectDazhao extends effectBase {
    public int      type;
    public static final int BOMB   = 1;
    public static final int SHIELD = 2;

    //爆炸
    private float     bombFrameIndex;
    /**
     * Phase 0 plays the bomb frames, 1 grows and fades it, 2 waits for the birds to leave.
     */
    private int       bombFrameStep;
    private int       alpha;
    private int       frameCount;
    private float     scale;
    private float     rotation;
    private float     bombScale;
    private boolean   bombBtCreate1;
    /**
     * The number of birds spawned so far, from 0 to 45, which is also how many bt2_ entries are
     * live.
     */
    private int       bombBtCreate2;
    /**
     * 0 means the laser has not started, 1 that it is spinning and drawn, 2 that it is finished.
     */
    private int       bombLineCreate;
    private float     bombLineFrame;
    private float     bombLineRotate;
    private Colour    colBomb;
    /**
     * The number of spawned birds outside the 480x864 box, recounted from zero on every bomb
     * update.
     */
    private int bt2_MoveOverCount;

    private Image[]   imgBomb = new Image[25];
    private Image     imgBt1;
    private Image     imgBt2;
    private Image[]   imgBombLine;
    private Image     imgShield;

    private float[]   bt1_x;
    private float[]   bt1_y;
    private float[]   bt1_vx;
    private float[]   bt1_vy;
    private int[]     bt1_angle;
    private float[]   bt2_x;
    private float[]   bt2_y;
    private float[]   bt2_vx;
    private float[]   bt2_vy;
    private float[]   bt2_angle;
    private float bt2_createTimer;

    public EffectDazhao() {
        for( int i = 0; i < 25; i++ ) {
            imgBomb[i] = t3.image( "bombEffect_" + i );
        }

        imgBt1 = t3.image( "player1MainBt_LvUp" );
        imgBt2 = t3.image( "DZ_FH_bird" );
        imgBombLine = new Image[4];
        imgBombLine[0] = t3.image( "LJ_BT_JiGuang1" );
        imgBombLine[1] = t3.image( "LJ_BT_JiGuang2" );
        imgBombLine[2] = t3.image( "LJ_BT_JiGuang3" );
        imgBombLine[3] = t3.image( "LJ_BT_JiGuang4" );
        imgShield = t3.image( "shieldEffect" );
        bt1_x = new float[24];
        bt1_y = new float[24];
        bt1_vx = new float[24];
        bt1_vy = new float[24];
        bt1_angle = new int[24];
        bt2_x = new float[45];
        bt2_y = new float[45];
        bt2_vx = new float[45];
        bt2_vy = new float[45];
        bt2_angle = new float[45];

    }

    @Override
    public void init( float x, float y ) {
        super.init( x, y );
        scale = 1f;
        alpha = 0xff;
        frameCount = 20;
        rotation = 0;

        bombFrameIndex = 0;
        bombFrameStep = 0;
        bombScale = 1.5f;
        for( int i = 0; i < 24; i++ ) {
            bt1_x[i] = x;
            bt1_y[i] = y;
            // Step 0.26 rad over 24 bullets spans 6.24 rad, just short of a full circle, giving
            // unit direction vectors.
            bt1_vx[i] = (float)Math.sin( i * 0.26 );
            bt1_vy[i] = (float)Math.cos( i * 0.26 );
            // 57.2957801819 turns radians into degrees and +90 adds a quarter turn; e.g. i=0 gives
            // vx 0, vy 1, atan2 90°, so the sprite angle is 180.
            bt1_angle[i] = (int)( Math.atan2( bt1_vy[i], bt1_vx[i] ) * 57.2957801819f ) + 90;
        }
        bombBtCreate1 = false;
        bombLineCreate = 0;
        bombLineRotate = 0f;
        bombLineFrame = 0;
        // A fresh Colour on each init, because phase 1 lowers its alpha.
        colBomb = new Colour( 255, 255, 255, 255 );
        bombBtCreate2 = 0;
        bt2_createTimer = 0f;
        bt2_MoveOverCount = 0;//移动到屏幕外的飞行物数量的统计
    }

    @Override
    public void paint( Graphics g ) {
        //爆炸
        if( type == BOMB ) {
            // bombFrameIndex is a float truncated to an index; phase 0 caps it at 24, the last of
            // the 25 images.
            g.drawImagef( imgBomb[(int)bombFrameIndex], _x, _y, 0.5f, 0.5f, bombScale, bombScale, 0,
                    colBomb.d_argb );

            if( bombLineCreate == 1 ) {//放Laser
                // The laser frame advances here in paint, so its rate follows how often paint
                // runs.
                bombLineFrame += MainGame.lastTime() * 0.02f;
                if( bombLineFrame >= 4 ) {
                    bombLineFrame = 0;
                }
                // Four beams 90 degrees apart, pivoted at the top middle so they reach out from
                // the center and are stretched 1.5 in y, all turned by bombLineRotate.
                g.drawImagef( imgBombLine[(int)bombLineFrame], _x, _y, 0.5f, 0f, 1f, 1.5f, 0 - bombLineRotate,
                        -1 );
                g.drawImagef( imgBombLine[(int)bombLineFrame], _x, _y, 0.5f, 0f, 1f, 1.5f, 90 - bombLineRotate,
                        -1 );
                g.drawImagef( imgBombLine[(int)bombLineFrame], _x, _y, 0.5f, 0f, 1f, 1.5f, 180 - bombLineRotate,
                        -1 );
                g.drawImagef( imgBombLine[(int)bombLineFrame], _x, _y, 0.5f, 0f, 1f, 1.5f, 270 - bombLineRotate,
                        -1 );
            }

            //发射fireBt
            if( bombBtCreate1 == true ) {
                for( int i = 0; i < 24; i++ ) {
                    g.drawImagef( imgBt1, bt1_x[i], bt1_y[i], 0.5f, 0.5f, 1f, 1f, bt1_angle[i], -1 );
                }
            }
            //放Bird
            if( bombBtCreate2 > 0 ) {
                // Only the birds spawned so far are drawn.
                for( int i = 0; i < bombBtCreate2; i++ ) {
                    g.drawImagef( imgBt2, bt2_x[i], bt2_y[i], 0.5f, 0.5f, 0.5f, 0.5f, bt2_angle[i], -1 );
                }
            }
        } else if( type == SHIELD ) {//护盾
            // The alpha goes in the top byte over white, e.g. alpha 0x80 gives 0x80ffffff.
            g.drawImagef( imgShield, _x, _y, 0.5f, 0.5f, scale, scale, rotation, 0xffffff | alpha << 24 );
        }
    }

    @Override
    public void update() {
        // This runs every update for both types, not only once.
        Game.getInstance().startShake( 6 );
        npcBulletManager.clear();

        if( type == BOMB ) {
            bt2_MoveOverCount = 0;
            // Birds are moved and counted in the same pass, so the count reflects positions after
            // this update's move.
            for( int i = 0; i < bombBtCreate2; i++ ) {//判断发射出去的飞行物是不是全部移动到了屏幕外
                bt2_x[i] += bt2_vx[i] * 0.9f * MainGame.lastTime();
                bt2_y[i] += bt2_vy[i] * 0.9f * MainGame.lastTime();
                if( bt2_x[i] < 0||bt2_x[i] > 480||bt2_y[i] < 0||bt2_y[i] > 864 ) {
                    bt2_MoveOverCount++;
                }
            }
            switch( bombFrameStep ) {
            case 0://frame1
                // At 0.018 per unit of lastTime(), frame 18 comes after 1000 units and 25 after
                // about 1389.
                bombFrameIndex += MainGame.lastTime() * 0.018f;
                // The laser starts once the animation reaches frame 18 and is started only once.
                if( bombFrameIndex >= 18 ) {
                    if( bombLineCreate == 0 ) {
                        bombLineCreate++;
                    }
                }
                if( bombFrameIndex >= 25 ) {
                    bombFrameIndex = 24;
                    bombFrameStep++;
                }
                break;

            case 1://frame2    
                bombScale += MainGame.lastTime() * 0.016f;//变大
                // The fade factor falls as scale grows: 1.5 gives 0.833, 4.5 gives 0.5, and at 9
                // it is 0, when the phase also advances.
                float tmp_alpha = ( 9f - bombScale ) / 9f;//减小 
                if( tmp_alpha > 1f )
                    tmp_alpha = 1f;
                if( tmp_alpha < 0f )
                    tmp_alpha = 0f;
                colBomb.setAlpha( tmp_alpha );
                if( bombScale > 9 ) {
                    bombFrameStep++;
                }
                // Fire bullets, and with them bird spawning, begin on the first phase 1 update.
                if( bombBtCreate1 == false ) {
                    bombBtCreate1 = true;
                }
                break;
            case 2://飞行物全部都移动出屏后  把该特效清除
                // Birds keep a constant straight heading out from the center, so once outside the
                // box they stay out and the count can only reach 45 when every bird has left.
                if( bombBtCreate2 == 45 && bt2_MoveOverCount == 45 ) {
                    isDestroy = true;
                }
                break;
            default:
                break;
            }

            if( bombLineCreate == 1 ) {//放Laser
                // At 0.25 per unit of lastTime(), the laser turns through 270 degrees in about
                // 1080 units and then stops drawing.
                bombLineRotate += MainGame.lastTime() * 0.25f;
                if( bombLineRotate > 270 ) {
                    bombLineCreate++;
                }
            }

            if( bombBtCreate1 == true ) {//创建fireBt
                for( int i = 0; i < 24; i++ ) {
                    bt1_x[i] += bt1_vx[i] * 0.7f * MainGame.lastTime();
                    bt1_y[i] += bt1_vy[i] * 0.7f * MainGame.lastTime();
                }
                //创建Bird2，每帧最多两个
                float tmpAngle = 0;
                // Two identical spawn blocks allow up to two birds per update, so all 45 take 23
                // updates.
                if( bombBtCreate2 < 45 ) {
                    // A random heading from 0 to 6.28 rad, almost a full circle.
                    tmpAngle = (float)( Math.random() * 6.28 );
                    bt2_x[bombBtCreate2] = _x;
                    bt2_y[bombBtCreate2] = _y;
                    bt2_vx[bombBtCreate2] = (float)Math.sin( tmpAngle );
                    bt2_vy[bombBtCreate2] = (float)Math.cos( tmpAngle );
                    // bt2_angle is a float array, but the int cast drops the fractional degrees.
                    bt2_angle[bombBtCreate2] = (int)( Math.atan2( bt2_vy[bombBtCreate2],
                            bt2_vx[bombBtCreate2] ) * 57.2957801819f ) + 90;
                    bombBtCreate2++;
                }

                if( bombBtCreate2 < 45 ) {
                    tmpAngle = (float)( Math.random() * 6.28 );
                    bt2_x[bombBtCreate2] = _x;
                    bt2_y[bombBtCreate2] = _y;
                    bt2_vx[bombBtCreate2] = (float)Math.sin( tmpAngle );
                    bt2_vy[bombBtCreate2] = (float)Math.cos( tmpAngle );
                    bt2_angle[bombBtCreate2] = (int)( Math.atan2( bt2_vy[bombBtCreate2],
                            bt2_vx[bombBtCreate2] ) * 57.2957801819f ) + 90;
                    bombBtCreate2++;
                }
            }

        } else if( type == SHIELD ) {
            // Over 20 updates scale grows from 1 to 7 and alpha falls from 255 to 15, so neither
            // clamp below is reached within that span.
            scale += 0.3;
            alpha -= 12;
            rotation += 2;
            if( alpha < 0 ) {
                alpha = 0;
            } else if( alpha > 0xff ) {
                alpha = 0xff;
            }
            // The pre-decrement from 20 flags destruction on the 20th update.
            if( --frameCount == 0 ) {
                isDestroy = true;
            }
        }
    }

}
