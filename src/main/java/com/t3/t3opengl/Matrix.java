package com.t3.t3opengl;

/**
 * 2D affine transform: x' = a*x + c*y + tx, y' = b*x + d*y + ty. translate, rotate and scale
 * apply their step before the current transform, as glTranslatef and friends do.
 */
public class Matrix {
	float a = 1, b, c, d = 1, tx, ty;

	public void identity() {
		a = 1; b = 0; c = 0; d = 1; tx = 0; ty = 0;
	}
	public void set(Matrix m) {
		a = m.a; b = m.b; c = m.c; d = m.d; tx = m.tx; ty = m.ty;
	}
	public void translate(float x, float y) {
		tx += a * x + c * y;
		ty += b * x + d * y;
	}
	/**
	 * Degrees, turning the same way as glRotatef about z on the y-down buffer.
	 */
	public void rotate(float deg) {
		if (deg == 0)
			return;
		float cs = (float) Math.cos(T3Math.DegToRad(deg)), sn = (float) Math.sin(T3Math.DegToRad(deg));
		float na = a * cs + c * sn, nb = b * cs + d * sn;
		c = c * cs - a * sn;
		d = d * cs - b * sn;
		a = na;
		b = nb;
	}
	public void scale(float sx, float sy) {
		a *= sx; b *= sx; c *= sy; d *= sy;
	}
	/**
	 * Writes m × in into out; in and out may be the same vector.
	 */
	public void Multiply(Matrix m, Vector2 in, Vector2 out) {
		float x = in.d_x, y = in.d_y;
		out.d_x = m.a * x + m.c * y + m.tx;
		out.d_y = m.b * x + m.d * y + m.ty;
	}
}
