/*
 * Resolves the manifest's launcher activity from the launch intent, loads that class by reflection
 * and builds it with the same intent, so no activity class is named here. The test then checks the
 * content frame's children by position: the game's GL view first, the ad banner second.
 * LipsSurgerySimulatorTest starts every case through the static launch().
 */
package com.brarorix.lipssurgerysimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android launches it: the package's launch intent, its activity driven through
 * create, start and resume. Run alone (the README's start command), it prints what started and the
 * app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity. setup()
		// runs create, start, postCreate, resume and visible, and visible attaches the window, so
		// views are laid out with real sizes.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	@Test
	public void startsTheLauncherActivityWithTheGameViewAndTheBanner() throws Exception {
		// Echoes every log call to standard output, and is set before launching so the startup log
		// is printed too.
		ShadowLog.stream = System.out;
		Activity activity = launch().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		System.out.println("Started " + activity.getComponentName().flattenToShortString() + ", showing:");
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			System.out.println("  " + view.getClass().getSimpleName() + " at " + view.getLeft() + "," + view.getTop()
					+ " size " + view.getWidth() + "x" + view.getHeight());
		}
		assertTrue(activity instanceof LipsSurgerySimulator);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		View banner = content.getChildAt(1);
		assertTrue(banner instanceof AdView);
		assertEquals(0, banner.getTop());
		assertEquals(content.getWidth(), banner.getWidth());
		// The stub banner is 50dp times the display density tall, so its height must be positive
		// and smaller than the content frame's.
		assertTrue(banner.getHeight() > 0 && banner.getHeight() < content.getHeight());
	}
}
