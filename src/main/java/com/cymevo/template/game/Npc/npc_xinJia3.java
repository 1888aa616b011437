/*
 * A coin-carrying enemy that starts at angle 180 and so moves toward decreasing y at speed 7. Once
 * its y is at or below 427 it turns 1 degree per update and loses speed with frame time until it
 * reaches about 5. As in the sibling coins, update moves with the old velocity and then rebuilds
 * vx and vy from angle and speed.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npc_xinJia3 extends NpcBase {
    private float     type_;
    private float     angle;
    private float     speed;
    private float     vy;
    private float     vx;

    public npc_xinJia3( float x, float y,float _type ) {
        coinCount = 1;
        coinValue = 2;
        hp = 1;
        _x = x;
        _y = y;
        type_ = _type;
        angle = 180;
        if( type_ == 0 ) {
            im = t3.image( "npc_coin" );
        } else if( type_ == 1 ) {
            im = t3.image( "npc_coin_3" );
        } else if( type_ == 2 ) {
            im = t3.image( "npc_coin_4" );
        }
        speed = 7.0f;
        // cos(180°) is -1, so vy = -7, and vx is only a rounding-sized value near 0.
        vy = (float)Math.cos( T3Math.DegToRad( angle ) ) * speed;
        vx = -(float)Math.sin( T3Math.DegToRad( angle ) ) * speed;
        imHeight = im.getHeight();
        imWidth = im.getWidth();
        bigOrSmall = 2;
    }

    @Override
    public void paint( Graphics g ) {
        g.drawImagef( im, _x, _y, 0.5f, 0.5f, 1f, 1f, angle, -1 );
    }

    @Override
    public void update() {
        _x += GameConst.scalePosX( vx );
        _y += GameConst.scalePosY( vy );
        vy = (float)Math.cos( T3Math.DegToRad( angle ) ) * speed;
        vx = -(float)Math.sin( T3Math.DegToRad( angle ) ) * speed;

        // As angle grows from 180 toward 270, -sin grows from 0 to 1 and cos from -1 to 0, so the
        // motion swings toward increasing x. An enemy created at or above this line turns from its
        // first update.
        if( _y <= 427 ) {
            angle += 1;
            float maxSpeed = 5f;
            if( speed >= maxSpeed ) {
                // The check comes before the subtraction, so speed can end a little under 5: with
                // a lastTime() of 16 it drops 0.16 per update, from 7 to 5.08 after 12 updates and
                // to 4.92 on the 13th.
                speed -= MainGame.lastTime() * 0.01f;
            }
        }
        super.update();
    }

}
