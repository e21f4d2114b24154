/*
 * Drives the game activity's banner, more pager, back-key dialog, restart, interstitials and
 * language through the static calls the game makes, checking the resulting views and dialogs after
 * advancing the main looper.
 */
package com.mimelor.christmasgirlplasticsurgery;

import static com.mimelor.christmasgirlplasticsurgery.christmasplasticsurgerysimulator.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ais.constants.Constants;
import com.google.android.gms.ads.AdView;

import billing.PlayBilling;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class GameActivityTest extends AppTest {

	static View banner(Activity game) {
		// Child 0 of the content frame is the game view and child 1 the banner added by
		// addContentView; anything else there gives null.
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
		return view instanceof AdView ? view : null;
	}

	static int gravity(View view) {
		// Masks out CENTER_HORIZONTAL, so TOP|CENTER_HORIZONTAL compares as Gravity.TOP.
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
	}

	@Test
	public void bannerAndCrossPromotionComeThreeSecondsAfterCreationButNotForStoreSeven() {
		// Store "7" sets isXieoamiStore, and neither a banner nor a pending alert appears.
		Constants.STORE = "7";
		assertNull(banner(game().get()));
		assertFalse(shouldShowAlert);
		Constants.STORE = "2";
		Activity game = Robolectric.buildActivity(christmasplasticsurgerysimulator.class).setup().get();
		// 2800 ms gives no banner yet; 200 ms more reaches 3000 ms, when it appears at the bottom.
		idle(2800);
		assertNull(banner(game));
		idle(200);
		assertEquals(Gravity.BOTTOM, gravity(banner(game)));
		assertTrue(shouldShowAlert);
	}

	@Test
	public void gameHidesShowsAndMovesTheBanner() {
		View banner = banner(game().get());
		// No idle is needed: runOnUiThread runs its runnable directly when already on the main
		// thread.
		getAd().adhide();
		assertFalse(banner.isShown());
		getAd().adshow();
		assertTrue(banner.isShown());
		getAd().adup();
		assertEquals(Gravity.TOP, gravity(banner));
		getAd().addown();
		assertEquals(Gravity.BOTTOM, gravity(banner));
	}

	@Test
	public void gameHidesAndShowsTheMorePager() {
		game();
		hideMore();
		assertFalse(pager.isShown());
		showMore();
		assertTrue(pager.isShown());
	}

	@Test
	public void backAsksToExitOnTheMainScreenOnly() {
		ActivityController<christmasplasticsurgerysimulator> game = game();
		getInstance();
		// Off the main screen getInstance leaves no exit dialog; after mainScreenTrue the same
		// call shows one.
		assertNull(getLatestAlertDialog());
		mainScreenTrue();
		getInstance();
		getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// idle(0) processes the dismissal the button click posts.
		idle(0);
		assertFalse(getLatestAlertDialog().isShowing());
		assertFalse(game.get().isFinishing());
		getInstance();
		getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(game.get().isFinishing());
		game.pause().stop().destroy();
		// Finishing through Yes launches nothing afterwards, unlike the plain destroy in the next
		// test.
		assertNull(shadowOf(game.get()).getNextStartedActivity());
	}

	@Test
	public void destroyedGameRestartsThroughDummyActivity() {
		ActivityController<christmasplasticsurgerysimulator> game = game().pause().stop().destroy();
		Intent dummy = shadowOf(game.get()).getNextStartedActivity();
		// The intent the destroyed game started is fed to DummyActivity, which must start the game
		// again and finish.
		Activity restart = Robolectric.buildActivity(DummyActivity.class, dummy).setup().get();
		assertEquals(christmasplasticsurgerysimulator.class.getName(),
				shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
		assertTrue(restart.isFinishing());
	}

	@Test
	public void showAdDialogShowsAnInterstitialButNotForXiaomi() {
		game().get().showAdDialog();
		// The stub load posts onAdLoaded; idle(0) runs it and the full-screen interstitial dialog
		// shows.
		idle(0);
		assertTrue(getLatestDialog().isShowing());
		Constants.STORE = "6";
		christmasplasticsurgerysimulator game = game().get();
		// Closes the main-ad dialog this second run shows, so a still-showing latest dialog
		// afterwards could only be a new interstitial.
		getLatestDialog().dismiss();
		game.showAdDialog();
		idle(0);
		assertFalse(getLatestDialog().isShowing());
	}

	@Test
	@Config(qualifiers = "de")
	public void gameSwitchesLanguageFromEnglish() {
		Activity game = game().get();
		assertEquals("en", game.getResources().getConfiguration().locale.getLanguage());
		call_multilang("fr");
		assertEquals("fr", game.getResources().getConfiguration().locale.getLanguage());
	}

	@Test
	public void ownedAdFreePurchaseStopsEveryAd() {
		PlayBilling.setOwned(true);
		// Set so that even with an alert pending, an owned purchase must still keep every dialog
		// away.
		shouldShowAlert = true;
		christmasplasticsurgerysimulator game = game().get();
		assertTrue(checkAd());
		assertNull(banner(game));
		game.showAdDialog();
		idle(0);
		assertNull(getLatestDialog());
	}

	@Test
	public void crossPromotionShowsTheMainAdFromTheSecondRun() {
		game();
		assertNull(getLatestDialog());
		// The second run shows the main ad because the house-ad status, set on the first run,
		// persists across activities.
		game();
		assertTrue(getLatestDialog().isShowing());
	}

	@Test
	public void morePagerIsASixthOfTheWidthAtTheTopRightAndShowsTheMoreAd() {
		shouldShow = false;
		// Pager width is a sixth of the screen width and its height half that; e.g. 480 px gives
		// 80 by 40.
		int width = game().get().getResources().getDisplayMetrics().widthPixels / 6;
		assertEquals(View.INVISIBLE, pager.getVisibility());
		assertEquals(width, pager.getLayoutParams().width);
		assertEquals(width / 2, pager.getLayoutParams().height);
		assertEquals(Gravity.TOP | Gravity.RIGHT, moreLayout.getGravity());
		// A touch at (1, 1) must mark isFromMoreButton and open the more-ad dialog.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(isFromMoreButton);
		assertNotNull(getLatestAlertDialog());
	}

	@Test
	@Config(qualifiers = "land")
	public void morePagerTakesTheLongerSideAsWidthInLandscape() {
		// In landscape widthPixels is the longer side, so the pager follows it.
		int width = game().get().getResources().getDisplayMetrics().widthPixels / 6;
		assertEquals(width, pager.getLayoutParams().width);
	}
}
