// Stand-in for the ad service's AdListener (not served): callbacks of an ad's life.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here, while the real AdListener also has load and open callbacks.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
