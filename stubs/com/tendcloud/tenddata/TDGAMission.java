/*
 * Stand-in for the TalkingData Game Analytics SDK mission events (see TalkingDataGA): only logs.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
	public static void onBegin(String missionId) {
		Log.d(TalkingDataGA.TAG, "onBegin " + missionId);
	}
}
