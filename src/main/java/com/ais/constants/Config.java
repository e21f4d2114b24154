/*
 * Sets Cocos2dxActivity.isXieoamiStore from Constants.STORE: true only for store codes "6" or "7",
 * case ignored.
 */
package com.ais.constants;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Config {
	public static void init() {
		Cocos2dxActivity.isXieoamiStore = Constants.STORE.equalsIgnoreCase("6")
				|| Constants.STORE.equalsIgnoreCase("7");
	}
}
