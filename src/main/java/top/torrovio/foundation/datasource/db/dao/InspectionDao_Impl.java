/*
 * Maps Inspection objects to and from the inspection table of a Room database. Every write opens
 * its own transaction on the shared database, runs one of four prepared statements built in the
 * constructor, and commits only if no exception was thrown. Reads bind the device type id into a
 * pooled query, then turn each cursor row into an Inspection. The statement objects are created
 * once and reused for each call.
 */
package top.torrovio.foundation.datasource.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Inspection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDao_Impl implements InspectionDao {
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so a row that conflicts on a unique key is removed
  // and the new values take its place.
  private final EntityInsertionAdapter __insertionAdapterOfInspection;

  // Deletes by id only; none of the other fields affect which row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInspection;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInspection;

  private final SharedSQLiteStatement __preparedStmtOfClean;

  // The database must be open before any DAO method runs; the constructor only builds statement
  // templates and touches no table.
  public InspectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspection = new EntityInsertionAdapter<Inspection>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than 0, so an unsaved entity with id 0 does
        // not target a row with key 0; if id is an INTEGER PRIMARY KEY, SQLite then picks a new
        // key.
        return "INSERT OR REPLACE INTO `inspection`(`id`,`deviceTypeId`,`itemId`,`itemName`,`itemStatus`,`itemStatusName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceTypeId());
        stmt.bindLong(3, value.getItemId());
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reader maps any
        // nonzero value back to true.
        stmt.bindLong(5, value.isItemStatus() ? 1 : 0);
        if (value.getItemStatusName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemStatusName());
        }
      }
    };
    this.__deletionAdapterOfInspection = new EntityDeletionOrUpdateAdapter<Inspection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `inspection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInspection = new EntityDeletionOrUpdateAdapter<Inspection>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: once to keep the id column at its current value, and once in
        // WHERE to find the row. An object whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `inspection` SET `id` = ?,`deviceTypeId` = ?,`itemId` = ?,`itemName` = ?,`itemStatus` = ?,`itemStatusName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceTypeId());
        stmt.bindLong(3, value.getItemId());
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        stmt.bindLong(5, value.isItemStatus() ? 1 : 0);
        if (value.getItemStatusName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemStatusName());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inspection";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
  // the insert back.
  @Override
  public void insert(final Inspection object) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspection.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Inspection> objects) {
    __db.beginTransaction();
    try {
      // All elements go through one transaction, so an exception on one element undoes the rows
      // already written. An empty list commits without writing anything.
      __insertionAdapterOfInspection.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Inspection object) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfInspection.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Inspection object) {
    __db.beginTransaction();
    try {
      __updateAdapterOfInspection.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Inspection> object) {
    __db.beginTransaction();
    try {
      // Runs the update once per element inside the single transaction, so a failure on one
      // element undoes all the updates before it.
      __updateAdapterOfInspection.handleMultiple(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clean() {
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction. The release must still happen when the delete throws, or the statement is
    // not returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table, with no filter.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<Inspection> queryInspectionList(final int deviceTypeId) {
    final String _sql = "SELECT * FROM inspection WHERE deviceTypeId = ?";
    // The query object comes from a pool and is sized for one argument; release in finally returns
    // it even if reading the rows fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceTypeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized to the row count; with no matching rows the method returns an empty
      // list, not null.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(InspectionDao_Impl.this.__entityCursorConverter_topTorrovioFoundationDatasourceDbEntityInspection(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the column positions again for each row. A column missing from the cursor gives index
  // -1, and that field falls back to 0, null or false.
  private Inspection __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityInspection(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDeviceTypeId = cursor.getColumnIndex("deviceTypeId");
    final int _cursorIndexOfItemId = cursor.getColumnIndex("itemId");
    final int _cursorIndexOfItemName = cursor.getColumnIndex("itemName");
    final int _cursorIndexOfItemStatus = cursor.getColumnIndex("itemStatus");
    final int _cursorIndexOfItemStatusName = cursor.getColumnIndex("itemStatusName");
    final int _tmpDeviceTypeId;
    if (_cursorIndexOfDeviceTypeId == -1) {
      _tmpDeviceTypeId = 0;
    } else {
      _tmpDeviceTypeId = cursor.getInt(_cursorIndexOfDeviceTypeId);
    }
    final int _tmpItemId;
    if (_cursorIndexOfItemId == -1) {
      _tmpItemId = 0;
    } else {
      _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
    }
    final String _tmpItemName;
    if (_cursorIndexOfItemName == -1) {
      _tmpItemName = null;
    } else {
      _tmpItemName = cursor.getString(_cursorIndexOfItemName);
    }
    final boolean _tmpItemStatus;
    if (_cursorIndexOfItemStatus == -1) {
      _tmpItemStatus = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfItemStatus);
      _tmpItemStatus = _tmp != 0;
    }
    final String _tmpItemStatusName;
    if (_cursorIndexOfItemStatusName == -1) {
      _tmpItemStatusName = null;
    } else {
      _tmpItemStatusName = cursor.getString(_cursorIndexOfItemStatusName);
    }
    final Inspection _entity;
    // The constructor takes no id, so the id is set afterward, and only when the cursor has an id
    // column.
    _entity = new Inspection(_tmpDeviceTypeId,_tmpItemId,_tmpItemName,_tmpItemStatus,_tmpItemStatusName);
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    return _entity;
  }
}
