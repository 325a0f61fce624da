/*
 * Stand-in for Airpush's Main: the ad service is not rebuilt. With a connected network the
 * SmartWall loads and shows as a blank dialog on the activity.
 */
package com.jxxv.cdgu220472;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Main {

	private final Activity activity;

	public Main(Activity activity, AdListener listener) {
		this.activity = activity;
	}

	public void startInterstitialAd(AdConfig.AdType adType, final AdListener listener) {
		listener.onAdLoading();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onError(AdListener.ErrorType.NETWORK_ERROR, "No network connection");
			return;
		}
		listener.onAdLoaded();
		Dialog smartWall = new Dialog(activity);
		smartWall.setOnDismissListener(d -> listener.onAdClosed());
		smartWall.show();
	}
}
