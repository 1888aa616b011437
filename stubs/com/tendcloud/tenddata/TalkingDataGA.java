/*
 * Stand-in for the TalkingData Game Analytics SDK (a vendor jar that no registry serves): only the
 * members the game calls, written from its callers. It sends nothing; events are only logged.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class TalkingDataGA {
	static final String TAG = "TalkingDataGA";

	public static void init(Context ctx, String appId, String channelId) {
		Log.d(TAG, "init appId=" + appId + " channelId=" + channelId);
	}

	public static String getDeviceId(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}
