/* Stand-in for Airpush's AdListener: the callbacks of an ad request. */
package com.jxxv.cdgu220472;

public interface AdListener {

	enum ErrorType {
		NETWORK_ERROR
	}

	void onAdCached(AdConfig.AdType adType);

	void onAdClicked();

	void onAdClosed();

	void onAdExpanded();

	void onAdLoaded();

	void onAdLoading();

	void onError(ErrorType errorType, String errorReason);
}
