/*
 * Reset hook that ObjectPool calls before storing an object for reuse.
 */
package com.zalbenia.model;

public interface IDispose {
	void cleanup();
}
