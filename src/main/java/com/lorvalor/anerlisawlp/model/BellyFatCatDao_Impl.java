/*
 * Implements BellyFatCatDao for the belly_fat_cat table. Each row holds a numeric id, nullable
 * name, level and image strings, and an updated time stored as a long. The constructor builds
 * reusable statements for insert-or-replace, delete by id, update by id and deletion of old rows.
 * Each write method runs in its own transaction and commits only if its statement finishes without
 * throwing. The read methods bind their arguments at once and return a Single whose Callable
 * queries the database on each subscription and turns cursor rows back into BellyFatCategory
 * objects.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorvalor.anerlisawlp.services.MyTypeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class BellyFatCatDao_Impl implements BellyFatCatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBellyFatCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBellyFatCategory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBellyFatCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  public BellyFatCatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A row whose id already exists is replaced rather than raising a conflict, so inserting
    // refreshed categories again overwrites the old ones.
    this.__insertionAdapterOfBellyFatCategory = new EntityInsertionAdapter<BellyFatCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `belly_fat_cat`(`id`,`name`,`level`,`image`,`updated`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BellyFatCategory value) {
        // Bind positions follow the INSERT column list. Name, level and image are each bound as
        // NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLevel());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        // The time is stored with dateConverter and read back with timeDateConverter. deleteAllOld
        // also uses dateConverter, so stored values and the cut-off are compared in the same form.
        stmt.bindLong(5, MyTypeConverters.dateConverter(value.getUpdated()));
      }
    };
    // Only the id is used to find the row to delete.
    this.__deletionAdapterOfBellyFatCategory = new EntityDeletionOrUpdateAdapter<BellyFatCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `belly_fat_cat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BellyFatCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // A conflict aborts the statement with an exception, and the enclosing update transaction then
    // rolls back.
    this.__updateAdapterOfBellyFatCategory = new EntityDeletionOrUpdateAdapter<BellyFatCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `belly_fat_cat` SET `id` = ?,`name` = ?,`level` = ?,`image` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BellyFatCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLevel());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        stmt.bindLong(5, MyTypeConverters.dateConverter(value.getUpdated()));
        // Position 6 feeds the WHERE clause. Position 1 rewrites the same id, so the key stays
        // unchanged.
        stmt.bindLong(6, value.getId());
      }
    };
    // Shared statement for deleteAllOld, reused between calls.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM belly_fat_cat WHERE updated<?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(BellyFatCategory... bellyFatCategories) {
    // All entries of one call are written in a single transaction. If any insert throws,
    // setTransactionSuccessful is skipped and none of them are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBellyFatCategory.insert(bellyFatCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<BellyFatCategory> bellyFatCategories) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBellyFatCategory.insert(bellyFatCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BellyFatCategory bellyFatCategory) {
    __db.beginTransaction();
    try {
      // When no row has this id, zero rows are affected and no error is raised.
      __deletionAdapterOfBellyFatCategory.handle(bellyFatCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BellyFatCategory bellyFatCategory) {
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table changes nothing, because update never inserts.
      __updateAdapterOfBellyFatCategory.handle(bellyFatCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOld(Date date) {
    // The statement is released in the finally block after the transaction ends, so it is returned
    // on success and on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The comparison is strict. For example, with a cut-off converting to 500, a row stored with
      // 499 is removed and a row stored with 500 stays.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  @Override
  public Single<BellyFatCategory> findById(long id) {
    final String _sql = "SELECT * FROM belly_fat_cat  WHERE id=?";
    // The query is bound here with one argument. The Callable reuses it on every subscription
    // until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<BellyFatCategory>() {
      @Override
      public BellyFatCategory call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name because SELECT * leaves their order to the table.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final BellyFatCategory _result;
          // Only the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            _result = new BellyFatCategory();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setLevel(_cursor.getString(_cursorIndexOfLevel));
            _result.setImage(_cursor.getString(_cursorIndexOfImage));
            final Date _tmp;
            _tmp = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
            _result.setUpdated(_tmp);
          } else {
            _result = null;
          }
          // When there is no row, the Single fails with an EmptyResultSetException carrying the
          // SQL text, so subscribers must handle that error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    });
  }

  @Override
  public Single<List<BellyFatCategory>> findAll() {
    // Selects every category with no ordering.
    final String _sql = "SELECT * FROM belly_fat_cat ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<BellyFatCategory>>() {
      @Override
      public List<BellyFatCategory> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          // The list is presized from getCount. An empty table gives an empty list.
          final List<BellyFatCategory> _result = new ArrayList<BellyFatCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BellyFatCategory _item;
            _item = new BellyFatCategory();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
            _item.setImage(_cursor.getString(_cursorIndexOfImage));
            final Date _tmp;
            _tmp = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
            _item.setUpdated(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this Callable is collected, which keeps it usable for
      // repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
