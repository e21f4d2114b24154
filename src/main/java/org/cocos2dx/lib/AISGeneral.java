/*
 * Derives the ad test-device id from the device's ANDROID_ID: its MD5 digest as 32 uppercase hex
 * digits.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AISGeneral {
	public static String getTestDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
			// Signum 1 reads the digest as unsigned; %032X zero-pads, so a digest starting with a
			// zero byte still gives 32 characters.
			return String.format("%032X", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Gives an empty id when MD5 is unavailable.
			return "";
		}
	}
}
