/*
 * Timer state read and updated by TimerManager; lastTime is stamped at construction and advanced
 * by delay after each firing.
 */
package com.zalbenia.model;

public class TimerVo implements IDispose {
	public int delay;
	public CallbackVo callback;
	public boolean isDestroyed = false;
	public int repeat;
	public long lastTime = System.currentTimeMillis();

	public TimerVo(int delay, CallbackVo callback, int repeat) {
		this.delay = delay;
		this.callback = callback;
		this.repeat = repeat;
	}

	@Override
	public void cleanup() {
		isDestroyed = false;
	}
}
