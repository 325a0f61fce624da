/* Stand-in for Chartboost's CBError: the ad service is not rebuilt. */
package com.chartboost.sdk.Model;

public class CBError {

	public enum CBImpressionError {
		/**
		 * This stub has only this value; the real enum has many more.
		 */
		INTERNET_UNAVAILABLE
	}
}
