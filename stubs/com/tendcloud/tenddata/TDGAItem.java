/*
 * Stand-in for the TalkingData Game Analytics SDK item events (see TalkingDataGA): only logs.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		Log.d(TalkingDataGA.TAG, "onPurchase " + item + " x" + itemNumber + " for " + priceInVirtualCurrency);
	}

	public static void onUse(String item, int itemNumber) {
		Log.d(TalkingDataGA.TAG, "onUse " + item + " x" + itemNumber);
	}
}
