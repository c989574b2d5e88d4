/*
 * Runs submitted tasks on a fixed pool of four threads, created when the class loads; further
 * tasks wait in the pool's queue.
 */
package top.torrovio.foundation.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for short background jobs.
 */
public class ThreadPoolManager {

  private static final ExecutorService POOL = Executors.newFixedThreadPool(4);

  private ThreadPoolManager() {
  }

  public static void executeTask(Runnable task) {
    POOL.execute(task);
  }
}
