/*
 * Stand-in for the game engine's screen: the engine is not rebuilt here, so this screen only opens.
 */
package renveren.cn.android.main;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
