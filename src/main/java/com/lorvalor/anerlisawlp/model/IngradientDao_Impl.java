/*
 * Carries out IngradientDao on the shopping_list table of a RoomDatabase. The constructor builds
 * four reusable statements: insert or replace, delete by id, update by id, and delete everything.
 * Each write method runs one of them inside its own transaction. The two reads return Single
 * values that query only on subscription. findAll maps every row into a new list, newest id first,
 * and findById maps the one matching row or fails with EmptyResultSetException. The field order in
 * each bind must match the column list in the matching SQL.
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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class IngradientDao_Impl implements IngradientDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIngradient;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIngradient;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIngradient;

  /**
   * Has no parameters, so one prepared statement serves every deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IngradientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIngradient = new EntityInsertionAdapter<Ingradient>(__db) {
      @Override
      public String createQuery() {
        // Parameter order is 1 id, 2 name, 3 image, 4 value, 5 striked, and bind below follows it.
        return "INSERT OR REPLACE INTO `shopping_list`(`id`,`name`,`image`,`value`,`striked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ingradient value) {
        stmt.bindLong(1, value.getId());
        // Null fields go in as SQL NULL through bindNull instead of bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getStriked() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStriked());
        }
      }
    };
    this.__deletionAdapterOfIngradient = new EntityDeletionOrUpdateAdapter<Ingradient>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; the other field values of the passed object are
        // ignored.
        return "DELETE FROM `shopping_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ingradient value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfIngradient = new EntityDeletionOrUpdateAdapter<Ingradient>(__db) {
      @Override
      public String createQuery() {
        // Six parameters: 1 to 5 set the columns and 6 picks the row, so the id is bound twice and
        // a row keeps its id.
        return "UPDATE OR REPLACE `shopping_list` SET `id` = ?,`name` = ?,`image` = ?,`value` = ?,`striked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ingradient value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getStriked() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStriked());
        }
        // This is the WHERE key; an id with no matching row updates nothing and raises no error.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row of the shopping list.
        final String _query = "DELETE FROM shopping_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(Ingradient ingradient) {
    // The insert is committed only if setTransactionSuccessful runs; an exception skips that call,
    // and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngradient.insert(ingradient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Ingradient ingradient) {
    __db.beginTransaction();
    try {
      // Deleting an id that is not stored affects no rows, and the call still completes normally.
      __deletionAdapterOfIngradient.handle(ingradient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Ingradient ingradient) {
    __db.beginTransaction();
    try {
      __updateAdapterOfIngradient.handle(ingradient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Taken from the shared statement before the transaction and returned in finally, after
    // endTransaction, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Ingradient>> findAll() {
    // Newest first by id: ids 1, 3 and 2 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM shopping_list order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Ingradient>>() {
      @Override
      public List<Ingradient> call() throws Exception {
        // Runs on the subscribing thread, once per subscription, and sees the table as it is at
        // that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are resolved before mapping; a missing column throws IllegalArgumentException
          // before any row is turned into an object.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfStriked = _cursor.getColumnIndexOrThrow("striked");
          // The initial capacity is the row count; an empty table yields an empty list, not an
          // error.
          final List<Ingradient> _result = new ArrayList<Ingradient>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ingradient _item;
            _item = new Ingradient();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final String _tmpStriked;
            _tmpStriked = _cursor.getString(_cursorIndexOfStriked);
            _item.setStriked(_tmpStriked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to the pool only when this callable is garbage collected, so every
        // subscription until then reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Ingradient> findById(long id) {
    final String _sql = "SELECT * FROM shopping_list WHERE id=?";
    // Parameters count from 1, so the id fills position 1. The value is fixed when findById is
    // called, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<Ingradient>() {
      @Override
      public Ingradient call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfStriked = _cursor.getColumnIndexOrThrow("striked");
          final Ingradient _result;
          // id is the key, so at most one row matches; moveToFirst is false for an unknown id.
          if(_cursor.moveToFirst()) {
            _result = new Ingradient();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
            final String _tmpStriked;
            _tmpStriked = _cursor.getString(_cursorIndexOfStriked);
            _result.setStriked(_tmpStriked);
          } else {
            _result = null;
          }
          if(_result == null) {
            // An unknown id reaches the subscriber as an error, not as null: findById(7) with no
            // row 7 ends in onError with this exception, and its message includes the SQL text.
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
}
