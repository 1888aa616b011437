/*
 * Scrolls a row or column of child windows: each slot i is centred at i*interval + interval/2
 * minus the scroll offset (cx horizontally, cy vertically). Dragging with the first recorded
 * pointer shifts the offset directly. Releasing turns the gesture into a fling speed with an
 * opposing deceleration, and upDate then integrates that motion each frame through the T3Math
 * helpers until the speed nears zero. If the offset ends past either end, setPos starts a second
 * move back toward that bound. Call setLength before addWindow, because setLength allocates the
 * slot array.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;

public class Slide extends Window {
	
	float cy=0.0f;
	float cx=0.0f;
  float interval=0.0f;
  int direction=DIRECTION_HORIZONTAL;
  int length=0;
  boolean update;
  Window[] win=null;
  /**
   * Base deceleration magnitude; its sign is chosen on release so that it opposes the fling.
   */
  float vi = 0.004f;
  /**
   * Speed threshold under which a fling counts as stopped.
   */
  float error = 0.02f;
  boolean move = false;
  public final static int DIRECTION_HORIZONTAL=0x0;
  public final static int DIRECTION_VERTICAL=0x1;
  int timer_id=t3.timerMgr.request_timer();
  
  boolean record;
  long down_time;
  float down_pos;
  float up_pos;
  float last_pos;
  float speed;
  /**
   * While record is set, only touches with this pointer id move or release the list, and other
   * pointers are ignored.
   */
  int record_id;
  @Override
  public void action_end(int a_id) {

  }

  @Override
  public void paint(Graphics g) {

  }

  @Override
  public void  this_event(int event){
	  
  }
  
	@Override
	public void child_event(int event,int c_handle) {

	}

	@Override
	public void  father_event(int event) {

	}
	
  @Override
  public void upDate() {

    if(move)
    {
      	int time = MainGame.lastTime();
        // A positive deceleration means the list was moving with negative speed, so the move ends
        // once speed has risen to within error of zero; the bound checks here compare cx against
        // the far end, interval*length - width().
        if(temp_vi > 0)
        {
        	if(speed >=-error)
        	{
        		move = false;
        		if(cx  >interval*length - width())
        		{
        			move = true;
        			this
        			.setPos(interval*length - width());
        		}
        	}
        	// Once past the far end, the deceleration is tripled a single time, since after that
        	// it no longer equals vi; for example, 0.004 becomes 0.012.
        	if(cx  >interval*length - width() && temp_vi == vi)
        	{
        		temp_vi = temp_vi*3;
        	}
        }
        else
        {
        	if(speed <=error)
        	{
        		move = false;
        		if(cx < 0)
        		{
        			move = true;
        			this.setPos(0);
        		}
        	}
        	if(cx < 0 && temp_vi == -vi)
        	{
        		temp_vi = temp_vi*3;
        	}
        }
      switch(direction)
      {
      case DIRECTION_HORIZONTAL:
    	  	  cx -= T3Math.getOne_x(speed,time,temp_vi);
        break;
      case DIRECTION_VERTICAL:
    	  	  cy -= T3Math.getOne_x(speed,time,temp_vi);   
        break;
      default:
        break;
      }
    // Speed changes by the deceleration times the value from MainGame.lastTime(); with vi 0.004
    // and a value of 16, speed moves 0.064 toward zero.
    speed = speed + temp_vi*time;
    update = true;
    }

    if(update)
    {
      upDatePos();
      update = false;
    }
  }

  public void upDatePos()
  {
    int i;
    if(win == null)
    {
      return;
    }

    // Empty slots are skipped; for example, with interval 100 and cx 50, slot 2 is centred at 200
    // + 50 - 50 = 200 along the scroll axis and at half the cross size.
    for(i=0;i<win.length;i++)
    {
      if( win[i] == null)
      {
        continue;
      }
      switch(direction)
      {
      case DIRECTION_HORIZONTAL:
        win[i].setPosition(i * interval + interval / 2 -cx, height() / 2);
        break;
      case DIRECTION_VERTICAL:
        win[i].setPosition(width() / 2, i * interval + interval / 2 -cy);        
        break;
      default:
        break;
      }
    }
  }


  public void setInterval(float interval_)
  {
    interval = interval_;
    update = true;
  }


  public void setLength(int num)
  {
    int i;
    length = num;
    // Every slot starts empty, and windows added before this call are no longer referenced by the
    // slot array.
    win = new Window[num];
    for(i=0;i<length;i++)
    {
      win[i] = null;
    }
  }

  public void addWindow(Window w,int pos)
  {
    // A window is placed only into a free, in-range slot and only if it has no parent yet;
    // otherwise the call does nothing.
    if( pos<0 ||pos >= length)
    {
      return;
    }
    if(win[pos] != null)
    {
      return;
    }
    if(w.father() != null)
    {
      return;
    }
    this.addChild(w);
    win[pos] = w;
    win[pos].setAnchorf(0.5f,0.5f);
    switch(direction)
    {
    case DIRECTION_HORIZONTAL:
      win[pos].setPosition( pos * interval + interval / 2 -cx, height() / 2);
      break;
    case DIRECTION_VERTICAL:
      win[pos].setPosition(width() / 2, pos * interval + interval / 2 -cy);
      break;
    }
  }


  float temp_vi;
  public void setPos(float pos)
  {
    float d_cx = cx-pos;
    // Derives a deceleration and a starting speed from the distance to the target, using the
    // T3Math helpers and a fixed 300; it does not set move itself.
    temp_vi = -T3Math.getOne_a(0, d_cx, 300);
    speed = -T3Math.get_vf(0, temp_vi, 300);
  }
  
  @Override
  public boolean OnTouchPressed(int id, float x, float y) {
	if(!record)
	{
		  record = true;
		  record_id = id;
		  down_time = System.currentTimeMillis();
		  if(direction == DIRECTION_HORIZONTAL)
		  {
			  down_pos =x;
			  last_pos = x;
		  }
		  else
		  {
			  down_pos =y;
			  last_pos = y;
		  }
	}
	return true;
  }
  
  @Override
  public boolean OnTouchMoved(int id, float x, float y) {    
	// A move with no recorded press starts the gesture here, so a drag still scrolls when no press
	// was seen.
	if(!record)
	{
		  record = true;
		  record_id = id;
		  down_time = System.currentTimeMillis();
		  if(direction == DIRECTION_HORIZONTAL)
		  {
			  down_pos =x;
			  last_pos = x;
		  }
		  else
		  {
			  down_pos =y;
			  last_pos = y;
		  }
	}
	else
	{
		if(record_id == id)
		{
			  if(direction == DIRECTION_HORIZONTAL)
			  {
				  // Subtracting the pointer delta makes the content follow the finger: dragging
				  // right by 10 lowers cx by 10.
				  cx = cx -(x-last_pos);
				  update = true;
				  last_pos = x;
			  }
			  else
			  {
				  cy = cy -(y-last_pos);
				  update = true;
				  last_pos = y;

			  }
		}
	}
	return true;
  }
  
  @Override
  public boolean OnTouchReleased(int id, float x, float y) {
	  if(!record)
		{
			return true;
		}
	  if(record_id != id)
	  {
		  return true;
	  }
	  if(direction == DIRECTION_HORIZONTAL)
	  {
		  float _s = x-down_pos;
		  // Fling speed is the average over the whole gesture, distance per millisecond from press
		  // to release, counted as at least one millisecond.
		  speed = _s/Math.max(1, System.currentTimeMillis() - down_time);
		  // The deceleration always opposes the fling; for example, a 300 px drag left over 150 ms
		  // gives speed -2 and temp_vi +vi.
		  if(_s > 0)
		  {
			  temp_vi = -vi;
		  }
		  else
		  {
			  temp_vi = vi;
		  }
	  }
	  else
	  {
		  float _s = y-down_pos;
		  speed = _s/Math.max(1, System.currentTimeMillis() - down_time);
		  if(_s > 0)
		  {
			  temp_vi = -vi;
		  }
		  else
		  {
			  temp_vi = vi;
		  }
	  }
	move = true;
	record = false;
	return true;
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
