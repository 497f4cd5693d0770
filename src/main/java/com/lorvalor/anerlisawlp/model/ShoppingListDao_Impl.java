/*
 * Room implementation of ShoppingListDao over the shopping table. Each write runs inside its own
 * transaction through a prebuilt adapter or shared statement. The ingredient list travels as one
 * string column, converted by MyTypeConverters on the way in and on the way out. findOne blocks
 * and returns null when nothing matches, whereas findAll defers its query until the returned
 * Single is subscribed.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorvalor.anerlisawlp.services.MyTypeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ShoppingListDao_Impl implements ShoppingListDao {
  /**
   * Every statement and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfShoppingList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShoppingList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShoppingList;

  /**
   * A single compiled statement for deleteAll, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShoppingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingList = new EntityInsertionAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next id; OR REPLACE makes
        // a row with the same id be deleted and replaced by the new one.
        return "INSERT OR REPLACE INTO `shopping`(`id`,`recipeName`,`ingradients`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        // Placeholders are numbered from 1 in the order of the column list in the INSERT text.
        stmt.bindLong(1, value.getId());
        if (value.getRecipeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeName());
        }
        final String _tmp;
        // The whole ingredient list becomes one string; a null result is stored as SQL NULL.
        _tmp = MyTypeConverters.ingradientsListToString(value.getIngradients());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Deletes by id alone, so the other fields of the passed object do not matter.
    this.__deletionAdapterOfShoppingList = new EntityDeletionOrUpdateAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shopping` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShoppingList = new EntityDeletionOrUpdateAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement if the new values clash with a constraint. Without a row
        // whose id matches, nothing is changed.
        return "UPDATE OR ABORT `shopping` SET `id` = ?,`recipeName` = ?,`ingradients` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        stmt.bindLong(1, value.getId());
        if (value.getRecipeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeName());
        }
        final String _tmp;
        _tmp = MyTypeConverters.ingradientsListToString(value.getIngradients());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The WHERE clause uses the same getId as column 1, so an update can change other columns
        // but never move a row to a new id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shopping";
        return _query;
      }
    };
  }

  @Override
  public void insert(ShoppingList shopping) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingList.insert(shopping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ShoppingList shopping) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfShoppingList.handle(shopping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ShoppingList shopping) {
    __db.beginTransaction();
    try {
      __updateAdapterOfShoppingList.handle(shopping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in the finally block so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is never handed out again while still
      // in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Runs on the calling thread and returns null when no row has this id.
   */
  @Override
  public ShoppingList findOne(long id) {
    final String _sql = "SELECT * FROM shopping WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the table's column order does not affect reading.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRecipeName = _cursor.getColumnIndexOrThrow("recipeName");
      final int _cursorIndexOfIngradients = _cursor.getColumnIndexOrThrow("ingradients");
      final ShoppingList _result;
      // Only the first row is read; id is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new ShoppingList();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpRecipeName;
        _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
        _result.setRecipeName(_tmpRecipeName);
        final List<Ingradient> _tmpIngradients;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIngradients);
        // The stored string is turned back into the ingredient list by the matching converter.
        _tmpIngradients = MyTypeConverters.ingradientsListTypeConverter(_tmp);
        _result.setIngradients(_tmpIngradients);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to the pool.
      _statement.release();
    }
  }

  /**
   * Nothing is read until the Single is subscribed; each subscription runs the query again and
   * emits an empty list when the table is empty.
   */
  @Override
  public Single<List<ShoppingList>> findAll() {
    final String _sql = "select * from shopping";
    // The query is built once here and reused by every subscription of the Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ShoppingList>>() {
      @Override
      public List<ShoppingList> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRecipeName = _cursor.getColumnIndexOrThrow("recipeName");
          final int _cursorIndexOfIngradients = _cursor.getColumnIndexOrThrow("ingradients");
          // Sized to the row count so the list does not need to grow while rows are added.
          final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingList _item;
            _item = new ShoppingList();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpRecipeName;
            _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
            _item.setRecipeName(_tmpRecipeName);
            final List<Ingradient> _tmpIngradients;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIngradients);
            _tmpIngradients = MyTypeConverters.ingradientsListTypeConverter(_tmp);
            _item.setIngradients(_tmpIngradients);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when the callable is garbage-collected, so it
      // stays usable for as many subscriptions as happen before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
