// Stand-in for the Cocos engine's JavaScript bridge: with no script VM, each script that would be
// evaluated is printed and kept in a list that tests read.
package com.cocos.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    /**
     * Records the script instead of evaluating it, so calls into window.JavaHelper have no effect
     * and no JavaScript error can surface.
     */
    public static void evalString(String script) {
        System.out.println("evalString: " + script);
        scripts.add(script);
    }
}
