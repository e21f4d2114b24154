/* Stand-in for the AdMob SDK (no ad network here): banner sizes. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
