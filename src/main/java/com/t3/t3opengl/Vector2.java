/*
 * A mutable x, y pair; Matrix.Multiply and ActionDate scale read and write its fields directly.
 */
package com.t3.t3opengl;

public class Vector2 {
	public float d_x, d_y;

	public Vector2() {
	}
	public Vector2(float x, float y) {
		d_x = x;
		d_y = y;
	}
	public Vector2(Vector2 v) {
		this(v.d_x, v.d_y);
	}
	public void setXY(float x, float y) {
		d_x = x;
		d_y = y;
	}
}
