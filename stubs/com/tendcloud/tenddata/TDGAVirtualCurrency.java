/*
 * Stand-in for the TalkingData Game Analytics SDK currency events (see TalkingDataGA): only logs.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
	public static void onReward(double amount, String reason) {
		Log.d(TalkingDataGA.TAG, "onReward " + amount + " " + reason);
	}
}
