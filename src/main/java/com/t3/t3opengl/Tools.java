package com.t3.t3opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Tools {
	/**
	 * A direct, native-order buffer holding a, at position 0, as glVertexPointer needs.
	 */
	public static FloatBuffer floatToBuffer(float[] a) {
		FloatBuffer fb = ByteBuffer.allocateDirect(a.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(a);
		fb.position(0);
		return fb;
	}
}
