/*
 * Width and height as floats; the no-argument constructor leaves both 0.
 */
package com.t3.t3opengl;

public class Size {
	public float d_width, d_height;

	public Size() {
	}
	public Size(float width, float height) {
		d_width = width;
		d_height = height;
	}
	public Size(Size s) {
		this(s.d_width, s.d_height);
	}
}
