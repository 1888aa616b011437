package com.t3.t3window;

import java.util.Vector;

/**
 * Gives each registered window a handle, its index here.
 */
public class WindowMgr {
	private Vector<Window> d_windows = new Vector<Window>();

	public synchronized int addWindow(Window w) {
		d_windows.add(w);
		w.d_handle = d_windows.size() - 1;
		return w.d_handle;
	}
	/**
	 * null for an unknown handle.
	 */
	public synchronized Window getWindow(int handle) {
		return handle >= 0 && handle < d_windows.size() ? d_windows.get(handle) : null;
	}
}
