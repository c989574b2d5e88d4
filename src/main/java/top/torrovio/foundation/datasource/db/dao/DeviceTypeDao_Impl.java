/*
 * Persists DeviceType rows through three statement adapters that the constructor builds once on
 * the shared RoomDatabase: an insert-or-replace, a delete by id and an update-or-replace. Each
 * public method brackets one adapter call between beginTransaction and an endTransaction in
 * finally. setTransactionSuccessful runs only after the adapter returns, so an exception rolls
 * back every row of that call, including the whole of a list. Each adapter binds the entity's
 * fields by position to the ? placeholders of its SQL.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.DeviceType;

/**
 * Room implementation of DeviceTypeDao. Rows are keyed by id; each write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceTypeDao_Impl implements DeviceTypeDao {
  // Owns the transactions opened below and is the database each adapter compiles its statement
  // against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDeviceType;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeviceType;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceType;

  public DeviceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceType = new EntityInsertionAdapter<DeviceType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an id that already exists has its row replaced, so inserting id 5 twice
        // leaves one row holding the later name.
        return "INSERT OR REPLACE INTO `device_type`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceType value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfDeviceType = new EntityDeletionOrUpdateAdapter<DeviceType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_type` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceType value) {
        // Only the key is bound, so the name on the passed object is ignored, and an id with no
        // row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceType = new EntityDeletionOrUpdateAdapter<DeviceType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a constraint conflict by removing the conflicting row instead of
        // failing.
        return "UPDATE OR REPLACE `device_type` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceType value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Position 3 finds the row by the same getId used at position 1, so an update never
        // changes a row's key.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insert(final DeviceType object) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceType.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<DeviceType> objects) {
    __db.beginTransaction();
    try {
      // The whole list is inserted inside the one transaction, so one failing row leaves none of
      // them inserted.
      __insertionAdapterOfDeviceType.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceType object) {
    __db.beginTransaction();
    try {
      // The count of affected rows that handle returns is discarded.
      __deletionAdapterOfDeviceType.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceType object) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceType.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<DeviceType> object) {
    __db.beginTransaction();
    try {
      // Every element is updated within the one transaction.
      __updateAdapterOfDeviceType.handleMultiple(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
