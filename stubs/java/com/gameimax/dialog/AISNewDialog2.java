/*
 * Stand-in for the publisher's cross-promotion (house ad) service client; there is no server
 * here. setupDialog makes plain solid-colour images; the ads are plain dialogs.
 */
package com.gameimax.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

public class AISNewDialog2 {
	public static ArrayList<Bitmap> moreImagesList;
	public static Bitmap frameBitmap;
	private static Activity activity;

	public static void setupDialog(Activity act, String packageName, String store) {
		activity = act;
		moreImagesList = new ArrayList<Bitmap>();
		for (int color : new int[] { Color.RED, Color.GREEN, Color.BLUE }) {
			Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
			image.eraseColor(color);
			moreImagesList.add(image);
		}
		frameBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		frameBitmap.eraseColor(Color.WHITE);
	}

	public static boolean getMainStatus() {
		return activity != null;
	}

	public static boolean getMoreStatus() {
		return activity != null;
	}

	public static void showMainAd() {
		new AlertDialog.Builder(activity).setMessage("Main ad").show();
	}

	public static void showMoreAd() {
		new AlertDialog.Builder(activity).setMessage("More games").show();
	}
}
