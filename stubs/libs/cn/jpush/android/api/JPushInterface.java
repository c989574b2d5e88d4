// Stand-in for the JPush SDK's JPushInterface: no push service; keeps a stable local registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_ID = "registration_id";
    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebugMode() {
        return sDebug;
    }

    /** Makes the registration id on first start, so it is there before any login asks for it. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** The same id on every call and every start of the app, made once and kept in preferences. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
