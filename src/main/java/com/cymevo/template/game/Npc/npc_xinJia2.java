/*
 * A coin-carrying enemy that moves in the direction of increasing y at speed 7 until its y reaches
 * 533.75, then turns 3 degrees per update while slowing, so it sweeps into a curve. The
 * constructor picks the sprite from type_ and derives the first velocity from angle. update moves
 * by the velocity from the previous update before recomputing it, so each turn shows up in the
 * motion one update later.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.GameConst;

public class npc_xinJia2 extends NpcBase {
    private float     type_;
    private float     angle;
    private float     speed;
    private float     vy;
    private float     vx;

    public npc_xinJia2( float x, float y,float _type ) {
        coinCount = 1;
        coinValue = 2;
        hp = 1;
        _x = x;
        _y = y;
        type_ = _type;
        angle = 0;
        if( type_ == 0 ) {
            im = t3.image( "npc_coin" );
        } else if( type_ == 1 ) {
            im = t3.image( "npc_coin_3" );
        } else if( type_ == 2 ) {
            im = t3.image( "npc_coin_4" );
        }
        speed = 7.0f;
        // With angle 0, cos gives 1 and sin gives 0, so vy = 7 and vx = 0, which is straight along
        // increasing y.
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

        if( _y >= 533.75f ) {//到达该高度后开始旋转转向
            angle += 3;
            // Speed scales with how far the angle is from 90: at angle 30 it is 7*60/90 ≈ 4.67, at
            // 90 it is 0, and past 90 it rises again, e.g. 120 gives ≈ 2.33.
            speed = 7f * ( Math.abs( 90 - Math.abs( angle ) ) / 90f );//转角越接近90度，速度越小
        }
        super.update();
    }

}
