/*
 * Carries one rank update to the server: write() sends id, name and point, and read() consumes
 * nothing because no reply comes.
 */
package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 11004 (name), 11005 (point = level) and 11006 (point = combat power) all send id, name and
 * point; no reply.
 */
public class RankUpdateMessage implements IMessage {
	public int id;
	public String name;
	public int point;

	@Override
	public int getSize() {
		// Counts the name in UTF-8 bytes plus its 2-byte length and two ints. For example, "飞鹰"
		// gives 4+2+6+4 = 16, and a null name counts as 0.
		return 4 + 2 + (name == null ? 0 : name.getBytes(Charset.forName("utf-8")).length) + 4;
	}

	@Override
	public void read(DataInputStream in) throws IOException {
	}

	@Override
	public void write(DataOutputStream out) {
		try {
			out.writeInt(DataTool.endianSwitch32(id));
			DataTool.writeUTFString(name, out);
			out.writeInt(DataTool.endianSwitch32(point));
		} catch (IOException e) {
		}
	}
}
