/*
 * EventDispatcher.dispatchEvent calls onEvent on every listener registered for the event's type.
 */
package com.zalbenia.events;

public interface Listener {
	void onEvent(Event e);
}
