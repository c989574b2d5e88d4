/*
 * Builds MyThread instances for executors, naming each "my-ThreadFactory-<name>-N" with N taken
 * from MyThread's global creation counter.
 */
package top.torrovio.foundation.datasource.preference;

import java.util.concurrent.ThreadFactory;

/**
 * 线程工厂类，创建带名称前缀的MyThread
 */
public class MyThreadFactory implements ThreadFactory {
    private String name;

    public MyThreadFactory(String name) {
        this.name = "my-ThreadFactory-" + name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new MyThread(r, name);
    }
}
