package com.t3;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.t3;

/**
 * Ids in t3.cactMgr of the default scene and button actions; -1 (no action) until init() runs.
 */
public class ControlAction {
	public static int control_show = -1;
	public static int control_hide = -1;
	public static int button_down_action = -1;
	public static int button_up_action = -1;

	/**
	 * Scenes fade in from black and out to black; buttons darken while pressed.
	 */
	public static void init() {
		control_show = fade(0xFF000000, 0xFFFFFFFF, 300);
		control_hide = fade(0xFFFFFFFF, 0xFF000000, 300);
		button_down_action = fade(0xFFFFFFFF, 0xFFB4B4B4, 100);
		button_up_action = fade(0xFFB4B4B4, 0xFFFFFFFF, 100);
	}
	private static int fade(int from, int to, int duration) {
		ComboAction ca = t3.cactMgr.create(true);
		ca.addAction(Color.To(new Colour(from), new Colour(to), duration, 0));
		return ca.getID();
	}
}
