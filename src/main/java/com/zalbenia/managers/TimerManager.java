/*
 * Drives per-frame callbacks and delayed or repeating timers from repeated onEnterFrame calls;
 * init must run first to set the frame length. Removals and new timers are staged in side
 * collections and applied inside onEnterFrame, so callbacks can change them while the lists are
 * walked.
 */
package com.zalbenia.managers;

import android.annotation.SuppressLint;

import com.zalbenia.model.CallbackVo;
import com.zalbenia.model.TimerVo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class TimerManager {

	private static long lastTime;
	private static int frameTime;
	private final static HashMap<Integer, TimerVo> allTimers = new HashMap<Integer, TimerVo>();
	private final static HashMap<Integer, TimerVo> tmpTimers = new HashMap<Integer, TimerVo>();
	private final static LinkedList<CallbackVo> frameCalls = new LinkedList<CallbackVo>();
	private final static LinkedList<CallbackVo> removedFrameCalls = new LinkedList<CallbackVo>();

	public static void init(int frameRate) {
		lastTime = System.currentTimeMillis();
		// Integer milliseconds per frame: 30 gives 33; a frameRate of 0 throws
		// ArithmeticException.
		frameTime = 1000 / frameRate;
	}

	public static void onEnterFrame() {
		long now = System.currentTimeMillis();
		// Catches up missed frames: 100 ms elapsed at 33 ms per frame runs the frame calls 3 times
		// and advances lastTime by 99.
		while (lastTime + frameTime <= now) {
			// A copy, so a callback can add a frame call; the new one runs from the next pass.
			for (CallbackVo call : new LinkedList<CallbackVo>(frameCalls))
				call.execute();

			lastTime += frameTime;
		}

		if (removedFrameCalls.size() > 0) {
			frameCalls.removeAll(removedFrameCalls);
			removedFrameCalls.clear();
		}

		if (tmpTimers.size() > 0) {
			allTimers.putAll(tmpTimers);
			tmpTimers.clear();
		}

		for (Iterator<Map.Entry<Integer, TimerVo>> iter = allTimers.entrySet()
				.iterator(); iter.hasNext();) {
			Map.Entry<Integer, TimerVo> entry = iter.next();
			TimerVo timer = entry.getValue();

			if (timer.isDestroyed) {
				iter.remove();
				continue;
			}

			while (timer.lastTime + timer.delay <= now) {
				timer.callback.execute();
				// repeat counts extra runs: 0 fires once, 2 fires three times; several due delays
				// fire in one pass.
				if (timer.isDestroyed || --timer.repeat < 0) {
					iter.remove();
					break;
				}
				timer.lastTime += timer.delay;
			}
		}
	}

	public static void addFrameCall(CallbackVo callback) {
		frameCalls.add(callback);
	}

	public static void removeFrameCall(CallbackVo callback) {
		removedFrameCalls.add(callback);
	}

	private static int id = 0;

	public static int addTimeCall(int time, CallbackVo callback, int repeat) {
		TimerVo timer = new TimerVo(time, callback, repeat);
		// Ids start at 1 and are never reused; the first firing comes delay ms after this call,
		// since TimerVo stamps its start time when built.
		tmpTimers.put(++id, timer);

		return id;
	}

	public static void removeTimeCall(int timerID) {
		if (allTimers.containsKey(timerID))
			allTimers.get(timerID).isDestroyed = true;
		else if (tmpTimers.containsKey(timerID))
			tmpTimers.get(timerID).isDestroyed = true;
	}
}
