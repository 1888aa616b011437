package com.zalbenia.model.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A frame body. write() encodes the request fields and getSize() is the number of bytes it writes;
 * read() decodes the reply fields and consumes the whole reply body. Numbers are little-endian
 * int32 and strings a u16 byte length plus UTF-8, both through DataTool.
 */
public interface IMessage {
	public int getSize();

	public void read(DataInputStream in) throws IOException;

	public void write(DataOutputStream out);
}
