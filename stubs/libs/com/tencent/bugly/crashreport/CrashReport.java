// Stand-in for Tencent Bugly's crash reporting: an outside service whose init reports to its servers, so it does nothing here.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context) {
    }
}
