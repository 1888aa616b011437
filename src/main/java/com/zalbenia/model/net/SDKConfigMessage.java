/*
 * Sends version then platform as two little-endian ints and reads the same pair back, so getSize()
 * is 8. ShowUIMessage keeps write() and getSize() but replaces read().
 */
package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 10003: asks for the payment SDK setup; the reply echoes version and platform.
 */
public class SDKConfigMessage implements IMessage {
	public int version;
	public int platform;

	@Override
	public int getSize() {
		return 8;
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		version = DataTool.endianSwitch32(in.readInt());
		platform = DataTool.endianSwitch32(in.readInt());
	}

	@Override
	public void write(DataOutputStream out) {
		try {
			out.writeInt(DataTool.endianSwitch32(version));
			out.writeInt(DataTool.endianSwitch32(platform));
		} catch (IOException e) {
		}
	}
}
