/*
 * Carries out DeviceDao on a RoomDatabase. The constructor builds three statement adapters once,
 * for insert, delete and update, and the write methods reuse them inside their own transaction,
 * which joins any transaction the caller already has open. Rows are identified by qrCode: delete
 * and update match on it, while insert replaces whatever row conflicts. Reads go through
 * cursorToDeviceInfo; the list query is LiveData that recomputes on the query executor whenever
 * device_info changes, and the two lookups run on the calling thread and return null when nothing
 * matches.
 */
package top.torrovio.foundation.datasource.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao
{
    // Shared by the adapters and queries; supplies transactions, the query executor and the
    // invalidation tracker.
    private final RoomDatabase __db;
    // Each adapter compiles its SQL once and binds a fresh entity per row, so the bind index order
    // must stay in step with its query string.
    private final EntityInsertionAdapter __insertionAdapterOfDeviceInfo;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeviceInfo;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceInfo;
    // Only builds the adapters; no SQL runs until a method uses them.
    public DeviceDao_Impl(RoomDatabase __db)
    {
        this.__db = __db;
        this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 15 below; adding or reordering
                // a column means changing both together. OR REPLACE deletes any row that would
                // clash on a key and writes the new one.
                return "INSERT OR REPLACE INTO `device_info`(`qrCode`,`code`,`deviceId`,`deviceNameCode`,`deviceParams`,`deviceTypeId`,`image`,`inspectionGuide`,`installDate`,`location`,`maintainGuide`,`manufacturer`,`name`,`unitType`,`communityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                // Nullable string fields bind NULL when absent, so they are stored as SQL NULL.
                if (value.getQrCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getQrCode());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                // Primitive int fields are widened to long and always bound, so they are never
                // NULL; a deviceId of 7 binds as 7L at index 3.
                stmt.bindLong(3, (long)value.getDeviceId());
                if (value.getDeviceNameCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDeviceNameCode());
                }
                if (value.getDeviceParams() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceParams());
                }
                // deviceTypeId takes index 6, between deviceParams and image, as listed in the
                // query.
                stmt.bindLong(6, (long)value.getDeviceTypeId());
                if (value.getImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImage());
                }
                if (value.getInspectionGuide() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getInspectionGuide());
                }
                if (value.getInstallDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInstallDate());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocation());
                }
                if (value.getMaintainGuide() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMaintainGuide());
                }
                if (value.getManufacturer() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getManufacturer());
                }
                if (value.getName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getName());
                }
                if (value.getUnitType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUnitType());
                }
                // communityId fills the last of the 15 placeholders.
                stmt.bindLong(15, (long)value.getCommunityId());
            }
        };
        this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
            public String createQuery() {
                // A null qrCode binds NULL, and qrCode = NULL is never true in SQL, so such an
                // entity deletes nothing.
                return "DELETE FROM `device_info` WHERE `qrCode` = ?";
            }

            // Binds only the key at index 1, matching the single placeholder.
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                if (value.getQrCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getQrCode());
                }
            }
        };
        this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
            public String createQuery() {
                // Fifteen SET placeholders plus a sixteenth in WHERE; the entity's qrCode fills
                // both, so an update rewrites the row it already keys to. OR REPLACE removes any
                // other row that the new values would clash with.
                return "UPDATE OR REPLACE `device_info` SET `qrCode` = ?,`code` = ?,`deviceId` = ?,`deviceNameCode` = ?,`deviceParams` = ?,`deviceTypeId` = ?,`image` = ?,`inspectionGuide` = ?,`installDate` = ?,`location` = ?,`maintainGuide` = ?,`manufacturer` = ?,`name` = ?,`unitType` = ?,`communityId` = ? WHERE `qrCode` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                if (value.getQrCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getQrCode());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                // Indexes 1 to 15 repeat the insert binding exactly.
                stmt.bindLong(3, (long)value.getDeviceId());
                if (value.getDeviceNameCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDeviceNameCode());
                }
                if (value.getDeviceParams() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceParams());
                }
                stmt.bindLong(6, (long)value.getDeviceTypeId());
                if (value.getImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImage());
                }
                if (value.getInspectionGuide() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getInspectionGuide());
                }
                if (value.getInstallDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInstallDate());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocation());
                }
                if (value.getMaintainGuide() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMaintainGuide());
                }
                if (value.getManufacturer() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getManufacturer());
                }
                if (value.getName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getName());
                }
                if (value.getUnitType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUnitType());
                }
                stmt.bindLong(15, (long)value.getCommunityId());
                // Index 16 is the WHERE key; a null qrCode matches no row, so nothing changes.
                if (value.getQrCode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getQrCode());
                }
            }
        };

    }

    @Override
    public void insert(DeviceInfo t) {
        // endTransaction commits only when setTransactionSuccessful was reached; an exception
        // skips that line and the work rolls back. Inside a caller's runInTransaction, the commit
        // waits for the outer transaction.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDeviceInfo.insert(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(List<DeviceInfo> t) {
        this.__db.beginTransaction();
        try {
            // All rows share one transaction, so a failure on any row stores none of them; an
            // empty list stores nothing.
            this.__insertionAdapterOfDeviceInfo.insert(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(DeviceInfo t) {
        this.__db.beginTransaction();
        try {
            // A qrCode with no matching row is not an error; nothing is deleted.
            this.__deletionAdapterOfDeviceInfo.handle(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(DeviceInfo t) {
        this.__db.beginTransaction();
        try {
            // Matches by the entity's qrCode; no match leaves the table unchanged.
            this.__updateAdapterOfDeviceInfo.handle(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(List<DeviceInfo> t) {
        this.__db.beginTransaction();
        try {
            // Each entity updates its own row by qrCode, all within this one transaction.
            this.__updateAdapterOfDeviceInfo.handleMultiple(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DeviceInfo>> queryDeviceInfo() {
        final String _sql = "SELECT * FROM device_info";
        // Zero arguments; the statement lives as long as the LiveData and is released in finalize
        // below rather than after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // compute runs on the database's query executor, first when the LiveData becomes active
        // and again after each invalidate.
        return new ComputableLiveData<List<DeviceInfo>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<DeviceInfo> compute() {
                // Registers the observer once, on the first compute, and keeps it in a field
                // because the tracker holds it only weakly; it lives as long as this LiveData
                // object.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("device_info") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any write to device_info marks the result stale, so compute runs
                            // again and a fresh list is posted.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Blocking query on the executor thread; the cursor is closed in finally even if
                // mapping throws.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Presized to the row count so the list does not grow while filling.
                    final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceInfo _item;
                        _item = cursorToDeviceInfo(_cursor);
                        _result.add(_item);
                    }
                    // An empty table gives an empty list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's pool when this object is collected.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public DeviceInfo queryOne(String qrCode) {
        final String _sql = "SELECT * FROM device_info where qrCode = ?";
        // One placeholder; released with the cursor in the finally below, after the result is
        // built.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null qrCode binds NULL, which matches no row, so the method returns null.
        if (qrCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, qrCode);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final DeviceInfo _result;
            // Only the first row is mapped; further matches are ignored.
            if(_cursor.moveToFirst()) {
                _result = cursorToDeviceInfo(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DeviceInfo queryOneById(int deviceId) {
        // Same pattern as queryOne, but the key is an int and is never null, so the lookup always
        // reaches the table.
        final String _sql = "SELECT * FROM device_info where deviceId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // deviceId widens to long for binding, e.g. 42 binds as 42L.
        _statement.bindLong(_argIndex, (long)deviceId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final DeviceInfo _result;
            if(_cursor.moveToFirst()) {
                _result = cursorToDeviceInfo(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    // Finds each column by name rather than by position, so it works for any SELECT that returns
    // these names in any order; a column that is absent gives index -1 and leaves that field at
    // the value DeviceInfo's no-argument constructor sets.
    private DeviceInfo cursorToDeviceInfo(Cursor cursor)
    {
        final int qrCodeIndex = cursor.getColumnIndex("qrCode");
        final int codeIndex = cursor.getColumnIndex("code");
        final int deviceIdIndex = cursor.getColumnIndex("deviceId");
        final int deviceNameCodeIndex = cursor.getColumnIndex("deviceNameCode");
        final int deviceParamsIndex = cursor.getColumnIndex("deviceParams");
        final int deviceTypeIdIndex = cursor.getColumnIndex("deviceTypeId");
        final int imageIndex = cursor.getColumnIndex("image");
        final int inspectionGuideIndex = cursor.getColumnIndex("inspectionGuide");
        final int installDateIndex = cursor.getColumnIndex("installDate");
        final int locationIndex = cursor.getColumnIndex("location");
        final int maintainGuideIndex = cursor.getColumnIndex("maintainGuide");
        final int manufacturerIndex = cursor.getColumnIndex("manufacturer");
        final int nameIndex = cursor.getColumnIndex("name");
        final int unitTypeIndex = cursor.getColumnIndex("unitType");
        final int communityIdIndex = cursor.getColumnIndex("communityId");
        DeviceInfo deviceInfo = new DeviceInfo();
        if (qrCodeIndex != -1)
        {
            // qrCode, the key used by delete and update, is read like any other column.
            deviceInfo.setQrCode(cursor.getString(qrCodeIndex));
        }
        if (codeIndex != -1)
        {
            deviceInfo.setCode(cursor.getString(codeIndex));
        }
        if (deviceIdIndex != -1)
        {
            // Integer columns use getInt, matching the bindLong used when the row was written.
            deviceInfo.setDeviceId(cursor.getInt(deviceIdIndex));
        }
        if (deviceNameCodeIndex != -1)
        {
            deviceInfo.setDeviceNameCode(cursor.getString(deviceNameCodeIndex));
        }
        if (deviceParamsIndex != -1)
        {
            deviceInfo.setDeviceParams(cursor.getString(deviceParamsIndex));
        }
        if (deviceTypeIdIndex != -1)
        {
            deviceInfo.setDeviceTypeId(cursor.getInt(deviceTypeIdIndex));
        }
        if (imageIndex != -1)
        {
            deviceInfo.setImage(cursor.getString(imageIndex));
        }
        if (inspectionGuideIndex != -1)
        {
            deviceInfo.setInspectionGuide(cursor.getString(inspectionGuideIndex));
        }
        if (installDateIndex != -1)
        {
            deviceInfo.setInstallDate(cursor.getString(installDateIndex));
        }
        if (locationIndex != -1)
        {
            deviceInfo.setLocation(cursor.getString(locationIndex));
        }
        if (maintainGuideIndex != -1)
        {
            deviceInfo.setMaintainGuide(cursor.getString(maintainGuideIndex));
        }
        if (manufacturerIndex != -1)
        {
            deviceInfo.setManufacturer(cursor.getString(manufacturerIndex));
        }
        if (nameIndex != -1)
        {
            deviceInfo.setName(cursor.getString(nameIndex));
        }
        if (unitTypeIndex != -1)
        {
            deviceInfo.setUnitType(cursor.getString(unitTypeIndex));
        }
        if (communityIdIndex != -1)
        {
            deviceInfo.setCommunityId(cursor.getInt(communityIdIndex));
        }
        // Returns a new object per row, never null.
        return deviceInfo;
    }
}
