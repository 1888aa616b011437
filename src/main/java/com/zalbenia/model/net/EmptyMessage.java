/*
 * Encodes and decodes the frame header as two 16-bit fields, byte-swapped through DataTool both
 * ways so that read() gives back what write() sent.
 */
package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Frame header: u16 packSize (header plus body) then u16 command, both little-endian, 4 bytes.
 */
public class EmptyMessage implements IMessage {
	public int packSize;
	public int command;

	@Override
	public int getSize() {
		return 4;
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		// Masking with 0xffff keeps the value in 0..65535, so a 40000-byte frame reads back as
		// 40000 and not as a negative number.
		packSize = DataTool.endianSwitch16(in.readUnsignedShort()) & 0xffff;
		command = DataTool.endianSwitch16(in.readUnsignedShort()) & 0xffff;
	}

	@Override
	public void write(DataOutputStream out) {
		try {
			out.writeShort(DataTool.endianSwitch16(packSize));
			out.writeShort(DataTool.endianSwitch16(command));
		} catch (IOException e) {
		}
	}
}
