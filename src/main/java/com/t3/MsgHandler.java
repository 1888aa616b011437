package com.t3;

import android.util.Log;

/**
 * Receives t3.message texts; they go to the log.
 */
public class MsgHandler {
	public void sendMessage(String msg) {
		Log.i("t3", msg);
	}
}
