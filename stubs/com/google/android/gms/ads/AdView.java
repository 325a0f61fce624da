/*
 * Stand-in for Google Mobile Ads' AdView: the ad service is not rebuilt. The banner is a plain grey
 * strip of its size's height; a load answers on the main thread after the call returns,
 * unless the banner is destroyed first.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	private AdListener listener = new AdListener() {
	};
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * The ID is ignored here, while the real AdView throws IllegalStateException from loadAd when
	 * it is unset.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		setMinimumHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(() -> listener.answer(AdRequest.connected(getContext())));
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getSuggestedMinimumHeight());
	}
}
