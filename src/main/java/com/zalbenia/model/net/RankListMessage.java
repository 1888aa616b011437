package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 11002 sends type (1 power, 2 level); the reply 21002/21003 is an int32 count and that many
 * rows {id, name, point}, best first.
 */
public class RankListMessage implements IMessage {
	public int type;
	public RankVO[] rankList;

	@Override
	public int getSize() {
		return 4;
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		rankList = new RankVO[DataTool.endianSwitch32(in.readInt())];
		for (int i = 0; i < rankList.length; i++) {
			rankList[i] = new RankVO();
			rankList[i].id = DataTool.endianSwitch32(in.readInt());
			rankList[i].name = DataTool.readUTFString(in);
			rankList[i].point = DataTool.endianSwitch32(in.readInt());
		}
	}

	@Override
	public void write(DataOutputStream out) {
		try {
			out.writeInt(DataTool.endianSwitch32(type));
		} catch (IOException e) {
		}
	}
}
