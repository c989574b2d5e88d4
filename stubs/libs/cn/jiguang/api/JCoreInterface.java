// Stand-in for the JCore SDK's JCoreInterface: no core service runs, so the wake setting is only kept.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    private static boolean sWakeEnable = true;

    public static void setWakeEnable(Context context, boolean enable) {
        sWakeEnable = enable;
    }

    public static boolean getWakeEnable() {
        return sWakeEnable;
    }
}
