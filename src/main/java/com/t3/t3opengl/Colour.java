package com.t3.t3opengl;

/**
 * A colour with channels in 0..1, kept in step with the packed 0xAARRGGBB value d_argb.
 */
public class Colour {
	public float d_alpha, d_red, d_green, d_blue;
	public int d_argb;

	/**
	 * Opaque white, 0xFFFFFFFF.
	 */
	public Colour() {
		setARGB(0xFFFFFFFF);
	}
	public Colour(int argb) {
		setARGB(argb);
	}
	/**
	 * Components in 0..255, in the order a, r, g, b as in setARGB.
	 */
	public Colour(int a, int r, int g, int b) {
		setARGB(a / 255.0f, r / 255.0f, g / 255.0f, b / 255.0f);
	}
	public void setARGB(int argb) {
		d_argb = argb;
		d_alpha = ((argb >>> 24) & 0xFF) / 255.0f;
		d_red = ((argb >> 16) & 0xFF) / 255.0f;
		d_green = ((argb >> 8) & 0xFF) / 255.0f;
		d_blue = (argb & 0xFF) / 255.0f;
	}
	public void setARGB(float a, float r, float g, float b) {
		d_alpha = a;
		d_red = r;
		d_green = g;
		d_blue = b;
		d_argb = (pack(a) << 24) | (pack(r) << 16) | (pack(g) << 8) | pack(b);
	}
	/**
	 * Clamped to [0, 1], so a value just past either end does not wrap d_argb.
	 */
	public void setAlpha(float a) {
		setARGB(Math.max(0, Math.min(1, a)), d_red, d_green, d_blue);
	}
	public float getAlpha() {
		return d_alpha;
	}
	private static int pack(float c) {
		return Math.round(Math.max(0, Math.min(1, c)) * 255);
	}
}
