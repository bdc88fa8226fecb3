/*
 * Stand-in for the AdMob ad service's banner view: a layout (the game sets its gravity) that logs
 * what it was made with and asked to load. It shows no ad and reaches no network.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

public class AdView extends LinearLayout
{
	private final AdSize size;
	private final String publisherId;

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		this.size = size;
		this.publisherId = publisherId;
		Log.i("AdView", "new AdView size=" + size + " publisherId=" + publisherId);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd " + request + " size=" + size + " publisherId=" + publisherId);
	}
}
