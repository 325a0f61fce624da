/* Stand-in for Google Mobile Ads' AdListener: each callback does nothing by default. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdOpened() {
	}

	public void onAdLoaded() {
	}

	/* The answer to a load. */
	void answer(boolean loaded) {
		if (loaded) {
			onAdLoaded();
		} else {
			onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		}
	}
}
