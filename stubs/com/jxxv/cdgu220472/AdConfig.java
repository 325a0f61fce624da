/* Stand-in for Airpush's AdConfig: keeps the settings that it is given; the ad service is not rebuilt. */
package com.jxxv.cdgu220472;

public class AdConfig {

	public enum AdType {
		smartwall
	}

	static int appId;
	static String apiKey;
	static boolean cachingEnabled;
	static int placementId;
	static boolean testMode;

	public static void setAppId(int id) {
		appId = id;
	}

	public static void setApiKey(String key) {
		apiKey = key;
	}

	public static void setCachingEnabled(boolean enabled) {
		cachingEnabled = enabled;
	}

	public static void setPlacementId(int id) {
		placementId = id;
	}

	public static void setTestMode(boolean enabled) {
		testMode = enabled;
	}
}
