/*
 * A boss death effect. It draws the boss image and up to 9 barrel images at offsets from the boss
 * center, counts updates, blinks after 150 and flags itself for destruction after 220. The caller
 * fills the public image and offset arrays before painting, and cleanup drops the images.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

public class BossDieEffect extends effectBase {
    private int   time;
    public Image  imgBoss;
    public static final int MAX_NUM_BARRELS = 9;
    public Image[] imgBarrel = new Image[MAX_NUM_BARRELS];

    public float[] barrelOffsetX = new float[MAX_NUM_BARRELS];
    public float[] barrelOffsetY = new float[MAX_NUM_BARRELS];

    @Override
    public void init( float x, float y ) {
        super.init( x, y );
        time = 0;
    }

    @Override
    public void paint( Graphics g ) {
        // 超过150帧后闪烁显示
        if( time > 150 ) {
            // For time%20 from 0 to 5 the draw is skipped, so the boss is hidden 6 of every 20
            // updates.
            if( time % 20 <= 5 )
                return;
        }
        g.drawImagef( imgBoss, _x, _y, 0.5f, 0.5f, 1f, 1f, 0, -1 );
        for( int i = 0; i < MAX_NUM_BARRELS; i++ ) {
            // Barrels must be packed from index 0, because the first null ends the drawing.
            if( imgBarrel[i] == null )
                break;
            // The y scale of -1 draws each barrel flipped vertically.
            g.drawImagef( imgBarrel[i], _x + barrelOffsetX[i], _y + barrelOffsetY[i], 0.5f, 0.5f, 1f, -1f, 0,
                    -1 );
        }
    }

    @Override
    public void update() {
        time++;
        if( time > 220 ) {
            isDestroy = true;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();

        imgBoss = null;
        for( int i = 0; i < MAX_NUM_BARRELS; i++ ) {
            imgBarrel[i] = null;
        }
    }

}
