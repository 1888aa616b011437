package com.zalbenia.events;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the listeners of each event type; dispatchEvent calls them in the order they were added.
 */
public class EventDispatcher {
	private final HashMap<String, ArrayList<Listener>> listeners = new HashMap<String, ArrayList<Listener>>();

	public void addEventListener(String type, Listener listener) {
		synchronized (listeners) {
			ArrayList<Listener> list = listeners.get(type);
			if (list == null) {
				list = new ArrayList<Listener>();
				listeners.put(type, list);
			}
			list.add(listener);
		}
	}

	public void dispatchEvent(Event e) {
		ArrayList<Listener> list;
		synchronized (listeners) {
			list = listeners.get(e.type);
			if (list == null)
				return;
			// A copy, so a listener may add listeners while this one dispatches.
			list = new ArrayList<Listener>(list);
		}
		for (Listener l : list)
			l.onEvent(e);
	}
}
