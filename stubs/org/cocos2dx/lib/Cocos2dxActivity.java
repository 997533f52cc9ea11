// Stand-in for the cocos2d-x engine's game activity; the engine itself is not part of this project.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	/** The engine queues the task for its GL thread; here it runs at once. */
	public void runOnGLThread(Runnable task) {
		task.run();
	}
}
