/* Stand-in for the Heyzap social service: logs the check-ins it was asked for; reaches no network. */
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public final class HeyzapLib
{
	public static void checkin(Context context, String message) {
		Log.i("HeyzapLib", "checkin " + context + " message=" + message);
	}

	public static void checkin(Context context) {
		Log.i("HeyzapLib", "checkin " + context + " without message");
	}
}
