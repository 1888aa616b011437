/*
 * Recycles objects by class name: disposeObject resets an object through cleanup and queues it,
 * and getObject hands back the oldest queued one or builds a new instance through the no-argument
 * constructor.
 */
package com.zalbenia.model;

import java.util.HashMap;
import java.util.LinkedList;

public class ObjectPool {
	private static HashMap<String, LinkedList<IDispose>> pool = new HashMap<String, LinkedList<IDispose>>();

	public static Object getObject(Class<?> cls) {
		LinkedList<IDispose> list = pool.get(cls.getName());
		Object o = null;

		if (list != null && list.size() > 0)
			o = list.poll();
		else {
			try {
				o = cls.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		// Null when reflective construction fails.
		return o;
	}

	public static void disposeObject(IDispose obj) {
		if (obj == null)
			return;

		Class<? extends IDispose> cls = obj.getClass();
		LinkedList<IDispose> list = pool.get(cls.getName());

		if (list == null) {
			list = new LinkedList<IDispose>();
			pool.put(cls.getName(), list);
		}

		obj.cleanup();
		list.add(obj);
	}
}
