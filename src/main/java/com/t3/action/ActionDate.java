package com.t3.action;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Vector2;

/**
 * A pose written by actions: scale, tint colour and angle in degrees. Neutral is scale (1,1),
 * opaque white and 0.
 */
public class ActionDate {
	public static final ActionDate DEFAULT = new ActionDate();
	public Vector2 scale = new Vector2(1, 1);
	public Colour colour = new Colour();
	public float angle;

	public void normal() {
		scale.setXY(1, 1);
		colour.setARGB(0xFFFFFFFF);
		angle = 0;
	}
}
