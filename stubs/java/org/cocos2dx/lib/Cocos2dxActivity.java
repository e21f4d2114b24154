/*
 * Stand-in for the cocos2d-x engine's activity: a plain view stands where the GL view would be.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
	public static String myStore;
	public static boolean isXieoamiStore;
	// What setupPlayInApp learned from billing: the ad-free purchase is owned.
	protected static boolean adFreeOwned;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View glView = new View(this);
		glView.setBackgroundColor(Color.DKGRAY);
		setContentView(glView);
	}

	public static boolean checkAd() {
		return adFreeOwned;
	}
}
