/*
 * Stand-in for the cocos2d-x engine's activity: an Activity whose onCreate makes the layout the game
 * adds its views to and shows it. The engine itself (renderer, GL view, native bridge) is not here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
	protected FrameLayout framelayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		framelayout = new FrameLayout(this);
		setContentView(framelayout);
		Log.i("Cocos2dxActivity", "onCreate: framelayout shown");
	}
}
