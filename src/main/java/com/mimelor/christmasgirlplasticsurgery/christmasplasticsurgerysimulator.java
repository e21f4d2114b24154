/*
 * Game activity that loads the native cocos2dcpp library and sets up the store, in-app billing and
 * ad ids. Unless the store is "7", after 3 seconds it runs AISDialogTask and sets up the AdMob
 * banner. The task prepares dialog data off the UI thread. Back on the UI thread it may show the
 * main ad and add a "more" pager overlay a sixth of the screen wide. The static helpers cast the
 * results of base-class methods to this type. onDestroy starts DummyActivity unless the app is
 * flagged as finished.
 */
package com.mimelor.christmasgirlplasticsurgery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ais.constants.Config;
import com.ais.constants.Constants;
import com.gameimax.dialog.AISNewDialog2;
import com.gameimax.dialog.MorePagerAdapter2;

import org.cocos2dx.lib.AISActivity;
import org.cocos2dx.lib.AISCommon;
import org.cocos2dx.lib.Cocos2dxActivity;

public class christmasplasticsurgerysimulator extends AISActivity {
	static {
		// Runs when the class is initialized, so the native library is loaded before any instance
		// is created.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// instance is set before super.onCreate because the static helpers and AISDialogTask reach
		// the activity through it.
		instance = this;

		myStore = Constants.STORE;

		Config.init();
		isSupportedAllLanguages = false;
		super.onCreate(savedInstanceState);

		setupPlayInApp(getString(R.string.base64_encoded_key));
		setInterstitialId(getString(R.string.intersttial_id));
		setInmobiInterstitialId(getString(R.string.inmobi_interstitial_id));
		setMoreGravity(Gravity.TOP, Gravity.RIGHT);
		
		// For store "7", neither the dialog task nor the banner is set up. The Handler is created
		// on the UI thread, so run() executes there after 3000 ms.
		if(!myStore.equalsIgnoreCase("7")){
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					new AISDialogTask().execute(myStore);

					setupAdmob( Gravity.BOTTOM, getString( R.string.admob_id ) );
				}
			}, 3000);
		}
	

	}

	@Override
	protected void onDestroy() {
		// A destroy without the finished flag is treated as an unexpected one, so DummyActivity is
		// started. The flag is then reset, so the next instance starts with it cleared.
		if( !AISActivity.isAppFinished() )
		{
			Log.e( this.getClass().getSimpleName(), "Restart" );
			startActivity( new Intent( this, DummyActivity.class ) );
		}
		setIsAppFinished( false );
		super.onDestroy();
		Log.e( this.getClass().getSimpleName(), "onDestroy" );
	}
	
	
	/**
	 * doInBackground runs on a worker thread and onPostExecute on the UI thread; params[0] is the
	 * store code passed from onCreate.
	 */
	public class AISDialogTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {

			AISNewDialog2.setupDialog( instance, instance.getPackageName(), params[0] );

			return null;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute( result );
			// If shouldShowAlert is false, this run only sets it to true. The main ad appears only
			// when checkAd() is false and getMainStatus() is true.
			if( shouldShowAlert )
			{
				if( !Cocos2dxActivity.checkAd() )
				{
					if( AISNewDialog2.getMainStatus() )
					{
						AISNewDialog2.showMainAd();
						scaleUpView();
					}
				}
			}
			else
			{
				shouldShowAlert = true;
			}


			if( AISNewDialog2.moreImagesList != null && AISNewDialog2.moreImagesList.size() != 0 )
			{
				moreLayout = new RelativeLayout( instance );

				int screenWidth = 0;
				int screenHeight = 0;

				// In landscape the two array elements are read the other way round, so screenWidth
				// comes from index 1.
				if( instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
				{
					screenWidth = new AISCommon( instance ).getScreenSizeInPixels()[1];
					screenHeight = new AISCommon( instance ).getScreenSizeInPixels()[0];
				}
				else
				{
					screenWidth = new AISCommon( instance ).getScreenSizeInPixels()[0];
					screenHeight = new AISCommon( instance ).getScreenSizeInPixels()[1];
				}

				int imageWidth = AISNewDialog2.moreImagesList.get( 0 ).getWidth();
				int imageHeight = AISNewDialog2.moreImagesList.get( 0 ).getHeight();

				// The width is a sixth of the screen, and the height keeps the first image's
				// aspect ratio. For a 1080 px screen and a 300x200 image, the width is 180 and the
				// height is 180*200/300 = 120. Multiplying before dividing limits integer
				// truncation.
				int newWidth = screenWidth / 6;
				int newHeight = ( newWidth * imageHeight ) / imageWidth;

				Log.d( "SH", "Screen" + screenHeight );

				RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams( newWidth, newHeight );
				moreLayout.setGravity( hGravity | vGravity );

				pager = new ViewPager( instance );

				// Adds a 20 px padding only on screens taller than 1280 px.
				if (screenHeight > 1280) 
				{
					pager.setPadding(20, 20, 20, 20);
				}
				// setBackground needs JELLY_BEAN, so older versions use setBackgroundDrawable;
				// both apply the frame only when it is non-null.
				if( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN )
				{
					if (AISNewDialog2.frameBitmap != null) {
						pager.setBackgroundDrawable(new BitmapDrawable(getResources(), AISNewDialog2.frameBitmap));

					}
				}
				else
				{
					if( AISNewDialog2.frameBitmap != null )
						pager.setBackground( new BitmapDrawable( getResources(), AISNewDialog2.frameBitmap ) );
				}

				pager.setAdapter( new MorePagerAdapter2( instance ) );
				pager.setOnClickListener( new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AISNewDialog2.showMoreAd();
					}
				} );

				Log.e( "shouldShow onCreate", shouldShow + " asdasdasd" );
				// The pager is made invisible rather than left out, so it stays in the view tree.
				if( !shouldShow )
				{
					pager.setVisibility( View.INVISIBLE );
				}

				myTimer.start();

				// Without more status the pager is not attached, yet moreLayout is still added
				// below as a full-screen overlay.
				if( AISNewDialog2.getMoreStatus() )
				{
					moreLayout.addView( pager, moreParams );
				}
				else
				{
					Log.e( "Attention:", "Webservice issue occured" );
				}

				RelativeLayout.LayoutParams moreParams1 = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
				addContentView( moreLayout, moreParams1 );

				pager.setOnTouchListener( new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Returning false leaves the touch unconsumed. Only ACTION_DOWN triggers
						// the more ad and sets isFromMoreButton.
						if( event.getAction() == ( MotionEvent.ACTION_DOWN ) )
						{
							AISNewDialog2.showMoreAd();
							scaleUpView();
							isFromMoreButton = true;
							Log.e( "Pager", "onclicklistener" );

						}
						return false;
					}
				} );

			}
		}
	}

	/**
	 * Each static wrapper casts whatever the base-class method returns to this activity type.
	 */
	public static christmasplasticsurgerysimulator showMore() {
		return (christmasplasticsurgerysimulator) showMoreG();
	}

	public static christmasplasticsurgerysimulator hideMore() {
		return (christmasplasticsurgerysimulator) hideMoreG();
	}

	/**
	 * Despite its name, it returns the result of onKeyDownG after logging.
	 */
	public static christmasplasticsurgerysimulator getInstance() {
		Log.e( "Called", "getInstance" );
		return (christmasplasticsurgerysimulator) onKeyDownG();

	}

	public static christmasplasticsurgerysimulator mainScreenTrue() {
		return (christmasplasticsurgerysimulator) mainScreenTrueG();
	}

	public static christmasplasticsurgerysimulator mainScreenFalse() {
		return (christmasplasticsurgerysimulator) mainScreenFalseG();

	}

	@Override
	public void onBackPressed() // is used to control device back button
	{
		Log.v( "back press android", "backpressed after add" );
		super.onBackPressed();
	}

	public christmasplasticsurgerysimulator showAdDialog() {
		return (christmasplasticsurgerysimulator) showAdDialogG( false );
	}

	public static void call_multilang(final String var_lang) {
		call_multilangG( var_lang );
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns the shared instance field directly instead of calling a base-class helper.
	 */
	public static christmasplasticsurgerysimulator getAd() {
		Log.e( "tester", "getad" );
		return (christmasplasticsurgerysimulator) instance;
	}

	@Override
	public void adhide() {
		super.adhide();
	}

	@Override
	public void adshow() {
		super.adshow();

	}

	@Override
	public void adup() {
		super.adup();
	}

	@Override
	public void addown() {
		super.addown();
	}

}
