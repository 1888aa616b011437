package com.zalbenia.star2015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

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
	}
}
