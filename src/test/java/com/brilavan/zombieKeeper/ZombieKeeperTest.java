package com.brilavan.zombieKeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZombieKeeperTest
{
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static boolean logged(String tag, String start) {
		for (String message : logs(tag)) {
			if (message.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void launcherStartsGameWithBannerOnTop() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brilavan.zombieKeeper");
		assertEquals(ZombieKeeper.class.getName(), launch.getComponent().getClassName());

		ZombieKeeper game = Robolectric.buildActivity(ZombieKeeper.class, launch).setup().get();

		assertSame(game, ZombieKeeper.hold);
		ViewGroup content = game.findViewById(android.R.id.content);
		assertSame(content.getChildAt(0), ZombieKeeper.adView.getParent());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ZombieKeeper.adView.getGravity());
		assertTrue(logged("AppBrain", "init " + game));
		assertTrue(logs("AdView").contains("new AdView size=BANNER publisherId=YOUR_ADMOB_PUBLISHER_ID"));
		assertTrue(logged("AdView", "loadAd com.google.ads.AdRequest@"));
	}
}
