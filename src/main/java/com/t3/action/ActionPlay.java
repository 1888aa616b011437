/*
 * Drives one ComboAction over time with a timer requested from t3.timerMgr when the object is
 * built. play starts the timer for delay plus duration and applies the first pose. upDate, called
 * each frame, turns the timer's run time into an action time and writes it into the shared
 * ActionDate until the timer runs out, then sets FINISH.
 */
package com.t3.action;

import com.t3.t3opengl.TimerMgr;
import com.t3.t3opengl.t3;

public class ActionPlay {
	public static final int PLAY = 1;
	public static final int PAUSE = 2;
	public static final int STOP = 3;
	public static final int FINISH = 5;
	public   int 		 d_state = FINISH;    //动作状态
	ComboAction d_comboAction;
	boolean     d_invert = false;
	TimerMgr 	d_timeMgr = t3.timerMgr;
	int 		d_timer = d_timeMgr.request_timer();
	private ActionDate  d_actionDate =new ActionDate();
	
	public void play(){
		setState(PLAY);		
		if(d_comboAction!=null){
			d_timeMgr.timer_start(d_timer,d_comboAction.getDelay()+d_comboAction.getDuration());
			d_actionDate.normal();
			// Inverted playback starts from the end pose, so the action time counts down from the
			// duration.
			if(d_invert)d_comboAction.upDate(d_comboAction.getDuration(),d_actionDate);
			else        d_comboAction.upDate(0,d_actionDate);
		}

	}
	public void play(float radio){
		setState(PLAY);		
		if(d_comboAction!=null){
			d_timeMgr.timer_start(d_timer,d_comboAction.getDelay()+d_comboAction.getDuration());
			d_actionDate.normal();
			if(d_invert)d_comboAction.upDate(d_comboAction.getDuration(),d_actionDate);
			else        d_comboAction.upDate(0,d_actionDate);
		}

	}
	
	public void pause() {
		setState(PAUSE);
		d_timeMgr.timer_pause(d_timer);
	}
	
	public void resume() {
		setState(PLAY);
		d_timeMgr.timer_resume(d_timer);
	}
	
	public void stop(){
		setState(STOP);
		d_timeMgr.timer_cancel(d_timer);
	}
	
	public void finish(){
		setState(FINISH);
		d_timeMgr.timer_cancel(d_timer);
	}
		
	public void release_timer(){
		d_timeMgr.release_timer(d_timer);
	}

	public int getState() {
		return d_state;
	}
	
	public boolean isPlay(){
		return PLAY == d_state;
	}
	
	public void upDate(){
		if(d_comboAction!=null){
			int time = 0;
		    // On overtime the final pose (the duration, or 0 when inverted) is applied after
		    // finish(). The switch below then sees FINISH and does not apply it a second time.
		    if(d_timeMgr.timer_isOvertime(d_timer)){
		    	if(d_invert)time=0;
		    	else        time=d_comboAction.getDuration();
		    	finish();
		    	d_comboAction.upDate(time,d_actionDate);
		    }else{
		    	// Run time includes the delay, so subtracting the delay and clamping at 0 holds
		    	// the start pose during the delay: delay 100 and run time 250 give action time
		    	// 150.
		    	if(d_invert)time=d_timeMgr.timer_getReverseRunTime(d_timer)-d_comboAction.getDelay();
		    	else        time=d_timeMgr.timer_getRunTime(d_timer)-d_comboAction.getDelay();
		    }
		    if(time<0) time = 0;
			  
			switch( d_state ) {
				case ActionPlay.PLAY:
					d_comboAction.upDate(time,d_actionDate);
					break;
				case ActionPlay.FINISH:
					break;
				case ActionPlay.STOP:
					break;
				case ActionPlay.PAUSE:
					break;
			}
		}
	}
	
	public void setInvert(boolean bool){d_invert = bool;}
	
	public boolean isInvert(){return d_invert;}
	
	public void setSpeed(float speed){d_timeMgr.timer_setPlaySpeed(d_timer,speed);}
	
	private void setState(int state){d_state = state;}

	
	/**
	 * Assigning a new action resets the state to FINISH but leaves the timer running until it is
	 * restarted or cancelled.
	 */
	public void setComboAction(ComboAction ca){setState(FINISH);d_comboAction = ca;}

	public ActionDate getActionDate(){return  d_actionDate==null?ActionDate.DEFAULT:d_actionDate;}
	
	public ComboAction getComboAction(){return d_comboAction==null?ComboAction.DEFAULT:d_comboAction;}


}
