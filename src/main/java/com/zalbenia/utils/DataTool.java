/*
 * Swaps the byte order of 16- and 32-bit values, and stores each string as a little-endian 16-bit
 * byte count followed by its UTF-8 bytes.
 */
package com.zalbenia.utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 数据转换工具。
 */
public class DataTool {

	public final static int endianSwitch16(int i) {

		i = i & 0xffff;

		// The short cast sign-extends, so 0x0080 becomes 0x8000 and is returned as -32768; masking
		// with 0xffff, as readUTFString does, restores 32768.
		return (short) (((i & 0x00ff) << 8) | ((i & 0xff00) >> 8));
	}

	public final static int endianSwitch32(int s) {

		return (s << 24) | ((s & 0xff00) << 8) | ((s & 0xff0000) >>> 8) | (s >>> 24);
	}

	public final static String readUTFString(DataInputStream in) throws IOException {

		String str = null;
		if (in != null) {
			int len = endianSwitch16(in.readUnsignedShort()) & 0xffff;

			byte[] buf = new byte[len];

			in.readFully(buf, 0, len);

			str = new String(buf, "utf-8");
		}

		return str;
	}

	public final static void writeUTFString(String pStr, DataOutputStream pOut) throws IOException {

		if (pStr != null) {

			byte[] buf = pStr.getBytes("utf-8");

			pOut.writeShort(endianSwitch16(buf.length));
			pOut.write(buf);
		} else {
			// A null string is written as a zero length, which readUTFString reads back as an
			// empty string rather than null.
			pOut.writeShort(0);
		}
	}

}
