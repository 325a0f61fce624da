/*
 * Stand-in for the Chartboost SDK: the ad service is not rebuilt. A location caches when the device
 * has a connected network, and a cached interstitial shows as a blank dialog on the activity.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static final Set<String> cached = new HashSet<String>();
	private static Dialog shown;

	public static void startWithAppId(Activity host, String appId, String appSignature) {
		activity = host;
		cached.clear();
		shown = null;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheInterstitial(String location) {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			cached.add(location);
			// The delegate answers before cacheInterstitial returns here, while the real SDK
			// answers later, after its network fetch.
			delegate.didCacheInterstitial(location);
		} else {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
		}
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(final String location) {
		if (!cached.remove(location)) {
			return;
		}
		shown = new Dialog(activity);
		shown.setOnDismissListener(d -> delegate.didCloseInterstitial(location));
		shown.show();
		delegate.didDisplayInterstitial(location);
	}

	public static boolean onBackPressed() {
		if (shown == null || !shown.isShowing()) {
			return false;
		}
		shown.dismiss();
		return true;
	}

	public static void onCreate(Activity host) {
	}

	public static void onStart(Activity host) {
	}

	public static void onResume(Activity host) {
	}

	public static void onPause(Activity host) {
	}

	public static void onStop(Activity host) {
	}

	public static void onDestroy(Activity host) {
		if (activity == host) {
			activity = null;
		}
	}
}
