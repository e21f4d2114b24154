/* Stand-in for the game's native cocos2d-x library (engine and scenes): empty, so that
 * System.loadLibrary("cocos2dcpp") loads. */
