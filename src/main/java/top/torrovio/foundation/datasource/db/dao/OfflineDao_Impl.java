/*
 * Maps OfflineTable objects to and from rows of the offline_table SQLite table through Room. The
 * constructor builds three statement adapters: insert-or-replace, delete by id and update by id.
 * Their bind methods copy entity fields into numbered SQL parameters, and each public write method
 * runs one adapter call inside its own transaction on the shared RoomDatabase. Reads run SELECT *
 * and turn each cursor row into an OfflineTable with toOfflineTable. They either run once on the
 * calling thread or return LiveData that re-runs the query whenever Room reports that
 * offline_table changed. The image list and info-item list columns hold JSON text, which
 * DateConverter produces when writing and parses when reading.
 */
package top.torrovio.foundation.datasource.db.dao;

import android.database.Cursor;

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

import top.torrovio.foundation.datasource.db.converter.DateConverter;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDao_Impl implements OfflineDao {
  // Shared database handle: every adapter is built on it, and every write opens and closes its
  // transaction on it, so the adapters' statements run inside those transactions.
  private final RoomDatabase db;

  // Writes rows with INSERT OR REPLACE, so inserting an entity whose id already exists overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfOfflineTable;

  // Deletes match on id alone; the other fields of the passed entity are never read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOfflineTable;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOfflineTable;

  public OfflineDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOfflineTable = new EntityInsertionAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new entity with id 0 then lets the database
        // choose the key when id is an integer primary key, while a nonzero id replaces any row
        // already holding it. The column order here fixes parameter positions 1 to 19 used in
        // bind.
        return "INSERT OR REPLACE INTO `offline_table`(`id`,`dealResult`,`dealTime`,`dealType`,`deviceId`,`electricity`,`exceptionDescription`,`isOffLine`,`repairUserId`,`temperature`,`deviceNameCode`,`location`,`code`,`type`,`voltage`,`waterPressure`,`imgList`,`infoItemList`,`uploadStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTable value) {
        // Parameter numbers are 1-based and must follow the column list above. Nullable String
        // fields bind NULL explicitly because bindString rejects null, while int fields always
        // bind a number.
        stmt.bindLong(1, value.getId());
        if (value.getDealResult() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDealResult());
        }
        if (value.getDealTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDealTime());
        }
        stmt.bindLong(4, value.getDealType());
        stmt.bindLong(5, value.getDeviceId());
        if (value.getElectricity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getElectricity());
        }
        if (value.getExceptionDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExceptionDescription());
        }
        stmt.bindLong(8, value.getIsOffLine());
        stmt.bindLong(9, value.getRepairUserId());
        if (value.getTemperature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTemperature());
        }
        if (value.getDeviceNameCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceNameCode());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        if (value.getCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCode());
        }
        stmt.bindLong(14, value.getType());
        if (value.getVoltage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoltage());
        }
        if (value.getWaterPressure() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWaterPressure());
        }
        final String _tmp;
        // A list cannot be bound directly, so the image list is stored as JSON text; if the
        // converter returns null, the column is stored as NULL.
        _tmp = DateConverter.stringList2Json(value.getImgList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        final String _tmp_1;
        // The info-item list goes through its own converter into JSON text, with the same null
        // handling as the image list.
        _tmp_1 = DateConverter.inspectionList2Json(value.getInfoItemList());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        // uploadStatus is the last of the 19 parameters. A new column must be added at the same
        // position both in the SQL list and in this sequence, or values land in the wrong columns.
        stmt.bindLong(19, value.getUploadStatus());
      }
    };
    this.__deletionAdapterOfOfflineTable = new EntityDeletionOrUpdateAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offline_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineTable = new EntityDeletionOrUpdateAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE both take the entity's own id, so this cannot move a row to a different
        // id. With OR REPLACE, a clash on another unique constraint removes the clashing row
        // instead of aborting.
        return "UPDATE OR REPLACE `offline_table` SET `id` = ?,`dealResult` = ?,`dealTime` = ?,`dealType` = ?,`deviceId` = ?,`electricity` = ?,`exceptionDescription` = ?,`isOffLine` = ?,`repairUserId` = ?,`temperature` = ?,`deviceNameCode` = ?,`location` = ?,`code` = ?,`type` = ?,`voltage` = ?,`waterPressure` = ?,`imgList` = ?,`infoItemList` = ?,`uploadStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getDealResult() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDealResult());
        }
        if (value.getDealTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDealTime());
        }
        stmt.bindLong(4, value.getDealType());
        stmt.bindLong(5, value.getDeviceId());
        if (value.getElectricity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getElectricity());
        }
        if (value.getExceptionDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExceptionDescription());
        }
        stmt.bindLong(8, value.getIsOffLine());
        stmt.bindLong(9, value.getRepairUserId());
        if (value.getTemperature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTemperature());
        }
        if (value.getDeviceNameCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceNameCode());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        if (value.getCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCode());
        }
        stmt.bindLong(14, value.getType());
        if (value.getVoltage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoltage());
        }
        if (value.getWaterPressure() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWaterPressure());
        }
        final String _tmp;
        _tmp = DateConverter.stringList2Json(value.getImgList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverter.inspectionList2Json(value.getInfoItemList());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        stmt.bindLong(19, value.getUploadStatus());
        // Parameter 20 is the WHERE id; an entity whose id matches no row updates nothing and
        // raises no error.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  @Override
  public void insert(OfflineTable object) {
    // Each write runs in its own transaction. setTransactionSuccessful marks it for commit, and
    // endTransaction in finally commits it, or rolls it back if the adapter threw before the mark.
    db.beginTransaction();
    try {
      __insertionAdapterOfOfflineTable.insert(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<OfflineTable> objects) {
    db.beginTransaction();
    try {
      __insertionAdapterOfOfflineTable.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(OfflineTable object) {
    db.beginTransaction();
    try {
      __deletionAdapterOfOfflineTable.handle(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(OfflineTable object) {
    db.beginTransaction();
    try {
      __updateAdapterOfOfflineTable.handle(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(List<OfflineTable> object) {
    db.beginTransaction();
    try {
      __updateAdapterOfOfflineTable.handleMultiple(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<OfflineTable>> queryAll() {
    final String _sql = "SELECT * FROM offline_table";
    // Takes zero bind arguments. This statement object lives as long as the LiveData and is reused
    // on every recompute, which is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<OfflineTable>>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<OfflineTable> compute() {
        // The observer is registered on the first compute only; the null check keeps later
        // recomputes from adding another one.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("offline_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the _observer field is what keeps it alive
          // while the LiveData exists. On a change, invalidate() makes the next compute re-run the
          // query.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            // The list is presized to the row count, and an empty table yields an empty list,
            // never null. The cursor is closed in finally even if a row conversion throws.
            List<OfflineTable> _result = new ArrayList<OfflineTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              _result.add(toOfflineTable(_cursor));
            }
            return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<OfflineTable> queryAllSync() {
    final String _sql = "SELECT * FROM offline_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final List<OfflineTable> _result = new ArrayList<OfflineTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(toOfflineTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one entity from the cursor's current row, so callers must have moved the cursor onto a
  // row first.
  private OfflineTable toOfflineTable(Cursor _cursor) {
    // Columns are found by name, not position, so the column order of SELECT * does not matter. A
    // name the cursor lacks gives -1, and that field keeps whatever the OfflineTable constructor
    // set.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfDealResult = _cursor.getColumnIndex("dealResult");
    final int _cursorIndexOfDealTime = _cursor.getColumnIndex("dealTime");
    final int _cursorIndexOfDealType = _cursor.getColumnIndex("dealType");
    final int _cursorIndexOfDeviceId = _cursor.getColumnIndex("deviceId");
    final int _cursorIndexOfElectricity = _cursor.getColumnIndex("electricity");
    final int _cursorIndexOfExceptionDescription = _cursor.getColumnIndex("exceptionDescription");
    final int _cursorIndexOfIsOffLine = _cursor.getColumnIndex("isOffLine");
    final int _cursorIndexOfRepairUserId = _cursor.getColumnIndex("repairUserId");
    final int _cursorIndexOfTemperature = _cursor.getColumnIndex("temperature");
    final int _cursorIndexOfDeviceNameCode = _cursor.getColumnIndex("deviceNameCode");
    final int _cursorIndexOfLocation = _cursor.getColumnIndex("location");
    final int _cursorIndexOfCode = _cursor.getColumnIndex("code");
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    final int _cursorIndexOfVoltage = _cursor.getColumnIndex("voltage");
    final int _cursorIndexOfWaterPressure = _cursor.getColumnIndex("waterPressure");
    final int _cursorIndexOfImgList = _cursor.getColumnIndex("imgList");
    final int _cursorIndexOfInfoItemList = _cursor.getColumnIndex("infoItemList");
    final int _cursorIndexOfUploadStatus = _cursor.getColumnIndex("uploadStatus");
    final OfflineTable _item;
    _item = new OfflineTable();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfDealResult != -1) {
      final String _tmpDealResult;
      _tmpDealResult = _cursor.getString(_cursorIndexOfDealResult);
      _item.setDealResult(_tmpDealResult);
    }
    if (_cursorIndexOfDealTime != -1) {
      final String _tmpDealTime;
      _tmpDealTime = _cursor.getString(_cursorIndexOfDealTime);
      _item.setDealTime(_tmpDealTime);
    }
    if (_cursorIndexOfDealType != -1) {
      final int _tmpDealType;
      _tmpDealType = _cursor.getInt(_cursorIndexOfDealType);
      _item.setDealType(_tmpDealType);
    }
    if (_cursorIndexOfDeviceId != -1) {
      final int _tmpDeviceId;
      _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
      _item.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfElectricity != -1) {
      final String _tmpElectricity;
      _tmpElectricity = _cursor.getString(_cursorIndexOfElectricity);
      _item.setElectricity(_tmpElectricity);
    }
    if (_cursorIndexOfExceptionDescription != -1) {
      final String _tmpExceptionDescription;
      _tmpExceptionDescription = _cursor.getString(_cursorIndexOfExceptionDescription);
      _item.setExceptionDescription(_tmpExceptionDescription);
    }
    if (_cursorIndexOfIsOffLine != -1) {
      final int _tmpIsOffLine;
      _tmpIsOffLine = _cursor.getInt(_cursorIndexOfIsOffLine);
      _item.setIsOffLine(_tmpIsOffLine);
    }
    if (_cursorIndexOfRepairUserId != -1) {
      final int _tmpRepairUserId;
      _tmpRepairUserId = _cursor.getInt(_cursorIndexOfRepairUserId);
      _item.setRepairUserId(_tmpRepairUserId);
    }
    if (_cursorIndexOfTemperature != -1) {
      final String _tmpTemperature;
      _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
      _item.setTemperature(_tmpTemperature);
    }
    if (_cursorIndexOfDeviceNameCode != -1) {
      final String _tmpDeviceNameCode;
      _tmpDeviceNameCode = _cursor.getString(_cursorIndexOfDeviceNameCode);
      _item.setDeviceNameCode(_tmpDeviceNameCode);
    }
    if (_cursorIndexOfLocation != -1) {
      final String _tmpLocation;
      _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
      _item.setLocation(_tmpLocation);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = _cursor.getString(_cursorIndexOfCode);
      _item.setCode(_tmpCode);
    }
    if (_cursorIndexOfType != -1) {
      final int _tmpType;
      _tmpType = _cursor.getInt(_cursorIndexOfType);
      _item.setType(_tmpType);
    }
    if (_cursorIndexOfVoltage != -1) {
      final String _tmpVoltage;
      _tmpVoltage = _cursor.getString(_cursorIndexOfVoltage);
      _item.setVoltage(_tmpVoltage);
    }
    if (_cursorIndexOfWaterPressure != -1) {
      final String _tmpWaterPressure;
      _tmpWaterPressure = _cursor.getString(_cursorIndexOfWaterPressure);
      _item.setWaterPressure(_tmpWaterPressure);
    }
    // The stored JSON text is turned back into a list by json2stringList, the reverse of the
    // stringList2Json call used when binding.
    if (_cursorIndexOfImgList != -1) {
      final List<String> _tmpImgList;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfImgList);
      _tmpImgList = DateConverter.json2stringList(_tmp);
      _item.setImgList(_tmpImgList);
    }
    // json2InspectionList is the reading counterpart of inspectionList2Json in bind, so both must
    // agree on the JSON shape.
    if (_cursorIndexOfInfoItemList != -1) {
      final String _tmp_1;
      _tmp_1 = _cursor.getString(_cursorIndexOfInfoItemList);
      _item.setInfoItemList(DateConverter.json2InspectionList(_tmp_1));
    }
    if (_cursorIndexOfUploadStatus != -1) {
      final int _tmpUploadStatus;
      _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
      _item.setUploadStatus(_tmpUploadStatus);
    }
    return _item;
  }
}
