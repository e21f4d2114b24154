/* Stand-in for the AdMob SDK (no ad network here): loads as AdView does; show() fills the screen with it. */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
	private AdView adView;

	public InterstitialAd(Context context) {
		adView = new AdView(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		adView.setAdListener(adListener);
	}

	public void loadAd(AdRequest request) {
		adView.loadAd(request);
	}

	public void show() {
		Dialog dialog = new Dialog(adView.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(adView);
		dialog.show();
	}
}
