/*
 * One fading text prompt, drawn centred in a 480-wide band at posY until its timer runs out.
 */
package com.t3.t3opengl;

import android.text.Layout;

import com.t3.t3window.Graphics;

public class promptSet {
	public boolean isDestroy = false;
	
	private String desc;
	
	private float showTimer = 0;
	private float posY = 250f;
	
	private Colour color;
	
	public promptSet( String _desc, int _color ){
		isDestroy = false;
		showTimer = 0;
		posY = 250f;
		desc = _desc;
		color = new Colour(_color);
	}
	
	public void paint( Graphics g ){
		g.drawText(desc, 0, posY, 480, 100, 20.0f, color.d_argb, Layout.Alignment.ALIGN_CENTER );
	}
	
	public void upDate(){
		// The timer grows by lastTime() times 0.001; between 1 and 2 the alpha argument falls from
		// 1 to 0, e.g. 1.5 gives 0.5, and at 2 the prompt is marked for removal.
		showTimer += MainGame.lastTime()*0.001f;
		if( showTimer >= 1 ){
			color.setAlpha( 2.0f - showTimer );
			isDestroy = ( showTimer >= 2 );
		}
	}
	
	public void setOffsetY( float _y ){
		posY += _y;
	}
}
