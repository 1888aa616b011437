/*
 * A touchable window that shows an up image, or a down image while pressed if one is given, and
 * reacts to a single touch. Pressing sets down and plays the down action and sound. Releasing
 * strictly inside the bounds sets found, and the next upDate then calls down with this window's
 * handle, which subclasses override to respond. Touch coordinates are compared against 0..width
 * and 0..height, so they are local to the button.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

public class Button extends Window {
	
	/**
	 * Action ids; -1 means no action is played.
	 */
	private int action_down;
	private int action_up;
	public boolean down;
	public boolean move;
	private boolean found;
	/**
	 * Sound names; an empty string means no sound is played.
	 */
	private String downSfx;
	private String upSfx;
	
	/**
	 * When true, moves outside the bounds are still claimed while the button is pressed.
	 */
	boolean intercept;
	
	public Image im;
	public Image downIm;
	
	public Button( float _x, float _y, float _width, float _height, Image _im ) {
		// Anchored at its centre, so the given position is the button's centre.
		setAnchor( _width/2, _height/2 );
		setPosition( _x, _y );
		setMaxTouchCount(1);
		setSize( _width, _height );
		
		im = _im;
		downIm = null;
		init();
	}
	
	public Button( float _x, float _y, Image _im ) {
		setAnchor( _im.width()/2, _im.height()/2 );
		setPosition( _x, _y );
		setMaxTouchCount(1);
		setSize( _im.width(), _im.height() );
		
		im = _im;
		downIm = null;
		init();
	}
	
	public Button( float _x, float _y, Image _up, Image _down ) {
		setAnchor( _up.width()/2, _up.height()/2 );
		setPosition( _x, _y );
		setMaxTouchCount(1);
		setSize( _up.width(), _up.height() );
		im = _up;
		downIm = _down;
		
		// initialize
		action_down = ControlAction.button_down_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		
		intercept = false;
		
		// init() resets every field set above to the same defaults, so the setters take effect
		// only when called after construction.
		init();
	}
	
	/**
	 * Sets a fractional centre anchor but no size or image; those are left for the caller to set.
	 */
	protected Button(){
		setAnchorf( 0.5f, 0.5f );
		setMaxTouchCount(1);
		//initialize 
		action_down = ControlAction.button_down_action;
		action_up = ControlAction.button_up_action;
		
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;

		intercept = false;
		init();
	}

	@Override
	public void paint( Graphics g ) {
		if( downIm!=null && down)
			g.drawImagef( downIm, width()/2, height()/2, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1 );
		else
			g.drawImagef( im, width()/2, height()/2, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1 );
	}
	
	@Override
	public void action_end( int id ) {
		
	}
	
	@Override
	public void this_event( int d_event ) {
		
	}
	
	@Override
	public void father_event( int d_event ) {
	
	}
	
	@Override
	public void child_event( int d_event, int windowHandle ) {
	
	}
	
	@Override
	public void upDate() {
		if( found ) {
			// The click is reported here, one update after the release, rather than inside the
			// touch handler.
			down( this.d_handle );
			found = false;
		}
	}
	
	@Override
	public boolean OnTouchPressed( int id, float x, float y ) {
		down = true;
		if( action_down != -1 )
			play_action( action_down, 1.0f );
		if( !"".equals(downSfx) )
			t3.gameAudio.playSfx(downSfx);
		// Returning true claims the touch for this button.
		return true;
	}
	
	@Override
	public boolean OnTouchMoved( int id, float x, float y ) {
		isPlayAction();
		// Edges count as outside: an x of 0 or of width fails the test.
		if(
			down
				&&
			(
				( x>0 && x<width() && y>0 && y<height() )
					||
				intercept
			)
		) {
			this.move = true;
			return true;
		}else
			return false;
	}
	
	@Override
	public boolean OnTouchReleased( int id, float x, float y ) {
		if( down ){
			if( down ) {
				if( x>0 && x<width() && y>0 && y<height() ) {
					found = true;
					if( !"".equals(upSfx) ){
						t3.gameAudio.playSfx(upSfx);
					}
				}
				// The up action plays on any release after a press, inside or not; only the sound
				// and the click need an inside release.
				if( action_up != -1 )
				play_action( action_up, 1.0f );
			}
			down = false;
			move = false;
			return true;
		}else{
			// A release without a prior press is not claimed.
			return false;
		}
	}
	
	@Override
	public boolean KeyPressed( int keyCode, KeyEvent event ) {
		return false;
		
	}
	
	@Override
	public boolean KeyReleased( int keyCode, KeyEvent event ) {
		return false;
	
	}
	
	public void init() {
		action_down = ControlAction.button_down_action;
		action_up = ControlAction.button_up_action;
	
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		
		intercept = false;
	}
	
	/**
	 * Called once per click with this button's handle; it is empty here so subclasses can override
	 * it.
	 */
	public void down( int windowHandle ) {
		
	}
	
	public void setDownAction( int actionId ) {
		this.action_down = actionId;
	}
	
	public void setUpAction( int actionId ) {
		this.action_up = actionId;
	}
	
	public void setMoveAction( int actionId ) {
	
	}
	
	public void setDownSfx( String sfx ) {
		this.downSfx = sfx;
	}
	
	public void setUpSfx( String sfx ) {
		this.upSfx = sfx;
	}
	
	public void intercept( boolean bool ) {
		intercept = bool;
	}
}
