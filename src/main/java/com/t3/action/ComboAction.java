package com.t3.action;

import java.util.ArrayList;

/**
 * Actions that run together; the combo lasts until the last of them ends.
 */
public class ComboAction {
	public static final ComboAction DEFAULT = new ComboAction();
	int d_id = -1;
	ArrayList<Color> d_actions = new ArrayList<Color>();

	public static ComboAction create() {
		return new ComboAction();
	}
	public ComboAction setID(int id) {
		d_id = id;
		return this;
	}
	public int getID() {
		return d_id;
	}
	public void addAction(Color action) {
		d_actions.add(action);
	}
	public int getDelay() {
		return 0;
	}
	public int getDuration() {
		int d = 0;
		for (Color a : d_actions)
			d = Math.max(d, a.getEnd());
		return d;
	}
	/**
	 * Writes the pose at time ms into date.
	 */
	public void upDate(int time, ActionDate date) {
		for (Color a : d_actions)
			a.upDate(time, date);
	}
}
