/*
 * Non-reentrant lock: lock blocks while the lock is held, and unlock wakes every waiter.
 */
package com.t3.t3opengl;

public class Mutex {
	private boolean syncLock = false;

	public Mutex() {
	}

	public synchronized void lock() {
		while (syncLock) {
			try {
				wait();
			} catch (Exception e) {
			}
		}
		syncLock = true;
	}

	public synchronized void unlock() {
		if (syncLock) {
			syncLock = false;
			notifyAll();
		}
	}
};
