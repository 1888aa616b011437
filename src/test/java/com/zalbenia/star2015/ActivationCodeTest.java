package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalbenia.managers.SocketManager;
import com.zalbenia.server.StandInServer;

import java.lang.reflect.Field;
import java.net.Socket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: an activation code goes to the server (10001) and its refusal (20001) shows the code's own
 * alert; nothing is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {
	@Test
	@SuppressWarnings("unchecked")
	public void codeIsRefusedWithTheCodesAlert() throws Exception {
		Host.saved().putInt("noviciate_type_choosePlayer", 2).commit();
		Host h = new Host();
		h.until("CaiDan", 1500).tap(240, 400).frames(30).tap(196, 729).frames(30).tap(225, 740).frames(30);
		int coins = tt.coinNum;
		h.tap(407, 287).tap(421, 21).type(" abc-123 ").ok().frames(10);
		AlertDialog d = Host.dialog();
		assertEquals("激活失败", shadowOf(d).getTitle().toString());
		assertEquals("无效的激活码", shadowOf(d).getMessage().toString());
		assertEquals(coins, tt.coinNum);

		// two code dialogs open at once (a double tap): the newer is sent, the older confirms quietly
		h.tap(421, 21);
		AlertDialog older = Host.dialog();
		h.tap(421, 21).type("abc").ok();
		older.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.frames(10);
		assertEquals("激活失败 / 无效的激活码", Host.dialogText());

		// the server drops the connection: the game connects again and the code is still answered
		Field f = StandInServer.class.getDeclaredField("clients");
		f.setAccessible(true);
		List<Socket> clients = (List<Socket>) f.get(null);
		synchronized (StandInServer.class) {
			for (Socket c : clients)
				c.close();
		}
		h.until(() -> SocketManager.isConnected() && clients.stream().anyMatch(c -> !c.isClosed()), 500);
		h.frames(10).tap(421, 21).type("abc").ok().frames(10);
		assertEquals("激活失败 / 无效的激活码", Host.dialogText());
	}
}
