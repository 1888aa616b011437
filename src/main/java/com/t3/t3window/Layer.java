package com.t3.t3window;

import android.view.KeyEvent;

/**
 * A window placed at (x, y) with the anchor given as a fraction of its size. The defaults do
 * nothing and pass every touch and key on.
 */
public abstract class Layer extends Window {
	public Layer(float x, float y, float width, float height, float anchorX, float anchorY) {
		setSize(width, height);
		setPosition(x, y);
		setAnchorf(anchorX, anchorY);
	}
	public void upDate() {}
	public void action_end(int id) {}
	public void this_event(int event) {}
	public void child_event(int event, int handle) {}
	public void father_event(int event) {}
	public boolean OnTouchPressed(int id, float x, float y) {return false;}
	public boolean OnTouchMoved(int id, float x, float y) {return false;}
	public boolean OnTouchReleased(int id, float x, float y) {return false;}
	public boolean KeyPressed(int keyCode, KeyEvent event) {return false;}
	public boolean KeyReleased(int keyCode, KeyEvent event) {return false;}
}
