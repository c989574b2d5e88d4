// Stand-in for the JMessage SDK's JMessageClient: accounts kept in this process, events delivered by reflection (postEvent).
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * There is no messaging server: register and login check against the accounts registered in this
 * process. Answers and events reach the callers on the main thread, as from the real service.
 */
public class JMessageClient {

    /**
     * Only CODE_OK matches JMessage, where 0 also means success; the other codes are this stub's
     * own numbers, not the ones the service returns.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_USER_EXISTS = 1;
    public static final int CODE_USER_NOT_EXIST = 2;
    public static final int CODE_WRONG_PASSWORD = 3;
    public static final int CODE_NOT_INITIALIZED = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Object> sReceivers = new ArrayList<>();
    private static final Map<String, String> sPasswords = new HashMap<>();
    private static final Map<String, Long> sIds = new HashMap<>();
    private static boolean sDebug;
    private static Context sContext;
    private static UserInfo sMyInfo;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized void register(String userName, String password, BasicCallback callback) {
        int code;
        if (sContext == null) {
            code = CODE_NOT_INITIALIZED;
        } else if (sPasswords.containsKey(userName)) {
            code = CODE_USER_EXISTS;
        } else {
            sPasswords.put(userName, password);
            sIds.put(userName, (long) sIds.size() + 1);
            code = CODE_OK;
        }
        answer(callback, code);
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        int code;
        if (sContext == null) {
            code = CODE_NOT_INITIALIZED;
        } else if (!sPasswords.containsKey(userName)) {
            code = CODE_USER_NOT_EXIST;
        } else if (!sPasswords.get(userName).equals(password)) {
            code = CODE_WRONG_PASSWORD;
        } else {
            sMyInfo = new UserInfo(sIds.get(userName), userName);
            code = CODE_OK;
        }
        answer(callback, code);
    }

    /** The logged-in account, or null. */
    public static synchronized UserInfo getMyInfo() {
        return sMyInfo;
    }

    public static synchronized void logout() {
        sMyInfo = null;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!sReceivers.contains(receiver)) {
            sReceivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        sReceivers.remove(receiver);
    }

    /**
     * Hands the event, on the main thread, to every registered receiver with a public
     * onEventMainThread method whose parameter takes the event's type.
     */
    public static void postEvent(Object event) {
        List<Object> receivers;
        synchronized (JMessageClient.class) {
            receivers = new ArrayList<>(sReceivers);
        }
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                // Only onEventMainThread methods receive events in this stub. JMessage also
                // delivers events to onEvent methods, on a background thread.
                if (method.getName().equals("onEventMainThread") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    MAIN.post(() -> invoke(method, receiver, event));
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private static void answer(BasicCallback callback, int code) {
        String message = code == CODE_OK ? "Success" : ("error " + code);
        if (sDebug) {
            android.util.Log.d("JMessageClient", message);
        }
        if (callback != null) {
            MAIN.post(() -> callback.gotResult(code, message));
        }
    }
}
