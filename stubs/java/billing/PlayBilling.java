/*
 * Stand-in for Google Play billing (no store here): the ad-free purchase is not owned. Only a
 * test's own call to setOwned makes it owned; no key passes it.
 */
package billing;

public class PlayBilling {
	private static boolean owned;

	public static boolean isAdFreeOwned(String base64Key) {
		return owned;
	}

	public static void setOwned(boolean isOwned) {
		owned = isOwned;
	}
}
