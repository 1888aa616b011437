/*
 * Callback interface whose single method state_change receives a StateButton.
 */
package com.t3.t3window;

public interface IStateButton {
	void state_change(StateButton sb);
}
