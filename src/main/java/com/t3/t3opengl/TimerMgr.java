package com.t3.t3opengl;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Timers read from the frame clock listTime, which MainGame sets at the start of every frame. Run
 * time is in ms times the play speed and leaves out paused spans.
 */
public class TimerMgr {
	public long listTime;
	private ArrayList<Timer> d_timers = new ArrayList<Timer>();
	private LinkedList<Integer> d_free = new LinkedList<Integer>();

	private class Timer {
		long base;	// listTime when acc was last taken
		float acc;	// run time up to base
		float speed = 1;
		boolean paused = true;
		int total;
		float run() {
			return paused ? acc : acc + (listTime - base) * speed;
		}
		void hold() {
			acc = run();
			base = listTime;
		}
	}

	/**
	 * Released ids are handed out again first.
	 */
	public synchronized int request_timer() {
		if (!d_free.isEmpty()) {
			int id = d_free.removeFirst();
			d_timers.set(id, new Timer());
			return id;
		}
		d_timers.add(new Timer());
		return d_timers.size() - 1;
	}
	public synchronized void release_timer(int id) {
		d_free.add(id);
	}
	public synchronized void timer_start(int id, int total) {
		Timer t = d_timers.get(id);
		t.acc = 0;
		t.base = listTime;
		t.paused = false;
		t.total = total;
	}
	public synchronized void timer_pause(int id) {
		Timer t = d_timers.get(id);
		t.hold();
		t.paused = true;
	}
	public synchronized void timer_resume(int id) {
		Timer t = d_timers.get(id);
		t.base = listTime;
		t.paused = false;
	}
	public synchronized void timer_cancel(int id) {
		timer_pause(id);
	}
	public synchronized boolean timer_isOvertime(int id) {
		Timer t = d_timers.get(id);
		return t.run() >= t.total;
	}
	public synchronized int timer_getRunTime(int id) {
		return (int) d_timers.get(id).run();
	}
	public synchronized int timer_getReverseRunTime(int id) {
		Timer t = d_timers.get(id);
		return t.total - (int) t.run();
	}
	public synchronized void timer_setPlaySpeed(int id, float speed) {
		Timer t = d_timers.get(id);
		t.hold();
		t.speed = speed;
	}
}
