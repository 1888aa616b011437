package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 10004 sends id and isEnterWar (0 asks for the entries left, 1 asks to enter); the reply 20004
 * gives isEnterWar (0 status, 1 entry granted) and copyTimes, the entries left.
 */
public class CopyLoopEnterMessage implements IMessage {
	public int id;
	public int isEnterWar;
	public int copyTimes;

	@Override
	public int getSize() {
		return 8;
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		isEnterWar = DataTool.endianSwitch32(in.readInt());
		copyTimes = DataTool.endianSwitch32(in.readInt());
	}

	@Override
	public void write(DataOutputStream out) {
		try {
			out.writeInt(DataTool.endianSwitch32(id));
			out.writeInt(DataTool.endianSwitch32(isEnterWar));
		} catch (IOException e) {
		}
	}
}
