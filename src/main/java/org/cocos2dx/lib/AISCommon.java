/*
 * Reads the display's pixel metrics through a context and returns them sorted, so 1920x1080
 * landscape and 1080x1920 portrait both give {1080, 1920}.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.DisplayMetrics;

public class AISCommon {
	Context context;

	public AISCommon(Context context) {
		this.context = context;
	}

	// {shorter side, longer side}, whatever the orientation.
	public int[] getScreenSizeInPixels() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { Math.min(metrics.widthPixels, metrics.heightPixels),
				Math.max(metrics.widthPixels, metrics.heightPixels) };
	}
}
