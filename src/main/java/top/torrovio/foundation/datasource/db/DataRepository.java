/*
 * Routes the app's local storage access through one shared object: init builds the executors and
 * the database, and the other methods hand work to per-table DAOs on it. Writes are posted to the
 * networkIO executor inside runInTransaction, so callers return before anything is stored and get
 * no completion signal. Reads either pass DAO LiveData straight through, or run a blocking DAO
 * query on an RxJava io thread and deliver the value to a Callback on the main thread. String keys
 * choose the table, and a key that matches no branch writes nothing.
 */
package top.torrovio.foundation.datasource.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.DeviceType;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.Maintain;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.utils.ToastUtil;

public class DataRepository
{
    /**
     * Null until init runs; every data method dereferences it, so init must come first.
     */
    private AppDatabase mDatabase;

    private AppExecutors mExecutors;

    private DataRepository()
    {}

    /**
     * The JVM initializes Inner once, on the first call here, so every caller gets the same
     * instance, but it stays unusable until init.
     */
    public static DataRepository getInstance()
    {
        return Inner.sInstance;
    }

    public void init(final Context context)
    {
        mExecutors = new AppExecutors();
        mDatabase = AppDatabase.getInstance(context,mExecutors);
    }

    public AppExecutors getExecutors()
    {
        return mExecutors;
    }

    public void clear()
    {
        // Runs asynchronously; the method returns before the tables are empty, so a read issued
        // right after may still see old rows.
        mExecutors.networkIO().execute(() -> mDatabase.clearAllTables());
    }

    public LiveData<List<OfflineTable>> queryOfflineAll()
    {
        return mDatabase.mOfflineDao().queryAll();
    }

    public LiveData<List<UpdateTable>> getAllAsync()
    {
        return mDatabase.mUpdateDao().queryAllAsync();
    }

    /**
     * The cast of list is unchecked, so its element type must match the key, e.g. List<DeviceInfo>
     * with "device"; a mismatch only appears as an exception inside the transaction.
     */
    public <T> void insertList(String type, List<T> list)
    {
        mExecutors.networkIO().execute(() -> {
            try
            {
                // One transaction per call: for the inspection and maintain keys the clean and the
                // insert commit together, so a failed insert leaves the old rows in place.
                mDatabase.runInTransaction(() -> {
                    if ("updateTables".equals(type))
                    {
                        mDatabase.mUpdateDao().insert((List<UpdateTable>) list);
                    }
                    else if ("offlineInspection".equals(type))
                    {
                        mDatabase.mOfflineDao().insert((List<OfflineTable>) list);
                    }
                    else if ("device".equals(type))
                    {
                        mDatabase.mDeviceDao().insert((List<DeviceInfo>) list);
                    }
                    else if ("devicetype".equals(type))
                    {
                        mDatabase.mDeviceTypeDao().insert((List<DeviceType>) list);
                    }
                    else if ("inspection".equals(type))
                    {
                        // These two keys replace the table's whole contents; the other keys rely
                        // on BaseDao's REPLACE conflict strategy, which keeps rows not in the
                        // list.
                        mDatabase.mInspectionDao().clean();
                        mDatabase.mInspectionDao().insert((List<Inspection>) list);
                    }
                    else if ("maintain".equals(type))
                    {
                        mDatabase.mMaintainDao().clean();
                        mDatabase.mMaintainDao().insert((List<Maintain>) list);
                    }
                });
            }
            catch (Exception e)
            {
                // The transaction has rolled back by now, so nothing from this call is stored.
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Accepts only the updateTables and offlineInspection keys; any other key runs an empty
     * transaction.
     */
    public <T> void insertOne(String type, T object)
    {
        mExecutors.networkIO().execute(() -> {
            try
            {
                mDatabase.runInTransaction(() -> {
                    if ("updateTables".equals(type))
                    {
                        mDatabase.mUpdateDao().insert((UpdateTable) object);
                    }
                    else if ("offlineInspection".equals(type))
                    {
                        mDatabase.mOfflineDao().insert((OfflineTable) object);
                    }
                });
            }
            catch (Exception e)
            {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    public void updateTableStatus(final UpdateTable table)
    {
        mExecutors.networkIO().execute(() -> mDatabase.runInTransaction(() -> mDatabase.mUpdateDao().update(table)));
    }

    public void updateTableListStatus(final List<UpdateTable> table)
    {
        mExecutors.networkIO().execute(() -> mDatabase.runInTransaction(() -> mDatabase.mUpdateDao().update(table)));
    }

    public void updateOfflineTable(final OfflineTable offlineTable)
    {
        mExecutors.networkIO().execute(() -> mDatabase.runInTransaction(() -> mDatabase.mOfflineDao().update(offlineTable)));
    }

    public void deleteOfflineTable(final OfflineTable table)
    {
        mExecutors.networkIO().execute(() -> mDatabase.runInTransaction(() -> mDatabase.mOfflineDao().delete(table)));
    }

    /**
     * What value means depends on type: Integer for checkItemList and maintainItemList, Integer or
     * String for deviceInfo, unused otherwise. Subscription starts at once, and the Disposable
     * goes to callback.onSubscribe for cancelling.
     */
    public <T> void getObservable(String type, Object value, Callback<T> callback)
    {
        // Runs on an io thread because the DAO calls block; results are observed on the main
        // thread.
        Observable.<T>create((emitter) -> {
            T data = null;
            if ("checkItemList".equals(type))
            {
                data = (T) mDatabase.mInspectionDao().queryInspectionList((Integer) value);
            }
            else if ("updateTables".equals(type))
            {
                data = (T) mDatabase.mUpdateDao().queryAllSync();
            }
            else if ("deviceInfo".equals(type))
            {
                // For example 12 looks up deviceId 12 and "A7" looks up qrCode "A7"; a value of
                // another type leaves data null.
                if (value instanceof Integer)
                {
                    data = (T) mDatabase.mDeviceDao().queryOneById((Integer) value);
                }
                else if (value instanceof String)
                {
                    data = (T) mDatabase.mDeviceDao().queryOne((String) value);
                }
            }
            else if ("offlineInspection".equals(type))
            {
                data = (T) mDatabase.mOfflineDao().queryAllSync();
            }
            else if ("maintainItemList".equals(type))
            {
                data = (T) mDatabase.mMaintainDao().queryMaintainList((Integer) value);
            }
            // Emits one value and never completes. When data is null, from an unknown key or a
            // lookup with no row, RxJava 2 rejects it and the callback gets onError.
            emitter.onNext(data);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T data)
                    {
                        callback.onNext(data);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * Cold and unscheduled: nothing runs until subscription, and then the query runs on the
     * subscribing thread unless the caller adds subscribeOn.
     */
    public <T> Observable<T> getObservable()
    {
        return Observable.create((emitter) -> emitter.onNext((T) mDatabase.mOfflineDao().queryAllSync()));
    }

    /**
     * Narrower than Observer: there is no completion callback, matching the single onNext above.
     */
    public interface Callback<T>
    {
        /**
         * 被订阅时
         *
         * @param disposable 解绑
         */
        void onSubscribe(Disposable disposable);

        /**
         * 结果
         *
         * @param data 数据
         */
        void onNext(T data);

        /**
         * 错误回调
         *
         * @param throwable 异常
         */
        void onError(Throwable throwable);
    }

    private static class Inner
    {
        private static DataRepository sInstance = new DataRepository();
    }
}
