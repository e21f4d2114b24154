/*
 * Stand-in for the publisher's exit dialog: Yes marks the app finished and finishes the
 * activity; No closes the dialog.
 */
package com.gameimax.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2dx.lib.AISActivity;

public class AISExitAlertDialog2 extends AlertDialog {

	public AISExitAlertDialog2(final Activity activity) {
		super(activity);
		setMessage("Exit?");
		setButton(BUTTON_POSITIVE, "Yes", new OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				AISActivity.setIsAppFinished(true);
				activity.finish();
			}
		});
		setButton(BUTTON_NEGATIVE, "No", (OnClickListener) null);
	}
}
