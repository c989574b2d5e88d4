/*
 * Keeps SharedPreferences values in a static in-memory map and writes them to disk on a background
 * executor. init must run first, because preferences and editor stay null until then. Each getter
 * takes a cached value only if it has the requested type; otherwise it reads the file, but only
 * when the key exists, and caches what it reads. Otherwise it returns the default. putObject
 * updates the cache at once and queues a PutRunnable on WORKER. removeKey clears the cache entry
 * and removes the key from the file. The string-set methods skip the cache and use the shared
 * editor directly.
 */
package top.torrovio.foundation.datasource.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import top.torrovio.foundation.utils.BaseContentProvider;

/**
 * 对SharePreferences进行内存缓存和异步写入的实现；
 * 读取时先查内存中的一级缓存，未命中再从SharePreferences中读取并缓存；
 * 写入时先更新内存缓存，再由单线程的工作线程异步写入SharePreferences。
 */
public class PreferencesManager {
    /**
     * ConcurrentHashMap lets getters and putters run without locks; it rejects null keys and
     * values, which is why putObject stores "" for null.
     */
    private static final Map<String, Object> memoryCache = new ConcurrentHashMap<>(64);
    /**
     * Runs every queued PutRunnable and RemoveRunnable.
     */
    private static final ExecutorService WORKER = MyExecutors.newFixedThreadPool("cache_preference_worker", 1);
    private static SharedPreferences preferences;
    /**
     * Shared editor, used by the string-set methods, removeKey and commit; the runnables create
     * their own.
     */
    private static SharedPreferences.Editor editor;
    private static String PREFERENCE_NAME = "ATKJ";

