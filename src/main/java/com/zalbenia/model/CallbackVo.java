/*
 * Callback taking whatever arguments its caller passes, such as a received message.
 */
package com.zalbenia.model;

public abstract class CallbackVo {
	public abstract void execute(Object... params);
}
