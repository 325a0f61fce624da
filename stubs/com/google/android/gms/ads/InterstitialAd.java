/*
 * Stand-in for Google Mobile Ads' InterstitialAd: the ad service is not rebuilt. A load answers on
 * the main thread after the call returns; a loaded ad shows once, as a blank dialog.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Activity activity;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The ID is ignored here, while the real InterstitialAd's loadAd throws IllegalStateException
	 * when it is unset.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = AdRequest.connected(activity);
			listener.answer(loaded);
		});
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Dialog dialog = new Dialog(activity);
		dialog.setOnDismissListener(d -> listener.onAdClosed());
		dialog.show();
		listener.onAdOpened();
	}
}
