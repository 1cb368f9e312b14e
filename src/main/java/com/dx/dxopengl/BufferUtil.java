/*
 * Copies a float array into a new direct, native-order float buffer, four bytes per float, rewound
 * so reading starts at index zero.
 */
package com.dx.dxopengl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

public class BufferUtil {

	static float[] tmpBuffer = new float[2];

	static Random random = new Random();

	public static FloatBuffer toFloatBuffer(float[] a) {
		ByteBuffer bb = ByteBuffer.allocateDirect(a.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(a);
		((Buffer) fb).position(0);
		return fb;
	}
}
