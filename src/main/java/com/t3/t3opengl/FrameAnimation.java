/*
 * Steps through an array of Image frames on a TimerManager callback and draws the current frame.
 * play registers onTimer, which calls nextFrame every interval to move the index forward or
 * backward, wrapping while loops remain. At the end it either stops on the last frame shown or
 * hides the animation, then runs onPlayEnd. paintf draws nothing while the index is -1, which is
 * also the state before the first tick.
 */
package com.t3.t3opengl;

import android.util.Log;

import com.t3.t3window.Graphics;
import com.zalbenia.managers.TimerManager;
import com.zalbenia.model.CallbackVo;

public class FrameAnimation {
  
	public static final int MODE_ONCE     = 1;     ////  只进行一次动画
	public static final int MODE_ONCE_END = 0;	   ////  动画到最后一帧停止
  
    private boolean    isPlaying        = false; ////  是否播放
	private int frameIndex  = -1;
	private int interval;  ////  帧间隔
	private boolean positive; ////  正常顺序播放
	private int timerID;  ////  定时器ID
  
	  private Image [] frameSequence;

	private int loopTimes; ////  剩余循环次数
	
    private CallbackVo onTimer = new CallbackVo(){

		@Override
		public void execute(Object... params) {
			nextFrame();
		}
		
	};
	
	public CallbackVo onPlayEnd; ////  动画播放结束回调
    
	////  播放结束时是否停止渲染，true则不再渲染，false停在末帧。
	public boolean stopRenderOnComplete = false;

	
	public FrameAnimation(Image[] sequence,int  interval,int loopTimes){
		this.positive = true;
		this.frameIndex = -1;
		// A null sequence is only logged. The animation then never advances, and getFrameCount
		// returns 0.
		if(sequence == null){
			Log.e("worrysprite", "frameSequence can not be null!");
		}
		this.frameSequence = sequence;
		this.interval  = interval;
		this.loopTimes = loopTimes;
	}
    
    
    /**
     * 播放下一帧
     */
	protected void nextFrame(){
        if(frameSequence!=null){
            if(positive){
                frameIndex ++;
                if(frameIndex >= frameSequence.length){
                    // With 3 frames and loopTimes 1, the order is 0,1,2,0,1,2 and then it stops,
                    // so loopTimes counts the extra passes.
                    if(loopTimes > 0){
                        frameIndex = 0;
                        loopTimes -- ;
                    }else{
                    	if(stopRenderOnComplete){
                    		// Index -1 hides the animation because paintf skips drawing at -1.
                    		// stop also unregisters the timer from inside its own callback.
                    		stop(-1);
                    	}else{
                    		stop(frameSequence.length - 1);
                    	}
                    	if(onPlayEnd != null)onPlayEnd.execute();
                    }
                }
            }
            else{
                frameIndex -- ;
                if(frameIndex <0){
                	if(loopTimes > 0){
                        frameIndex = frameSequence.length - 1;
                        loopTimes -- ;
                    }else{
                    	if(stopRenderOnComplete){
                    		stop(-1);
                    	}else{
                    		stop(0);
                    	}
                    	if(onPlayEnd != null)onPlayEnd.execute();
                    }
                }
            }
        }
	}
  

	public void play(){
		play(false);
	}
  
	public void play(boolean forceResetFrame){
		// The isPlaying flag stops a second play from registering another timer call.
		// forceResetFrame still moves to the first frame of the current direction.
		if(!this.isPlaying){
			this.isPlaying = true;
			timerID = TimerManager.addTimeCall(interval, onTimer , 0xffffff);
		}
		if(forceResetFrame && frameSequence!=null){
			//恢复到正序首帧
			if(this.positive){
				this.frameIndex = 0;
			}
			//恢复到反序 末帧
			else{
				this.frameIndex = frameSequence.length - 1;
			}
		}
	}
  
	public void stop(){
		if(this.isPlaying){
			this.isPlaying = false;
        TimerManager.removeTimeCall(timerID);
        timerID = -1;
    	}
	}
  
	public void stop(int gotoFrameIndex){
		setFrameIndex(gotoFrameIndex);
		stop();
	}
  
	public void paintf(Graphics g,float x,float y,float anchor_x,float anchor_y,float scale_x,float scale_y,float rotate,int colour){
 
		if(frameSequence!=null && frameIndex!=-1){
			Image frame = frameSequence[frameIndex];
			g.drawImagef(frame,x,y,anchor_x,anchor_y,scale_x,scale_y,rotate,colour);
		}
	}
 
	public boolean getPositive(){
		return positive;
	}
  
	public void setPositive(boolean value){
		positive = value;
	}
  
	public int getFrameIndex(){
		return frameIndex;
	}
  
	public void setFrameIndex(int value){
		frameIndex=value;
        // Clamps the index into -1..length-1: with 4 frames, 9 becomes 3 and -5 becomes -1. A null
        // sequence always gives -1.
        if(frameIndex < -1 || frameSequence == null){
            frameIndex = -1;
        }else if (frameIndex >= frameSequence.length){
            frameIndex = frameSequence.length -1 ;
        }
	}
  
	public int  getFrameCount(){
		return frameSequence!=null? frameSequence.length:0;
	}
  
	
	
}
