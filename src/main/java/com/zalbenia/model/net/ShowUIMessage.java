package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 10002: asks which offers to show. The reply carries one byte (0/1) per tt.STATE_UI_* slot.
 */
public class ShowUIMessage implements IMessage {
	public int version;
	public int platform;

	/**
	 * The server's offer switches, indexed by tt.STATE_UI_*.
	 */
	public boolean[] stateUI = new boolean[8];

	@Override
	public int getSize() {
		return 8;
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		for (int i = 0; i < stateUI.length; i++)
			stateUI[i] = in.readBoolean();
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
