/*
 * Stand-in for the TalkingData Game Analytics SDK account (see TalkingDataGA): only logs.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public static TDGAAccount setAccount(String accountId) {
		Log.d(TalkingDataGA.TAG, "setAccount " + accountId);
		return new TDGAAccount();
	}
}
