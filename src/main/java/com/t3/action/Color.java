package com.t3.action;

import com.t3.t3opengl.Colour;

/**
 * Action that moves the pose colour linearly from one colour to another.
 */
public class Color {
	Colour d_from, d_to;
	int d_duration, d_delay;

	/**
	 * Over duration ms, starting delay ms into the combo.
	 */
	public static Color To(Colour from, Colour to, int duration, int delay) {
		Color c = new Color();
		c.d_from = from;
		c.d_to = to;
		c.d_duration = duration;
		c.d_delay = delay;
		return c;
	}
	int getEnd() {
		return d_delay + d_duration;
	}
	void upDate(int time, ActionDate date) {
		float f = d_duration > 0 ? (time - d_delay) / (float) d_duration : 1;
		f = Math.max(0, Math.min(1, f));
		date.colour.setARGB(d_from.d_alpha + (d_to.d_alpha - d_from.d_alpha) * f,
				d_from.d_red + (d_to.d_red - d_from.d_red) * f,
				d_from.d_green + (d_to.d_green - d_from.d_green) * f,
				d_from.d_blue + (d_to.d_blue - d_from.d_blue) * f);
	}
}
