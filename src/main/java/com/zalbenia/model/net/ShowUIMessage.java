package com.zalbenia.model.net;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 10002: asks which offers to show, sent as SDKConfigMessage is. The reply carries one byte (0/1)
 * per tt.STATE_UI_* slot.
 */
public class ShowUIMessage extends SDKConfigMessage {
	/**
	 * The server's offer switches, indexed by tt.STATE_UI_*.
	 */
	public boolean[] stateUI = new boolean[8];

	@Override
	public void read(DataInputStream in) throws IOException {
		for (int i = 0; i < stateUI.length; i++)
			stateUI[i] = in.readBoolean();
	}
}
