/* Stand-in for Airpush's AdConfig: takes the settings and keeps none; the ad service is not rebuilt. */
package com.jxxv.cdgu220472;

public class AdConfig {

	public enum AdType {
		smartwall
	}

	public static void setAppId(int id) {
	}

	public static void setApiKey(String key) {
	}

	public static void setCachingEnabled(boolean enabled) {
	}

	public static void setPlacementId(int id) {
	}

	public static void setTestMode(boolean enabled) {
	}
}
