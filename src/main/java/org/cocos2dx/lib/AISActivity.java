/*
 * Adds ad and cross-promotion controls to the engine activity: a smart banner laid over the game
 * view, interstitials or house-ad dialogs, a "more" pager turned by a repeating countdown, and
 * locale switching. The static G methods keep their flags in statics, post any view work through
 * runOnUiThread on the shared instance, and return that instance. Ad ids and pager gravity arrive
 * through setters and are read later, when the ad or pager is made. Both the banner and
 * interstitial paths ask checkAd first and do nothing when it is true.
 */
package org.cocos2dx.lib;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gameimax.dialog.AISExitAlertDialog2;
import com.gameimax.dialog.AISNewDialog2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import billing.PlayBilling;

// The publisher's base game activity; the game calls the G methods from its own thread.
public class AISActivity extends Cocos2dxActivity {
	/**
	 * The G methods that post to the UI thread dereference this without a null check, so it must
	 * be assigned before the game makes such a call.
	 */
	public static AISActivity instance;
	public static boolean isSupportedAllLanguages, shouldShowAlert, isFromMoreButton;
	/**
	 * Written by showMoreG and hideMoreG on the caller's thread before the visibility change is
	 * posted, so it holds the latest request even while the UI update is still pending.
	 */
	public static boolean shouldShow = true;
	public static RelativeLayout moreLayout;
	public static ViewPager pager;
	public static int hGravity, vGravity;
	public static CountDownTimer myTimer;
	private static boolean appFinished, mainScreen;
	private static String interstitialId, inmobiInterstitialId;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so that resources loaded during creation already use English
		// when not every language is supported.
		if (!isSupportedAllLanguages)
			setLocale("en");
		super.onCreate(savedInstanceState);
		// Turns the more pager to its next page every 3 s.
		myTimer = new CountDownTimer(3000, 1000) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				// Advances one page and wraps to the first: with 3 pages, page 2 goes to (2+1)%3 =
				// 0; start() then rearms the same timer, so the page turns every 3 s.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
				start();
			}
		};
	}

	public void setupPlayInApp(String base64Key) {
		// Stores the billing answer in the inherited adFreeOwned flag, before any ad is set up.
		adFreeOwned = PlayBilling.isAdFreeOwned(base64Key);
	}

	public void setInterstitialId(String id) {
		interstitialId = id;
	}

	public void setInmobiInterstitialId(String id) {
		inmobiInterstitialId = id;
	}

	public void setMoreGravity(int vertical, int horizontal) {
		vGravity = vertical;
		hGravity = horizontal;
	}

	public void setupAdmob(int gravity, String id) {
		// When ads are off no banner is made, adView stays null, and the setAd calls below then do
		// nothing.
		if (checkAd())
			return;
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(id);
		// The caller's gravity is combined with horizontal centring; e.g. Gravity.BOTTOM gives a
		// banner centred along the bottom edge.
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().addTestDevice(AISGeneral.getTestDeviceId(this)).build());
	}

	public static boolean isAppFinished() {
		return appFinished;
	}

	public static void setIsAppFinished(boolean finished) {
		appFinished = finished;
	}

	public void scaleUpView() {
		if (pager != null) {
			ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f);
			animation.setDuration(300);
			pager.startAnimation(animation);
		}
	}

	public static AISActivity showMoreG() {
		return setMoreShown(true);
	}

	public static AISActivity hideMoreG() {
		return setMoreShown(false);
	}

	private static AISActivity setMoreShown(final boolean show) {
		// Recorded at once on the calling thread; only the view change waits for the UI thread,
		// and a pager not yet built is skipped.
		shouldShow = show;
		instance.runOnUiThread(new Runnable() {
			public void run() {
				if (pager != null)
					pager.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
			}
		});
		return instance;
	}

	public static AISActivity onKeyDownG() {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				// Read on the UI thread when the runnable runs, so the latest mainScreenTrueG or
				// mainScreenFalseG call decides; off the main screen the key does nothing here.
				if (mainScreen)
					new AISExitAlertDialog2(instance).show();
			}
		});
		return instance;
	}

	public static AISActivity mainScreenTrueG() {
		mainScreen = true;
		return instance;
	}

	public static AISActivity mainScreenFalseG() {
		mainScreen = false;
		return instance;
	}

	public static AISActivity showAdDialogG(final boolean houseAd) {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				// Checked again on the UI thread at show time. houseAd true shows the
				// cross-promotion main ad only when its status reports ready; otherwise an
				// interstitial is loaded unless isXieoamiStore is set.
				if (checkAd())
					return;
				if (houseAd) {
					if (AISNewDialog2.getMainStatus())
						AISNewDialog2.showMainAd();
				} else if (!isXieoamiStore) {
					final InterstitialAd interstitialAd = new InterstitialAd(instance);
					interstitialAd.setAdUnitId(interstitialId);
					interstitialAd.setAdListener(new AdListener() {
						public void onAdLoaded() {
							// Shown from the load callback, so nothing appears unless loading
							// succeeds.
							interstitialAd.show();
						}
					});
					interstitialAd.loadAd(new AdRequest.Builder()
							.addTestDevice(AISGeneral.getTestDeviceId(instance)).build());
				}
			}
		});
		return instance;
	}

	public static AISActivity call_multilangG(final String lang) {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				instance.setLocale(lang);
			}
		});
		return instance;
	}

	private void setLocale(String lang) {
		// Changes both the JVM default locale and the activity's resource configuration, so later
		// string lookups use lang.
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = getResources().getConfiguration();
		config.setLocale(locale);
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	}

	public void adhide() {
		setAd(View.GONE, 0);
	}

	public void adshow() {
		setAd(View.VISIBLE, 0);
	}

	public void adup() {
		setAd(-1, Gravity.TOP);
	}

	public void addown() {
		setAd(-1, Gravity.BOTTOM);
	}

	// visibility -1 keeps the visibility, gravity 0 keeps the place.
	private void setAd(final int visibility, final int gravity) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Null when setupAdmob never ran or returned early.
				if (adView == null)
					return;
				// A negative visibility means keep the current one; adup and addown pass -1.
				if (visibility >= 0)
					adView.setVisibility(visibility);
				if (gravity != 0) {
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
					// Replaces the vertical placement; e.g. adup gives TOP|CENTER_HORIZONTAL,
					// moving the banner to the top edge.
					params.gravity = gravity | Gravity.CENTER_HORIZONTAL;
					adView.setLayoutParams(params);
				}
			}
		});
	}
}
