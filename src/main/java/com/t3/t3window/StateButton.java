/*
 * A touch button that cycles through a list of images as its states. A press marks it down, plays
 * the down action and sound, and draws the down image set if there is one. A release strictly
 * inside its bounds sets a flag, and the next upDate advances the state with wrap-around and
 * notifies the state_change hook and any IStateButton listener. When disabled, it draws only
 * disableIm and skips the state_change hook, but the listener is still told.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

public class StateButton extends Window {
	private Image[] im;
	private Image[] downIm;
	private int state;
	private int action_down;
	private int action_up;
	private boolean down;
	/**
	 * Set on a release inside the button and consumed by upDate, so the state change happens in
	 * the update pass rather than in the touch handler.
	 */
	private boolean found;
	private IStateButton isb;

	public Image disableIm;

	private boolean isEnabled = true;

	private String downSfx;
	private String upSfx;

	public float scaleX = 1;
	public float scaleY = 1;

	/**
	 * Anchors at the centre so that the x, y position is the button's middle, and limits touch to
	 * one pointer.
	 */
	public StateButton(float x, float y, float width, float height, Image... _im) {
		im = _im;
		downIm = null;
		state = 0;
		this.setAnchor(width / 2, height / 2);
		this.setPosition(x, y);
		this.setMaxTouchCount(1);
		this.setSize(width, height);
		im = _im;
		action_down = ControlAction.button_down_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		isb = null;
		this.downSfx = ButtonSfx.downSfx;
		this.upSfx = ButtonSfx.upSfx;
	}

	public StateButton(float x, float y, Image... _im) {
		// Sizes and anchors from the first image, so at least one image must be given.
		this.setSize(_im[0].width(), _im[0].height());
		this.setMaxTouchCount(1);
		this.setAnchor(_im[0].width() / 2, _im[0].height() / 2);
		this.setPosition(x, y);
		im = _im;
		downIm = null;
		state = 0;
		action_down = ControlAction.button_down_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		isb = null;
		this.downSfx = ButtonSfx.downSfx;
		this.upSfx = ButtonSfx.upSfx;
	}

	@Override
	public void action_end(int a_id) {

	}

	@Override
	public void paint(Graphics g) {

		if (isEnabled) {
			if (im != null) {
				// downIm is indexed by the same state as im, so it needs an entry for every state
				// in use.
				if (down && downIm != null) {
					g.drawImagef(downIm[state], this.width() / 2, this.height() / 2, 0.5f, 0.5f, scaleX,
							scaleY, 0, -1);
				} else {
					g.drawImagef(im[state], this.width() / 2, this.height() / 2, 0.5f, 0.5f, scaleX,
							scaleY, 0, -1);
				}
			}
		} else {
			// 禁用状态，使用disable image 代替
			if (disableIm != null) {
				g.drawImagef(disableIm, this.width() / 2, this.height() / 2, 0.5f, 0.5f, scaleX,
						scaleY, 0, -1);
			}
		}
	}

	@Override
	public void upDate() {
		if (found) {
			state++;
			// With three images, state 2 advances to 3 and then wraps to 0.
			if (state >= im.length) {
				state = 0;
			}

			// state change
			if (isEnabled) {
				state_change(d_handle);
			}
			if (isb != null) {
				isb.state_change(this);
			}
			
			found = false;
		}
	}

	@Override
	public void this_event(int event) {
	}

	public void state_change(int handle) {

	}

	@Override
	public void father_event(int event) {
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		down = true;
		if (action_down != -1) {
			this.play_action(action_down, 1);
		}

		if (downSfx != "") {
			t3.gameAudio.playSfx(downSfx);
		}
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		isPlayAction();
		if (down) {
			// The touch stays claimed only while the button is down and the point is strictly
			// inside the local bounds 0..width and 0..height.
			if (x > 0 && x < this.width() && y > 0 && y < this.height()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		if (down) {
			if (down) {
				if (x > 0 && x < this.width() && y > 0 && y < this.height()) {
					found = true;
					if (upSfx != "") {
						t3.gameAudio.playSfx(upSfx);
					}
				}

				// The up action plays on any release after a press, even outside the bounds, while
				// the state changes only for a release inside.
				if (action_up != -1) {
					this.play_action(action_up, 1);
				}
			}
			down = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public int state() {
		return state;
	}

	public void setState(int _state) {
		state = _state;
		// Values at or past the image count fall back to state 0.
		if (state >= im.length) {
			state = 0;
		}
	}

	public void setDownAction(int id) {
		action_down = id;
	}

	public void setUpAction(int id) {
		action_up = id;
	}

	public void setMoveAction(int id) {

	}

	@Override
	public void child_event(int event, int c_handle) {
	}

	public void setListeners(IStateButton _isb) {
		isb = _isb;
	}

	public void setImage(Image... _im) {
		im = _im;
		// Re-applies the current state so that it wraps to 0 if the new list is shorter.
		setState(state);
	}

	public void setDownImage(Image... _im) {
		downIm = _im;
	}

	public void setDownSfx(String name) {
		downSfx = name;
	}

	public void setUpSfx(String name) {
		upSfx = name;
	}

	public boolean getEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean value) {
		isEnabled = value;
	}

}
