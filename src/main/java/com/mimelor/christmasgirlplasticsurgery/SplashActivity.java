/*
 * Shows a splash screen whose behaviour depends on the package name. For a package containing
 * "mimelor", a count-down timer of random length opens the game activity and closes the splash.
 * Otherwise a splash layout is shown, and the account and the more-apps URL are resolved. The
 * store code in the shared static fields of Cocos2dxActivity is also adjusted. The timer is
 * cancelled in onPause and started again from its full length in onResume.
 */
package com.mimelor.christmasgirlplasticsurgery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ais.constants.Constants;
import com.gameimax.dialog.AISExitAlertDialog2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

import org.cocos2dx.lib.AISGeneral;
import org.cocos2dx.lib.Cocos2dxActivity;

public class SplashActivity extends Activity {

	/**
	 * ACCOUNT is an int field, so it starts at 0, which equals GAMEIMAX; a package matching none
	 * of the names below resolves like GAMEIMAX.
	 */
	public final int GAMEIMAX = 0, GAMECASTOR = 1, MIMELOR = 2;
	LinearLayout adLayout;
	private InterstitialAd interstitialAd;
	private AdView adView;
	/**
	 * Stays null unless the store code is "2" or "3"; onClick then does nothing.
	 */
	private String moreAppsUrl;
	public int ACCOUNT;
	private AISExitAlertDialog2 exitDialog;
	Context context;
	CountDownTimer mCountDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		if (getPackageName().contains("mimelor")) {
			setContentView(R.layout.splash_screen_mimelor);
			int min = 1500; // minimum splash delay in milliseconds
			int max = 2500;
			Random r = new Random();
			// nextInt(1001) returns 0..1000, so the delay is 1500..2500 ms inclusive; for example,
			// 400 gives 1900 ms.
			int delay = r.nextInt(max - min + 1) + min;
			// onTick is empty, so only onFinish matters and the 1000 ms interval has no visible
			// effect.
			mCountDownTimer = new CountDownTimer(delay, 1000) {
				public void onTick(long millisUntilFinished) {
				}

				// finish() removes the splash, so pressing back in the game does not return to it.
				public void onFinish() {
					startActivity(new Intent(context,
							christmasplasticsurgerysimulator.class));
					finish();
				}
			};
			mCountDownTimer.start();
		} else {
			if (getPackageName().contains("gameimax")) {
				setContentView(R.layout.splash_screen_gameimax);
			} else if (getPackageName().contains("arthisoft") || getPackageName().contains("gamecastor")) {
				setContentView(R.layout.splash_screen_gameimax);
			}
			adLayout = findViewById(R.id.adLayout);

			// Copies the store code into the static field shared with the Cocos2dx code; the
			// checks below read it and may rewrite it.
			Cocos2dxActivity.myStore = Constants.STORE;

			// Lowercasing makes the account match case-insensitive, unlike the case-sensitive
			// layout checks above.
			String packageName = getPackageName().toLowerCase(Locale.getDefault());
			if (packageName.contains("gameimax"))
				ACCOUNT = GAMEIMAX;
			else if (packageName.contains("gamecastor"))
				ACCOUNT = GAMECASTOR;
			else if (packageName.contains("arthisoft"))
				ACCOUNT = GAMEIMAX;

			// Store "2" picks a more_play_* string and "3" a more_amazon_* one. Because this
			// lookup runs before the rewrite below, store "6" never gets a URL.
			if (Cocos2dxActivity.myStore.equalsIgnoreCase("2")) {
				if (ACCOUNT == GAMEIMAX)
					moreAppsUrl = getString(R.string.more_play_gameimax);
				else if (ACCOUNT == GAMECASTOR)
					moreAppsUrl = getString(R.string.more_play_gamecastor);
				else if (ACCOUNT == MIMELOR)
					moreAppsUrl = getString(R.string.more_play_mimelor);
			} else if (Cocos2dxActivity.myStore.equalsIgnoreCase("3")) {
				if (ACCOUNT == GAMEIMAX)
					moreAppsUrl = getString(R.string.more_amazon_gameimax);
				else if (ACCOUNT == GAMECASTOR)
					moreAppsUrl = getString(R.string.more_amazon_gamecastor);
				else if (ACCOUNT == MIMELOR)
					moreAppsUrl = getString(R.string.more_amazon_mimelor);
			}

			// Store "6" is rewritten to "4" and flagged with isXieoamiStore; store "7" keeps its
			// code but is flagged too.
			if(Cocos2dxActivity.myStore.equalsIgnoreCase("6")){
				Cocos2dxActivity.myStore = "4";
				Cocos2dxActivity.isXieoamiStore = true;
			}
			
			if(Cocos2dxActivity.myStore.equalsIgnoreCase("7")){
				Cocos2dxActivity.isXieoamiStore = true;
			}
			
			
		}
	}

	/**
	 * Does the same as the timer's onFinish; onPause then cancels any running timer, so the game
	 * is not started twice.
	 */
	public void playClick(View view) {
		startActivity(new Intent(this, christmasplasticsurgerysimulator.class));
		finish();
	}

	/**
	 * The empty override swallows the back key, so the splash cannot be dismissed with it.
	 */
	@Override
	public void onBackPressed() {
	}

	public void onClick(View v) {
		if (moreAppsUrl == null) {
		} else
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(moreAppsUrl)));
	}

	/**
	 * Skipped for store "7". The banner is added to adLayout only once it has loaded, after
	 * detaching it from any earlier parent, because a view can have only one parent.
	 */
	public void loadAd() {
		if (!Cocos2dxActivity.myStore.equalsIgnoreCase("7")) {
			String deviceId = AISGeneral.getTestDeviceId(this);
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getString(R.string.admob_id));

			Log.e("device id", deviceId);

			AdRequest.Builder builder = new AdRequest.Builder();
			// Registers this device's id so that requests sent from it are marked as test
			// requests.
			builder.addTestDevice(deviceId);
			AdRequest adRequest = builder.build();

			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if (adView.getParent() != null) {
						((ViewGroup) adView.getParent()).removeView(adView);
					}
					adLayout.addView(adView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					adLayout.invalidate();
				}
			});
		}
	}

	/**
	 * Skipped whenever isXieoamiStore is set, which onCreate does for stores "6" and "7"; the ad
	 * is shown as soon as it loads.
	 */
	public void loadInterstitial() {
		if (!Cocos2dxActivity.isXieoamiStore) {
			String deviceId = AISGeneral.getTestDeviceId(this);
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.intersttial_id));
			interstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					interstitialAd.show();
				}
			});
			AdRequest request = new AdRequest.Builder().addTestDevice(deviceId)
					.build();
			interstitialAd.loadAd(request);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mCountDownTimer != null)
			mCountDownTimer.cancel();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cancelling and then starting makes a resumed splash wait the whole delay again,
		// including the first resume right after onCreate; the non-mimelor branch has no timer.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
			mCountDownTimer.start();
		}

	}
}
