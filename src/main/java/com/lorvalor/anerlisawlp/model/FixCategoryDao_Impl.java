/*
 * Implements FixCategoryDao against a RoomDatabase. The constructor builds one insert adapter, one
 * delete adapter, one update adapter and one shared delete statement, and each write method reuses
 * the matching one. Writes run on the caller's thread inside a transaction that commits only if
 * setTransactionSuccessful is reached, so any exception rolls the change back. Reads bind their
 * arguments when called but defer the query to Single.fromCallable, so the database is read at
 * each subscription. Dates pass through MyTypeConverters: dateConverter turns a Date into the long
 * stored in updated, and timeDateConverter turns it back.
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
public class FixCategoryDao_Impl implements FixCategoryDao {
  /**
   * All statements are compiled against this database, and it owns the transaction that wraps
   * every write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFixCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFixCategory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFixCategory;

  /**
   * acquire hands out the cached compiled statement, or a fresh one if it is in use, and release
   * hands it back; deleteOld must pair the two calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  public FixCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Values are bound in the column order of the INSERT, at positions 1 to 6. Adding a
    // FixCategory column means extending both the SQL and bind.
    this.__insertionAdapterOfFixCategory = new EntityInsertionAdapter<FixCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fix_categories`(`mainId`,`type`,`title`,`imageUrl`,`description`,`updated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixCategory value) {
        stmt.bindLong(1, value.getMainId());
        stmt.bindLong(2, value.getType());
        // Nullable text fields go through bindNull because bindString does not accept null; the
        // same pattern repeats for imageUrl and description.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // updated is stored as the long produced by dateConverter, the same form deleteOld
        // compares its cutoff against.
        stmt.bindLong(6, MyTypeConverters.dateConverter(value.getUpdated()));
      }
    };
    // Deletion matches on mainId alone, so the other fields of the passed object play no part.
    this.__deletionAdapterOfFixCategory = new EntityDeletionOrUpdateAdapter<FixCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fix_categories` WHERE `mainId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixCategory value) {
        stmt.bindLong(1, value.getMainId());
      }
    };
    this.__updateAdapterOfFixCategory = new EntityDeletionOrUpdateAdapter<FixCategory>(__db) {
      @Override
      public String createQuery() {
        // mainId is bound twice, at position 1 as the new value and at position 7 for the WHERE.
        // An update can therefore only rewrite the row whose key the object already carries: an
        // object with mainId 5 rewrites row 5, and changes nothing if there is no row 5.
        return "UPDATE OR REPLACE `fix_categories` SET `mainId` = ?,`type` = ?,`title` = ?,`imageUrl` = ?,`description` = ?,`updated` = ? WHERE `mainId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixCategory value) {
        stmt.bindLong(1, value.getMainId());
        stmt.bindLong(2, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, MyTypeConverters.dateConverter(value.getUpdated()));
        stmt.bindLong(7, value.getMainId());
      }
    };
    // The cutoff placeholder is filled in by deleteOld on each call.
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fix_categories where updated<?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FixCategory fixCategory) {
    // endTransaction in the finally block rolls back unless setTransactionSuccessful ran first, so
    // a failed insert leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFixCategory.insert(fixCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FixCategory> fixCategoryList) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any item fails, none of the list is kept.
      __insertionAdapterOfFixCategory.insert(fixCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FixCategory fixCategory) {
    __db.beginTransaction();
    try {
      // handle binds the object and runs the DELETE; an object with no matching row changes
      // nothing.
      __deletionAdapterOfFixCategory.handle(fixCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FixCategory fixCategory) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFixCategory.handle(fixCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOld(final Date date) {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Example: for a cutoff that converts to 1000, rows with updated 999 are deleted and rows
      // with updated 1000 are kept.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }

  @Override
  public Single<FixCategory> find(final long mainId) {
    final String _sql = "SELECT * FROM fix_categories WHERE mainId=?";
    // The pooled query holds one argument, bound now, so the mainId is fixed when find is called
    // rather than when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mainId);
    return Single.fromCallable(new Callable<FixCategory>() {
      @Override
      public FixCategory call() throws Exception {
        // The query runs on whatever thread subscribes, because fromCallable does not switch
        // threads.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the mapping does not depend on the column
          // order of SELECT *; a missing column throws here.
          final int _cursorIndexOfMainId = _cursor.getColumnIndexOrThrow("mainId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final FixCategory _result;
          // Only the first row is read, on the expectation that mainId selects at most one row.
          if(_cursor.moveToFirst()) {
            _result = new FixCategory();
            final long _tmpMainId;
            _tmpMainId = _cursor.getLong(_cursorIndexOfMainId);
            _result.setMainId(_tmpMainId);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmpImageUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final Date _tmpUpdated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _result.setUpdated(_tmpUpdated);
          } else {
            _result = null;
          }
          // A missing row becomes an error on the Single, because RxJava does not allow a null
          // emission.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the empty-result error.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, so it stays
      // bound for every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FixCategory>> findAll() {
    final String _sql = "SELECT * FROM fix_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<FixCategory>>() {
      @Override
      public List<FixCategory> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMainId = _cursor.getColumnIndexOrThrow("mainId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          // The list is sized to the row count; an empty table yields an empty list, not the error
          // that find raises.
          final List<FixCategory> _result = new ArrayList<FixCategory>(_cursor.getCount());
          // A new cursor sits before the first row, so the first moveToNext lands on row one.
          while(_cursor.moveToNext()) {
            final FixCategory _item;
            _item = new FixCategory();
            final long _tmpMainId;
            _tmpMainId = _cursor.getLong(_cursorIndexOfMainId);
            _item.setMainId(_tmpMainId);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Date _tmpUpdated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _item.setUpdated(_tmpUpdated);
            _result.add(_item);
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
}
