/*
 * Carries an activation code out and the reply's result and item counts back. write hands code to
 * DataTool.writeUTFString, and getSize sizes that payload. read fills seven ints straight from the
 * stream, each passed through DataTool.endianSwitch32.
 */
package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 10001 sends code; the reply 20001 gives result (0 ok, 1 code used, 2 invalid) and the items
 * the code grants (plane2..4 are 0/1).
 */
public class ActivationMessage implements IMessage {
	public String code;

	public int result;
	public int coin;
	public int bomb;
	public int shield;
	public int plane2;
	public int plane3;
	public int plane4;

	@Override
	public int getSize() {
		// Two more than the code's UTF-8 byte length; a null code gives 2.
		return 2 + (code == null ? 0 : code.getBytes(Charset.forName("utf-8")).length);
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		// The read order fixes the reply layout: result first, then coin, bomb, shield and the
		// three plane flags.
		result = DataTool.endianSwitch32(in.readInt());
		coin = DataTool.endianSwitch32(in.readInt());
		bomb = DataTool.endianSwitch32(in.readInt());
		shield = DataTool.endianSwitch32(in.readInt());
		plane2 = DataTool.endianSwitch32(in.readInt());
		plane3 = DataTool.endianSwitch32(in.readInt());
		plane4 = DataTool.endianSwitch32(in.readInt());
	}

	@Override
	public void write(DataOutputStream out) {
		try {
			DataTool.writeUTFString(code, out);
		} catch (IOException e) {
		}
	}
}
