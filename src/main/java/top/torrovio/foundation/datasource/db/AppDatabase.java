package top.torrovio.foundation.datasource.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import top.torrovio.foundation.datasource.db.dao.DeviceDao;
import top.torrovio.foundation.datasource.db.dao.DeviceTypeDao;
import top.torrovio.foundation.datasource.db.dao.InspectionDao;
import top.torrovio.foundation.datasource.db.dao.MaintainDao;
import top.torrovio.foundation.datasource.db.dao.OfflineDao;
import top.torrovio.foundation.datasource.db.dao.UpdateDao;

/**
 * The app's Room database: device_info, device_type, inspection, maintain, offline_table and
 * update_table. Like the DAO implementations, AppDatabase_Impl is kept in the sources (it holds
 * the schema), so this class carries no @Database and Room's processor generates nothing for it.
 */
public abstract class AppDatabase extends RoomDatabase
{
    private static final String DATABASE_NAME = "manager_db";

    private static volatile AppDatabase sInstance;

    public abstract OfflineDao mOfflineDao();

    public abstract UpdateDao mUpdateDao();

    public abstract DeviceDao mDeviceDao();

    public abstract DeviceTypeDao mDeviceTypeDao();

    public abstract InspectionDao mInspectionDao();

    public abstract MaintainDao mMaintainDao();

    /**
     * The first call opens the database; later calls return the same instance. Queries behind
     * LiveData run on executors.networkIO().
     */
    public static AppDatabase getInstance(final Context context, final AppExecutors executors)
    {
        if (sInstance == null)
        {
            synchronized (AppDatabase.class)
            {
                if (sInstance == null)
                {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .setQueryExecutor(executors.networkIO())
                            .build();
                }
            }
        }
        return sInstance;
    }
}
