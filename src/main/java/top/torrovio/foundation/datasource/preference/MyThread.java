/*
 * Thread subclass that stamps each new thread's name with a process-wide creation number and
 * counts how many threads are currently inside run(). The constructors append "-N", where N comes
 * from CREATED_NUM at construction time, so the count includes threads that are never started.
 * run() raises ALIVE_NUM before delegating to super.run() and lowers it in finally. A static debug
 * flag, read once per run, decides whether start and exit lines with elapsed time and both
 * counters are logged.
 */
package top.torrovio.foundation.datasource.preference;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import top.torrovio.foundation.utils.LogUtil;

/**
 * 自定义Thread类，统计已创建和存活的线程数量，调试模式下在run()中打印线程的创建与退出日志
 */
public class MyThread extends Thread {

    /**
     * Name prefix when only a Runnable is given; also the log tag.
     */
    static final String DEFAULT_NAME = "MyThread";
    /**
     * Counts constructions, not starts; the first thread built gets suffix 1.
     */
    static final AtomicInteger CREATED_NUM = new AtomicInteger();
    /**
     * Counts threads between the increment and the finally-decrement in run().
     */
    static final AtomicInteger ALIVE_NUM = new AtomicInteger();

    /**
     * Volatile so a setDebug call is seen by threads that start afterwards.
     */
    private static volatile boolean debugFlag = false;

    public MyThread(String threadName) {
        // With a null target, super.run() inside run() returns at once.
        this(null, threadName);
    }

    public MyThread(Runnable runnable) {
        this(runnable, DEFAULT_NAME);
    }

    public MyThread(Runnable runnable, String threadName) {
        // The counter is bumped while building the name, e.g. the fifth MyThread built as (r,
        // "io") is named "io-5".
        super(runnable, threadName + "-" + CREATED_NUM.incrementAndGet());
    }

    public static int getThreadsCreated() {
        return CREATED_NUM.get();
    }

    public static int getThreadsAlive() {
        return ALIVE_NUM.get();
    }

    public static boolean getDebug() {
        return debugFlag;
    }

    public static void setDebug(final boolean debug) {
        debugFlag = debug;
    }

    @Override
    public void run() {
        // Copy debug flag to ensure consistent value
        final boolean debug = debugFlag;
        final long startTime = System.nanoTime();
        if (debug) {
            LogUtil.d(DEFAULT_NAME, "Created MyThread " + getName() + " isDaemon:" + isDaemon());
        }

        try {
            ALIVE_NUM.incrementAndGet();
            super.run();
        } finally {
            // In finally so the alive count falls even when the task throws.
            ALIVE_NUM.decrementAndGet();
            if (debug) {
                // Counters are read after this thread's decrement, so it is no longer counted as
                // alive; the duration is truncated, e.g. 1,999,999 ns logs as 1 ms.
                LogUtil.d(DEFAULT_NAME, String.format(Locale.getDefault(),
                  "Exiting MyThread %s, duration %d ms, Created Thread Num:%d , Alive Thread Num: %d",
                  getName(), TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime),
                  getThreadsCreated(), getThreadsAlive()));
            }
        }
    }
}
