/* Stand-in for the Flurry analytics service: logs the sessions it was asked for; reaches no network. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent
{
	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "onStartSession " + context + " apiKey=" + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "onEndSession " + context);
	}
}
