/*
 * Starts the game activity and finishes at once, so it never shows a screen of its own and acts
 * only as a relaunch hop.
 */
package com.mimelor.christmasgirlplasticsurgery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DummyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, christmasplasticsurgerysimulator.class));
		finish();
	}
}
