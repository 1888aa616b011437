package com.zalbenia.model.net;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SocketManager frames a body by its getSize(), and the peer reads exactly that many bytes: a
 * message that writes more or less than getSize() puts every later frame out of step.
 */
@RunWith(RobolectricTestRunner.class)
public class WireFormatTest {
	static byte[] written(IMessage m) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		m.write(new DataOutputStream(b));
		assertEquals(m.getClass().getSimpleName(), m.getSize(), b.size());
		return b.toByteArray();
	}

	@Test
	public void everyRequestWritesGetSizeBytes() {
		written(new EmptyMessage());
		written(new ShowUIMessage());
		written(new SDKConfigMessage());
		written(new CopyLoopEnterMessage());
		written(new RankListMessage());
		written(new RankLoginMessage());
		written(new RankUpdateMessage());
		// a rank name counts in UTF-8 bytes, 3 per Chinese character
		RankUpdateMessage r = new RankUpdateMessage();
		r.name = "飞鹰";
		written(r);
		ActivationMessage a = new ActivationMessage();
		a.code = "ABC-123";
		written(a);
	}

	/** The header's u16 fields read back unsigned: a frame of 40000 bytes is not negative. */
	@Test
	public void headerReadsBackWhatItWrote() throws Exception {
		EmptyMessage h = new EmptyMessage();
		h.packSize = 40000;
		h.command = 21003;
		EmptyMessage r = new EmptyMessage();
		r.read(new DataInputStream(new ByteArrayInputStream(written(h))));
		assertEquals(40000, r.packSize);
		assertEquals(21003, r.command);
	}
}
