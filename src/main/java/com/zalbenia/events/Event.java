package com.zalbenia.events;

/**
 * An event of a named type, sent by an EventDispatcher to the listeners of that type.
 */
public class Event {
	public String type;

	public Event(String type) {
		this.type = type;
	}
}
