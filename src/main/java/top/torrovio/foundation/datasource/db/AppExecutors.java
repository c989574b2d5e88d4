package top.torrovio.foundation.datasource.db;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors of the local database. networkIO runs the repository's writes and the Room queries
 * behind LiveData, off the main thread.
 */
public class AppExecutors
{
    private final Executor mNetworkIO;

    public AppExecutors()
    {
        mNetworkIO = Executors.newFixedThreadPool(3);
    }

    public Executor networkIO()
    {
        return mNetworkIO;
    }
}
