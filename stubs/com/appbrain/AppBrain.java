/* Stand-in for the AppBrain ad service: logs what it was asked; shows no ad, reaches no network. */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public final class AppBrain
{
	public static final class Ads
	{
		public void showInterstitial(Context context) {
			Log.i("AppBrain", "showInterstitial " + context);
		}
	}

	public static void init(Context context) {
		Log.i("AppBrain", "init " + context);
	}

	public static Ads getAds() {
		return new Ads();
	}
}
