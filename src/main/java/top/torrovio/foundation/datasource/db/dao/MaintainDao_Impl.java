/*
 * Maps Maintain objects to and from the maintain table of a Room database. It follows the same
 * scheme as the inspection DAO: each write wraps one prepared statement in its own transaction and
 * commits only when no exception is thrown. A query bound by device type id feeds each cursor row
 * to a converter that fills a new Maintain through its setters. The statements are built once in
 * the constructor and reused.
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

import top.torrovio.foundation.datasource.db.entity.Maintain;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MaintainDao_Impl implements MaintainDao {
  private final RoomDatabase __db;

  // The insert uses OR REPLACE, so a conflict on a unique key replaces the stored row instead of
  // failing.
  private final EntityInsertionAdapter __insertionAdapterOfMaintain;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMaintain;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMaintain;

  private final SharedSQLiteStatement __preparedStmtOfClean;

  public MaintainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaintain = new EntityInsertionAdapter<Maintain>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif rather than stored as 0. If id is an INTEGER
        // PRIMARY KEY, SQLite then assigns a fresh key.
        return "INSERT OR REPLACE INTO `maintain`(`id`,`deviceTypeId`,`itemId`,`itemName`,`itemStatus`,`itemStatusName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Maintain value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceTypeId());
        stmt.bindLong(3, value.getItemId());
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        // The boolean status is stored as 1 or 0 and read back as true for any nonzero value.
        stmt.bindLong(5, value.isItemStatus() ? 1 : 0);
        if (value.getItemStatusName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemStatusName());
        }
      }
    };
    this.__deletionAdapterOfMaintain = new EntityDeletionOrUpdateAdapter<Maintain>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `maintain` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Maintain value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMaintain = new EntityDeletionOrUpdateAdapter<Maintain>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE. The row keeps its key and is matched by it; an
        // unknown id updates no row.
        return "UPDATE OR REPLACE `maintain` SET `id` = ?,`deviceTypeId` = ?,`itemId` = ?,`itemName` = ?,`itemStatus` = ?,`itemStatusName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Maintain value) {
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
        final String _query = "DELETE FROM maintain";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Maintain object) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached; an exception
    // from the adapter rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintain.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Maintain> objects) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintain.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Maintain object) {
    __db.beginTransaction();
    try {
      // Only the id is bound for deletion; deleting an object whose id is absent from the table
      // succeeds and removes nothing.
      __deletionAdapterOfMaintain.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Maintain object) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMaintain.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Maintain> object) {
    __db.beginTransaction();
    try {
      // Each element is updated within one transaction, so the batch is applied as a whole or not
      // at all.
      __updateAdapterOfMaintain.handleMultiple(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clean() {
    // The statement is taken from the shared holder before the transaction begins and given back
    // in finally, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      // Deletes all rows of the maintain table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<Maintain> queryMaintainList(final int deviceTypeId) {
    final String _sql = "SELECT * FROM maintain WHERE deviceTypeId = ?";
    // Borrows a pooled query with one argument slot; the finally block closes the cursor, then
    // releases the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceTypeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Returns an empty, non-null list when no rows have the given device type id.
      final List<Maintain> _result = new ArrayList<Maintain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(MaintainDao_Impl.this.__entityCursorConverter_topTorrovioFoundationDatasourceDbEntityMaintain(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the inspection converter, this builds an empty object first and sets each field through
  // its setter. A column absent from the cursor (index -1) leaves that field as the no-argument
  // constructor set it.
  private Maintain __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityMaintain(
      Cursor cursor) {
    Maintain _entity;
    _entity = new Maintain();
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      // getInt narrows the stored integer to int, matching the int setter.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    final int _cursorIndexOfDeviceTypeId = cursor.getColumnIndex("deviceTypeId");
    if (_cursorIndexOfDeviceTypeId != -1) {
      final int _tmpDeviceTypeId;
      _tmpDeviceTypeId = cursor.getInt(_cursorIndexOfDeviceTypeId);
      _entity.setDeviceTypeId(_tmpDeviceTypeId);
    }
    final int _cursorIndexOfItemId = cursor.getColumnIndex("itemId");
    if (_cursorIndexOfItemId != -1) {
      final int _tmpItemId;
      _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
      _entity.setItemId(_tmpItemId);
    }
    final int _cursorIndexOfItemName = cursor.getColumnIndex("itemName");
    if (_cursorIndexOfItemName != -1) {
      final String _tmpItemName;
      _tmpItemName = cursor.getString(_cursorIndexOfItemName);
      _entity.setItemName(_tmpItemName);
    }
    final int _cursorIndexOfItemStatus = cursor.getColumnIndex("itemStatus");
    if (_cursorIndexOfItemStatus != -1) {
      final boolean _tmpItemStatus;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfItemStatus);
      // For example, a stored 1 or 2 both become true, while 0 becomes false.
      _tmpItemStatus = _tmp != 0;
      _entity.setItemStatus(_tmpItemStatus);
    }
    final int _cursorIndexOfItemStatusName = cursor.getColumnIndex("itemStatusName");
    if (_cursorIndexOfItemStatusName != -1) {
      final String _tmpItemStatusName;
      _tmpItemStatusName = cursor.getString(_cursorIndexOfItemStatusName);
      _entity.setItemStatusName(_tmpItemStatusName);
    }
    return _entity;
  }
}
