/*
 * Exercises the splash activity: its timed hand-off to the game, pause and resume, and, through a
 * subclass reporting the publisher's package name, the more-apps and play buttons, store-code URLs
 * and splash ads.
 */
package com.mimelor.christmasgirlplasticsurgery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ais.constants.Constants;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTest {

	public static class GameimaxSplash extends SplashActivity {
		@Override
		public String getPackageName() {
			// A package name that takes the splash down its publisher path with more-apps and play
			// buttons.
			return "com.gameimax.christmasgirlplasticsurgery";
		}
	}

	/** The start: the app from the manifest's launcher, printing what shows at each step. */
	@Test
	public void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		print(splash.findViewById(android.R.id.content), "splash: ");
		// Nothing starts by 1499 ms; by 2500 ms the splash has started the game and is finishing.
		idle(1499);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(1001);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity game = Robolectric.buildActivity(christmasplasticsurgerysimulator.class, next).setup().get();
		print(game.findViewById(android.R.id.content), "game: ");
		idle(3000);
		print(game.findViewById(android.R.id.content), "game 3 s later: ");
	}

	static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName()
				+ (view instanceof TextView ? " " + ((TextView) view).getText() : ""));
		// Recurses depth-first, indenting two more spaces per level, so the output shows the view
		// tree.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}

	@Test
	public void pauseStopsTheTimerResumeRestartsItAndBackIsIgnored() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		idle(1400);
		// Pausing at 1400 ms and waiting 5 s starts nothing; after resume, with back ignored,
		// another full 1.5 s to 2.5 s is needed, so the timer restarts from the beginning.
		splash.pause();
		idle(5000);
		splash.resume().get().onBackPressed();
		idle(1499);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		idle(1001);
		assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	static GameimaxSplash publisherSplash(String store) {
		Constants.STORE = store;
		return Robolectric.buildActivity(GameimaxSplash.class).setup().get();
	}

	static Intent clickMore(GameimaxSplash splash) {
		((ViewGroup) splash.adLayout.getParent()).getChildAt(1).performClick();
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void publisherSplashOpensMoreAppsAndPlays() {
		GameimaxSplash splash = publisherSplash("2");
		Intent more = clickMore(splash);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(splash.getString(R.string.more_play_gameimax), more.getDataString());
		((ViewGroup) splash.adLayout.getParent()).getChildAt(0).performClick();
		assertEquals(christmasplasticsurgerysimulator.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void storeCodePicksTheUrlAndXiaomiFlag() {
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.more_amazon_gameimax),
				clickMore(publisherSplash("3")).getDataString());
		// Store "6" opens no URL and sets myStore to "4" and isXieoamiStore.
		assertNull(clickMore(publisherSplash("6")));
		assertEquals("4", Cocos2dxActivity.myStore);
		assertTrue(Cocos2dxActivity.isXieoamiStore);
		// Cleared so the next check proves store "7" sets the flag by itself.
		Cocos2dxActivity.isXieoamiStore = false;
		publisherSplash("7");
		assertTrue(Cocos2dxActivity.isXieoamiStore);
	}

	@Test
	public void splashAdsShowButNotForXiaomiStores() {
		for (String store : new String[] { "7", "2" }) {
			// Cleared on each pass because the flag is static and store "7" sets it.
			Cocos2dxActivity.isXieoamiStore = false;
			GameimaxSplash splash = publisherSplash(store);
			splash.loadAd();
			splash.loadInterstitial();
			idle(0);
			boolean shown = store.equals("2");
			// Only store "2" puts a banner in adLayout and shows an interstitial dialog.
			assertEquals(shown, splash.adLayout.getChildAt(0) instanceof AdView);
			assertEquals(shown, ShadowDialog.getLatestDialog() != null);
		}
	}
}
