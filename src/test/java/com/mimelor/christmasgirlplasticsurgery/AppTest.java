/*
 * Base for the Robolectric tests: resets the app's shared statics before each test and offers
 * helpers that advance the paused main looper and start the game activity.
 */
package com.mimelor.christmasgirlplasticsurgery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.ais.constants.Constants;

import java.time.Duration;

import billing.PlayBilling;

import org.cocos2dx.lib.AISActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetApp() {
		// A real device has an ANDROID_ID; AsyncTask runs at once.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Store code, flags and billing ownership are statics that outlive activities and tests,
		// so each test starts from store 2, isXieoamiStore off, pager shown, off the main screen
		// and nothing owned.
		Constants.STORE = "2";
		AISActivity.isXieoamiStore = AISActivity.shouldShowAlert = false;
		AISActivity.shouldShow = true;
		AISActivity.mainScreenFalseG();
		PlayBilling.setOwned(false);
	}

	static void idle(long millis) {
		// Runs every task that falls due on the paused main looper within that span while
		// advancing its clock; idle(0) runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The game activity 3 s after it starts. */
	static ActivityController<christmasplasticsurgerysimulator> game() {
		ActivityController<christmasplasticsurgerysimulator> game = Robolectric
				.buildActivity(christmasplasticsurgerysimulator.class).setup();
		idle(3000);
		return game;
	}
}