    /**
     * 默认全局使用名字为ATKJ的SharePreferances 进行存和取管理
     */
    public static void init(final Context context) {
        BaseContentProvider.context = context;
        PreferencesManager.init(context, PREFERENCE_NAME);
    }
    public static void init(Context context, final String preferenceName) {
        // Calling init again swaps preferences and editor, but memoryCache keeps entries read from
        // the previous file.
        PREFERENCE_NAME = preferenceName;
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 都支持多线程并发读取
     */
    public static String getString(String key) {
        // A cached value of another type, e.g. an Integer put under this key, fails the instanceof
        // check and falls through to the file read.
        Object value = memoryCache.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        // The contains check means missing keys are never cached, so a default never enters
        // memoryCache.
        if (preferences.contains(key)) {
            String result = preferences.getString(key, "");
            memoryCache.put(key, result);
            return result;
        }

        return "";
    }

    public static String getString(String key, String def) {
        Object value = memoryCache.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        if (preferences.contains(key)) {
            String result = preferences.getString(key, def);
            memoryCache.put(key, result);
            return result;
        }

        return def;
    }

    public static boolean getBoolean(String key) {
        Object value = memoryCache.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (preferences.contains(key)) {
            // Boxed so it can be stored in the map, after which later calls hit the cache.
            Boolean result = preferences.getBoolean(key, false);
            memoryCache.put(key, result);
            return result;
        }
        return false;
    }

    public static boolean getBoolean(String key, boolean def) {
        Object value = memoryCache.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (preferences.contains(key)) {
            Boolean result = preferences.getBoolean(key, def);
            memoryCache.put(key, result);
            return result;
        }
        return def;
    }

    public static int getInt(String key) {
        Object value = memoryCache.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (preferences.contains(key)) {
            // If the file holds a non-int under this key, SharedPreferences throws
            // ClassCastException.
            int result = preferences.getInt(key, 0);
            memoryCache.put(key, result);
            return result;
        }
        return 0;
    }

    public static int getInt(String key, int def) {
        Object value = memoryCache.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (preferences.contains(key)) {
            int result = preferences.getInt(key, def);
            memoryCache.put(key, result);
            return result;
        }
        return def;
    }

    public static long getLong(String key) {
        Object value = memoryCache.get(key);
        if (value instanceof Long) {
            return (Long) value;
        }
        if (preferences.contains(key)) {
            Long result = preferences.getLong(key, 0);
            memoryCache.put(key, result);
            return result;
        }
        return 0;
    }


    /**
     * def is a boxed Long: a null def throws NullPointerException when unboxed, both when passed
     * to getLong and when returned.
     */
    public static long getLong(String key, Long def) {
        Object value = memoryCache.get(key);
        if (value instanceof Long) {
            return (Long) value;
        }
        if (preferences.contains(key)) {
            Long result = preferences.getLong(key, def);
            memoryCache.put(key, result);
            return result;
        }
        return def;
    }

    public static float getFloat(String key) {
        Object value = memoryCache.get(key);
        if (value instanceof Float) {
            return (Float) value;
        }

        if (preferences.contains(key)) {
            float result = preferences.getFloat(key, 0.0f);
            // Autoboxed to Float, so the next getFloat call is served from the cache.
            memoryCache.put(key, result);
            return result;
        }
        return 0;
    }


    /**
     * As with getLong, a null def throws NullPointerException on unboxing.
     */
    public static float getFloat(String key, Float def) {
        Object value = memoryCache.get(key);
        if (value instanceof Float) {
            return (Float) value;
        }

        if (preferences.contains(key)) {
            float result = preferences.getFloat(key, def);
            memoryCache.put(key, result);
            return result;
        }
        return def;
    }


    public static void putStringSet(String name, Set<String> value) {
        // String sets are never cached; they go straight to the shared editor and are applied.
        editor.putStringSet(name, value);
        editor.apply();
    }

    public static void putStringSetNoCommit(String name, Set<String> value) {
        // Stays pending in the shared editor until commit() or another apply on that editor.
        editor.putStringSet(name, value);
    }

    public static Set<String> getStringSet(String key) {
        // A fresh empty LinkedHashSet is returned when the key is missing.
        return preferences.getStringSet(key, new LinkedHashSet<String>());
    }

    public static void removeKey(String key) {
        // Removed from the cache first, so later reads fall back to the file instead of the old
        // value.
        memoryCache.remove(key);
        editor.remove(key);
        editor.apply();
        // Queues a second removal that commits on WORKER.
        asyncRemove(key);
    }

    /**
     * 以apply()异步提交editor中尚未提交的修改
     */
    public static void commit() {
        // Also writes any change left pending by putStringSetNoCommit.
        editor.apply();
    }

    /**
     * 以异步的方式进行更新操作
     *
     * 该方法中,先更新内存中的键值对,然后异步提交需要更新的SharePreference的键值对;
     */
    public static void putObject(final String key, Object object) {
        // TextUtils.isEmpty is true for both null and "", so neither kind of key is stored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Updated synchronously, so readers in this process see the new value before the disk
        // write finishes; a null object becomes "", e.g. putObject(k, null) makes getString(k)
        // return "".
        memoryCache.put(key, object == null ? "" : object);
        asyncPut(key, object == null ? "" : object);
    }

    private static void asyncPut(String key, Object value) {
        PreferencesManager.WORKER.execute(
          new PutRunnable(key, value));
    }

    private static void asyncRemove(String key) {
        PreferencesManager.WORKER.execute(
          new RemoveRunnable(key));
    }

    /**
     * Holds the key and value as they were when putObject was called.
     */
    private static class PutRunnable implements Runnable {

        private String key;
        private Object value;

        public PutRunnable(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void run() {
            // A fresh editor per task, separate from the shared static one.
            SharedPreferences.Editor editor = preferences.edit();

            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            }

            // commit blocks the worker thread rather than the thread that called putObject.
            editor.commit();
        }

    }

    private static class RemoveRunnable implements Runnable {

        private String key;

        public RemoveRunnable(String key) {
            this.key = key;
        }

        @Override
        public void run() {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.commit();
        }

    }

}
