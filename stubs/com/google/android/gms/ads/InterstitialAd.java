// Stand-in for the ad service's full-screen ad (not served): it counts as loaded once loadAd ran,
// and show() reports it closed at once, so the caller's listener path runs. No ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// It counts as loaded at once and ignores the request. A real ad loads in the background
		// and may fail, leaving isLoaded false.
		loaded = true;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * onAdClosed runs synchronously inside show. A real ad opens full screen and reports closing
	 * only when dismissed.
	 */
	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId + ": no ad is shown, closed at once");
		loaded = false;
		if(listener != null) {
			listener.onAdClosed();
		}
	}
}
