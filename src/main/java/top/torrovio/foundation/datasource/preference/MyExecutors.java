/*
 * Builds a fixed pool of nThreads threads with an unbounded queue for extra tasks; nThreads below
 * 1 makes Executors throw IllegalArgumentException.
 */
package top.torrovio.foundation.datasource.preference;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池工厂，线程由MyThreadFactory创建并按名称区分
 */
public class MyExecutors {

    public static ExecutorService newFixedThreadPool(String name, int nThreads) {
        return Executors.newFixedThreadPool(nThreads, new MyThreadFactory(name));
    }
}
