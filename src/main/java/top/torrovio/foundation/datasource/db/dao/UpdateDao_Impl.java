/*
 * Persists UpdateTable objects in update_table through Room, using communityId to match rows for
 * deletes and updates. The constructor prepares three adapters, for insert-or-replace, delete by
 * communityId and update by communityId, that copy entity fields into numbered parameters. Each
 * public write wraps one adapter call in a transaction on the shared database. Reads map every row
 * of SELECT * through toUpdateTable, either once on the caller's thread or as LiveData re-queried
 * whenever Room reports that update_table changed. The isNeedUpdate boolean is stored as the
 * integer 1 or 0.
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

import top.torrovio.foundation.datasource.db.entity.UpdateTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateDao_Impl implements UpdateDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfUpdateTable;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUpdateTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUpdateTable;

  public UpdateDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUpdateTable = new EntityInsertionAdapter<UpdateTable>(__db) {
      @Override
      public String createQuery() {
        // Unlike the offline table, every value is bound as is, including a communityId of 0. A
        // row that clashes on a unique key is replaced rather than causing an error.
        return "INSERT OR REPLACE INTO `update_table`(`communityId`,`communityName`,`id`,`isNeedUpdate`,`url`,`status`,`userId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTable value) {
        stmt.bindLong(1, value.getCommunityId());
        if (value.getCommunityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityName());
        }
        stmt.bindLong(3, value.getId());
        final int _tmp;
        // The flag is written as 1 for true and 0 for false; toUpdateTable turns it back into a
        // boolean.
        _tmp = value.isIsNeedUpdate() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getUserId());
      }
    };
    this.__deletionAdapterOfUpdateTable = new EntityDeletionOrUpdateAdapter<UpdateTable>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by communityId, not by the id field, so two entities sharing a
        // communityId address the same row.
        return "DELETE FROM `update_table` WHERE `communityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTable value) {
        stmt.bindLong(1, value.getCommunityId());
      }
    };
    this.__updateAdapterOfUpdateTable = new EntityDeletionOrUpdateAdapter<UpdateTable>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, with communityId used both in SET and in WHERE.
        return "UPDATE OR REPLACE `update_table` SET `communityId` = ?,`communityName` = ?,`id` = ?,`isNeedUpdate` = ?,`url` = ?,`status` = ?,`userId` = ? WHERE `communityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTable value) {
        stmt.bindLong(1, value.getCommunityId());
        if (value.getCommunityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityName());
        }
        stmt.bindLong(3, value.getId());
        final int _tmp;
        _tmp = value.isIsNeedUpdate() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getUserId());
        // The eighth parameter repeats communityId for the WHERE clause, so this cannot move a row
        // to a new communityId. An entity whose communityId matches no row changes nothing.
        stmt.bindLong(8, value.getCommunityId());
      }
    };
  }

  @Override
  public void insert(UpdateTable object) {
    // Commits only if the adapter returns normally. An exception skips setTransactionSuccessful,
    // and endTransaction then rolls back.
    db.beginTransaction();
    try {
      __insertionAdapterOfUpdateTable.insert(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<UpdateTable> objects) {
    db.beginTransaction();
    try {
      __insertionAdapterOfUpdateTable.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(UpdateTable object) {
    db.beginTransaction();
    try {
      __deletionAdapterOfUpdateTable.handle(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(UpdateTable object) {
    db.beginTransaction();
    try {
      __updateAdapterOfUpdateTable.handle(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(List<UpdateTable> object) {
    db.beginTransaction();
    try {
      __updateAdapterOfUpdateTable.handleMultiple(object);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UpdateTable>> queryAllAsync() {
    final String _sql = "SELECT * FROM update_table";
    // This statement is reused on every recompute of the LiveData and is released only in
    // finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UpdateTable>>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<UpdateTable> compute() {
        // The observer is created and registered once. The tracker keeps only a weak reference, so
        // the _observer field keeps it alive, and each change to update_table calls invalidate()
        // to re-run compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("update_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            List<UpdateTable> _result = new ArrayList<UpdateTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              _result.add(toUpdateTable(_cursor));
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
  public List<UpdateTable> queryAllSync() {
    final String _sql = "SELECT * FROM update_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final List<UpdateTable> _result = new ArrayList<UpdateTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(toUpdateTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the cursor's current row. Columns are located by name, and a missing column (-1) leaves
  // that field at its constructor default.
  private UpdateTable toUpdateTable(Cursor _cursor) {
    final int _cursorIndexOfCommunityId = _cursor.getColumnIndex("communityId");
    final int _cursorIndexOfCommunityName = _cursor.getColumnIndex("communityName");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfIsNeedUpdate = _cursor.getColumnIndex("isNeedUpdate");
    final int _cursorIndexOfUrl = _cursor.getColumnIndex("url");
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final UpdateTable _item;
    _item = new UpdateTable();
    if (_cursorIndexOfCommunityId != -1) {
      final int _tmpCommunityId;
      _tmpCommunityId = _cursor.getInt(_cursorIndexOfCommunityId);
      _item.setCommunityId(_tmpCommunityId);
    }
    if (_cursorIndexOfCommunityName != -1) {
      final String _tmpCommunityName;
      _tmpCommunityName = _cursor.getString(_cursorIndexOfCommunityName);
      _item.setCommunityName(_tmpCommunityName);
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfIsNeedUpdate != -1) {
      final boolean _tmpIsNeedUpdate;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsNeedUpdate);
      // Any nonzero value counts as true, so a stored 2 reads back as true and is written back as
      // 1 on the next save.
      _tmpIsNeedUpdate = _tmp != 0;
      _item.setIsNeedUpdate(_tmpIsNeedUpdate);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
      _item.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
      _item.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfUserId != -1) {
      final int _tmpUserId;
      _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
      _item.setUserId(_tmpUserId);
    }
    return _item;
  }
}
