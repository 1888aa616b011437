package com.t3.t3opengl;

public class T3Math {
	public static float DegToRad(float deg) {
		return (float) (deg * Math.PI / 180);
	}
	public static float getLength(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}
	/**
	 * Degrees from point 1 to point 2, so that cos(a) and -sin(a) step from 1 towards 2 on the
	 * y-down screen. Straight down is 270 (returned as -90).
	 */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		return (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
	}
	/**
	 * Distance covered in t from speed v0 under acceleration a.
	 */
	public static float getOne_x(float v0, int t, float a) {
		return v0 * t + a * t * t / 2;
	}
	/**
	 * Acceleration that covers s in t starting from speed v0.
	 */
	public static float getOne_a(float v0, float s, int t) {
		return 2 * (s - v0 * t) / ((float) t * t);
	}
	public static float get_vf(float v0, float a, int t) {
		return v0 + a * t;
	}
}
