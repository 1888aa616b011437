package com.zalbenia.model.net;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Rank login: sends id (0 for a new player); the reply gives the player's id, name, combat power
 * (war) and level (tollGate) with their ranks (0 = not ranked).
 */
public class RankLoginMessage implements IMessage {
	public int id;
	public String charName = "";
	public int war;
	public int warRank;
	public int tollGate;
	public int tollGateRank;

	@Override
	public int getSize() {
		return 4;
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		id = DataTool.endianSwitch32(in.readInt());
		charName = DataTool.readUTFString(in);
		war = DataTool.endianSwitch32(in.readInt());
		warRank = DataTool.endianSwitch32(in.readInt());
		tollGate = DataTool.endianSwitch32(in.readInt());
		tollGateRank = DataTool.endianSwitch32(in.readInt());
	}

	@Override
	public void write(DataOutputStream out) {
		try {
			out.writeInt(DataTool.endianSwitch32(id));
		} catch (IOException e) {
		}
	}
}
