// Stand-in for the Cocos engine's activity: the engine and its renderer are not rebuilt here, so
// this is a plain Activity that the game's AppActivity can extend.
package com.cocos.lib;

import android.app.Activity;

/**
 * Unlike the engine's activity, this creates no render surface, so nothing is drawn.
 */
public class CocosActivity extends Activity {
}
