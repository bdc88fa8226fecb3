/*
 * Robolectric tests that build the ZombieKeeper activity and then check the intents it starts, the
 * dialogs and toasts it shows, and the lines that the AppBrain, AdView, FlurryAgent and HeyzapLib
 * classes log under their own tags. The tests read those log lines through the logs and logged
 * helpers, which query ShadowLog by tag. Each test builds the activity before calling any static
 * ZombieKeeper method. After prompt and trace, the tests idle the main looper so that work posted
 * to it runs before they check the dialog or toast.
 */
package com.brilavan.zombieKeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZombieKeeperTest
{
	/**
	 * Collects each message logged under the tag, in logging order, so tests can match exact text
	 * or count calls.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Matches by prefix, for messages that end in an object's default toString, such as "loadAd
	 * com.google.ads.AdRequest@" followed by a hash that can't be predicted.
	 */
	private static boolean logged(String tag, String start) {
		for (String message : logs(tag)) {
			if (message.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * setup runs create, start and resume, so the activity is live before any static method is
	 * called.
	 */
	private static ZombieKeeper launch() {
		return Robolectric.buildActivity(ZombieKeeper.class).setup().get();
	}

	@Test
	public void launcherStartsGameWithBannerOnTop() {
		// Looking up the launch intent through the package manager checks that the package's
		// launcher entry resolves to ZombieKeeper.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brilavan.zombieKeeper");
		assertEquals(ZombieKeeper.class.getName(), launch.getComponent().getClassName());

		ZombieKeeper game = Robolectric.buildActivity(ZombieKeeper.class, launch).setup().get();

		assertSame(game, ZombieKeeper.hold);
		ViewGroup content = game.findViewById(android.R.id.content);
		// The banner must sit inside the first child of the content view, which is the framelayout
		// that Cocos2dxActivity.onCreate sets as content.
		assertSame(content.getChildAt(0), ZombieKeeper.adView.getParent());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ZombieKeeper.adView.getGravity());
		assertTrue(logged("AppBrain", "init " + game));
		// An exact match works here because the AdView constructor logs only the size name and the
		// publisher id, with no hash.
		assertTrue(logs("AdView").contains("new AdView size=BANNER publisherId=YOUR_ADMOB_PUBLISHER_ID"));
		assertTrue(logged("AdView", "loadAd com.google.ads.AdRequest@"));
	}

	@Test
	public void flurrySessionFollowsVisibility() {
		ActivityController<ZombieKeeper> controller = Robolectric.buildActivity(ZombieKeeper.class).setup();
		// setup has run onStart, so a session must have started and none ended; stop then must log
		// the end for the same activity.
		assertTrue(logs("FlurryAgent").contains("onStartSession " + controller.get() + " apiKey=YOUR_FLURRY_API_KEY"));
		assertFalse(logged("FlurryAgent", "onEndSession"));

		controller.stop();
		assertTrue(logs("FlurryAgent").contains("onEndSession " + controller.get()));
	}

	@Test
	public void promptRatesNowOrLater() {
		ZombieKeeper game = launch();
		ZombieKeeper.prompt("market://details?id=com.brilavan.zombieKeeper");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Congratulations", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("You have finished all of the current campaigns."));

		// Clicking the positive button should start a view intent for the market link. Prompting a
		// second time and clicking the negative button should only dismiss the dialog.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.brilavan.zombieKeeper"), rate.getData());

		ZombieKeeper.prompt("market://details?id=com.brilavan.zombieKeeper");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog later = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(later.isShowing());
		// Null holds because the first rate intent was already taken off the queue by
		// getNextStartedActivity, so any new start would show up here.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void shareItOffersTextWithLink() {
		ZombieKeeper game = launch();
		ZombieKeeper.shareIt("http://example.test/zk");

		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via :", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser wraps the send intent, which carries the app name as subject and text that
		// ends with a space and the link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(game.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://example.test/zk"));
	}

	@Test
	public void traceShowsToast() {
		launch();
		ZombieKeeper.trace("Level up");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Level up", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateItOpensLink() {
		ZombieKeeper game = launch();
		ZombieKeeper.rateIt("market://details?id=com.brilavan.zombieKeeper");
		Intent rate = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.brilavan.zombieKeeper"), rate.getData());
	}

	@Test
	public void openAppBrainShowsInterstitialThenEnds() {
		ZombieKeeper game = launch();
		ZombieKeeper.openAppBrain("unused");
		assertTrue(logs("AppBrain").contains("showInterstitial " + game));
		// ShadowProcess records the kill of the test's own pid instead of ending the JVM, so the
		// test can see that the process was killed after the interstitial.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void openHeyzapChecksInWithMessageUnlessBlank() {
		ZombieKeeper game = launch();
		ZombieKeeper.openHeyzap("Kept 10 zombies");
		// Both an empty string and whitespace alone must give the check-in without a message, so
		// three calls yield three log lines.
		ZombieKeeper.openHeyzap("");
		ZombieKeeper.openHeyzap(" ");
		assertEquals(3, logs("HeyzapLib").size());
		assertEquals("checkin " + game + " message=Kept 10 zombies", logs("HeyzapLib").get(0));
		assertEquals("checkin " + game + " without message", logs("HeyzapLib").get(1));
		assertEquals("checkin " + game + " without message", logs("HeyzapLib").get(2));
	}
}
