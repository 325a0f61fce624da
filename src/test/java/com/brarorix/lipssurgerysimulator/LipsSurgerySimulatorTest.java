/*
 * Each test starts the app through LaunchTest.launch(), calls the activity's static entry points,
 * and compares the messages the app logged under its own tags, in order, with an expected list.
 * Every ad comes from a stub whose answer depends only on the emulated network, so network state
 * set before launch decides whether ads load or fail. logged() clears Robolectric's log buffer on
 * every call, so each assertion sees only what happened since the previous one; tests call it once
 * after launch to drop the startup messages. Answers and dismiss callbacks posted to the main
 * looper only run once it is idled, which show() and closeDialogs() do.
 */
package com.brarorix.lipssurgerysimulator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** The activity's jobs, each started as the program starts, read from its log and the dialogs shown. */
@RunWith(RobolectricTestRunner.class)
public class LipsSurgerySimulatorTest {

	/**
	 * contains compares whole strings, so "Airpush " matches only a tag with that trailing space.
	 * Both spellings of Chartboost are kept.
	 */
	private static final List<String> APP_TAGS = List.of("Charboost", "Chartboost", "AdMob", "Admob Interstial", "Airpush ");
	private static final String ASKED = "In ShowCharboost Interstial";
	private static final String ADMOB_SHOWN = "Showing Admob interstial here from java..........";

	/** What the app logged since the last call. */
	private List<String> logged() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (APP_TAGS.contains(item.tag)) {
				messages.add(item.msg);
			}
		}
		ShadowLog.clear();
		return messages;
	}

	/**
	 * getShownDialogs also lists dialogs already dismissed, and dismissing those does nothing.
	 * Dismiss listeners run from a message on the main looper, so the idle is what lets the close
	 * callbacks, and any reload they post, reach the returned log.
	 */
	private List<String> closeDialogs() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
		shadowOf(getMainLooper()).idle();
		return logged();
	}

	/**
	 * Idling after the call lets answers the stubs post to the main looper run before the log is
	 * read.
	 */
	private List<String> show(String scene) {
		LipsSurgerySimulator.showChartBoostInterstital(scene);
		shadowOf(getMainLooper()).idle();
		return logged();
	}

	@Test
	public void startCachesTheFourChartboostLocationsAndLoadsTheAdMobAds() throws Exception {
		LaunchTest.launch();
		String cached = "cache DONE chartboost interstial";
		// The four cache messages come first because the stub Chartboost answers inside
		// cacheInterstitial, while both AdMob answers are posted to the main looper and run after
		// it.
		assertEquals(List.of(cached + "Main Menu", cached + "Game Screen", cached + "Game Over", cached + "Quit", "ad loaded",
				"banner onAdLoaded"), logged());
	}

	@Test
	public void withNoNetworkEachAdLogsItsFailure() throws Exception {
		// With no active network every stub takes its failure branch.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		LaunchTest.launch();
		String failed = "Interstial FailedToLoad INTERNET_UNAVAILABLE";
		// The four Chartboost failures come first, then the interstitial's "ad error", then the
		// banner's failure, whose error code 2 is logged as "Network Error".
		assertEquals(List.of(failed, failed, failed, failed, "ad error", "banner onAdFailedToLoad Network Error"), logged());
		LipsSurgerySimulator.ShowAipushSmartWall();
		// The stub Main returns on the error before creating its dialog, so nothing is shown.
		assertEquals(List.of("On Ad Loading.....", "On Ad Error....."), logged());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void eachSceneShowsItsChartboostLocationElseItsFallback() throws Exception {
		LaunchTest.launch();
		logged();
		assertEquals(List.of(ASKED, "didDisplayInterstitialMain Menu"), show("main"));
		// The first call took Main Menu out of the stub's cache and its dialog is still open, so
		// this call finds no cached ad and the Airpush wall is expected instead.
		assertEquals(List.of(ASKED, "On Ad Loading.....", "On Ad Loaded....."), show("main"));
		// Closing matters here: dismissing the AdMob fallback below makes the app load another ad,
		// and the stub InterstitialAd shows each loaded ad only once. Without this close, the
		// second "last" fallback would have no ad to show.
		closeDialogs();
		assertEquals(List.of(ASKED, "didDisplayInterstitialGame Screen"), show("mid"));
		assertEquals(List.of(ASKED, "ad opened", ADMOB_SHOWN), show("mid"));
		closeDialogs();
		assertEquals(List.of(ASKED, "didDisplayInterstitialGame Over"), show("last"));
		assertEquals(List.of(ASKED, "ad opened", ADMOB_SHOWN), show("last"));
		closeDialogs();
		assertEquals(List.of(ASKED, "didDisplayInterstitialQuit"), show("quit"));
		// Quit has no fallback, and an unknown scene such as credits gets neither ad; only the
		// request itself is logged.
		assertEquals(List.of(ASKED), show("quit"));
		assertEquals(List.of(ASKED), show("credits"));
	}

	@Test
	public void backClosesAnOpenInterstitialAndCachesItAgainElseFinishes() throws Exception {
		Activity activity = LaunchTest.launch().get();
		show("main");
		// The stub's onBackPressed dismisses the open Chartboost dialog and returns true, so the
		// activity keeps running. After the idle, the close callback logs and the app caches Main
		// Menu again. On the second press no dialog is showing, so the stub returns false and the
		// activity finishes.
		activity.onBackPressed();
		shadowOf(getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(List.of("Close InterstialMain Menu", "cache DONE chartboost interstialMain Menu"), logged());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void admobInterstitialOpensAndAnotherLoadsAfterItCloses() throws Exception {
		LaunchTest.launch();
		logged();
		LipsSurgerySimulator.showAdmobInterstital();
		assertEquals(List.of("ad opened", ADMOB_SHOWN), logged());
		// The ad loaded at launch opens at once. Closing it fires onAdClosed, and the new load it
		// triggers answers in the same idle.
		assertEquals(List.of("ad closed", "ad loaded"), closeDialogs());
	}

	@Test
	public void airpushSmartWallLoadsShowsAndCloses() throws Exception {
		LaunchTest.launch();
		logged();
		LipsSurgerySimulator.ShowAipushSmartWall();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(List.of("On Ad Loading.....", "On Ad Loaded....."), logged());
		assertEquals(List.of("On Ad Closed....."), closeDialogs());
	}

	@Test
	public void exitDialogStaysOnNotNowAndExitsOnExit() throws Exception {
		Activity activity = LaunchTest.launch().get();
		LipsSurgerySimulator.showExitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("LipSurgerySimulator", shadowOf(dialog).getTitle());
		assertEquals("Are you sure you want to exit!", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		LipsSurgerySimulator.showExitDialog();
		List<Integer> exits = new ArrayList<Integer>();
		SecurityManager before = System.getSecurityManager();
		// Turns System.exit into a recorded status plus a SecurityException so the test JVM keeps
		// running. checkPermission allows everything else, including restoring the previous
		// manager in the finally block.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit");
			}
		});
		// The exit may come during the click or in work it posts, so both steps sit in the try.
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		// The exception stops the handler at System.exit, so a finishing activity shows that
		// finish() ran before the exit with status 0.
		assertTrue(activity.isFinishing());
		assertEquals(List.of(0), exits);
	}
}
