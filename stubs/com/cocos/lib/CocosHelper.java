// Stand-in for the Cocos engine's helper: with no engine there is no game thread, so tasks run at
// once on the caller's thread.
package com.cocos.lib;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // The engine queues the runnable for its game thread; here it has finished before
        // runOnGameThread returns.
        runnable.run();
    }
}
