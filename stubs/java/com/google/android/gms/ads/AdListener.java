/* Stand-in for the AdMob SDK (no ad network here): the listener that ads report to. */
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
