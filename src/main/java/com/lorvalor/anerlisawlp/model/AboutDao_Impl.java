/*
 * Room's implementation of AboutDao, mapping About objects to and from rows of the about table.
 * The constructor prepares one statement adapter each for insert, delete and update; the write
 * methods run them inside a transaction. The read methods bind arguments into a pooled
 * RoomSQLiteQuery and map the first cursor row field by field. Reads returning Single defer the
 * query until subscription and report an empty result as an error, whereas findOneById queries at
 * once and returns null.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.lorvalor.anerlisawlp.services.MyTypeConverters;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class AboutDao_Impl implements AboutDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAbout;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAbout;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAbout;

  /**
   * The three adapters are built once here and reused by every insert, delete and update call on
   * this DAO.
   */
  public AboutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAbout = new EntityInsertionAdapter<About>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an About whose id already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `about`(`id`,`videoUrl`,`videoImage`,`description`,`showed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, About value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL because bindString must not be given null.
        if (value.getVideoUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoUrl());
        }
        if (value.getVideoImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The boolean showed is stored as the integer MyTypeConverters produces; reads turn it
        // back with the matching overload.
        stmt.bindLong(5, MyTypeConverters.booleanTypeConverter(value.isShowed()));
      }
    };
    this.__deletionAdapterOfAbout = new EntityDeletionOrUpdateAdapter<About>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so only the id of the passed object matters.
        return "DELETE FROM `about` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, About value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAbout = new EntityDeletionOrUpdateAdapter<About>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `about` SET `id` = ?,`videoUrl` = ?,`videoImage` = ?,`description` = ?,`showed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, About value) {
        stmt.bindLong(1, value.getId());
        if (value.getVideoUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoUrl());
        }
        if (value.getVideoImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, MyTypeConverters.booleanTypeConverter(value.isShowed()));
        // The id is bound twice: slot 1 rewrites the id column and slot 6 selects the row, so the
        // row with the object's id is updated with its id unchanged; an id with no row updates
        // nothing.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(About about) {
    // The transaction is marked successful only after the adapter returns, so an exception skips
    // that step and endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAbout.insert(about);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(About about) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAbout.handle(about);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(About about) {
    __db.beginTransaction();
    try {
      // Same commit-or-rollback pattern as insert, applied to the update statement.
      __updateAdapterOfAbout.handle(about);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<About> findOne(long id) {
    final String _sql = "SELECT * FROM about WHERE id=?";
    // The query is taken from Room's pool with one argument slot and bound now, before
    // subscription; each subscription then runs the same bound query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<About>() {
      @Override
      public About call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result instead of
          // returning -1.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
          final int _cursorIndexOfVideoImage = _cursor.getColumnIndexOrThrow("videoImage");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfShowed = _cursor.getColumnIndexOrThrow("showed");
          final About _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new About();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoImage;
            _tmpVideoImage = _cursor.getString(_cursorIndexOfVideoImage);
            _result.setVideoImage(_tmpVideoImage);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final boolean _tmpShowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowed);
            _tmpShowed = MyTypeConverters.booleanTypeConverter(_tmp);
            _result.setShowed(_tmpShowed);
          } else {
            _result = null;
          }
          // No matching row becomes EmptyResultSetException, which reaches the subscriber as the
          // Single's error, since a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the Callable is garbage collected, because the
      // Single may be subscribed, and the query run, more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public About findOneById(long id) {
    final String _sql = "SELECT * FROM about WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs on the caller's thread right away, unlike findOne.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
      final int _cursorIndexOfVideoImage = _cursor.getColumnIndexOrThrow("videoImage");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfShowed = _cursor.getColumnIndexOrThrow("showed");
      final About _result;
      if(_cursor.moveToFirst()) {
        _result = new About();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoImage;
        _tmpVideoImage = _cursor.getString(_cursorIndexOfVideoImage);
        _result.setVideoImage(_tmpVideoImage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpShowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowed);
        _tmpShowed = MyTypeConverters.booleanTypeConverter(_tmp);
        _result.setShowed(_tmpShowed);
      } else {
        _result = null;
      }
      // Callers must handle a null here when no row matches.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released as soon as the cursor is closed, since it is used only once
      // here.
      _statement.release();
    }
  }

  @Override
  public Single<About> findDistinct() {
    // With no ORDER BY, SQLite decides which row comes first and only that row is mapped; an empty
    // table ends in EmptyResultSetException as in findOne.
    final String _sql = "SELECT DISTINCT * FROM about";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<About>() {
      @Override
      public About call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
          final int _cursorIndexOfVideoImage = _cursor.getColumnIndexOrThrow("videoImage");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfShowed = _cursor.getColumnIndexOrThrow("showed");
          final About _result;
          if(_cursor.moveToFirst()) {
            _result = new About();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoImage;
            _tmpVideoImage = _cursor.getString(_cursorIndexOfVideoImage);
            _result.setVideoImage(_tmpVideoImage);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final boolean _tmpShowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowed);
            _tmpShowed = MyTypeConverters.booleanTypeConverter(_tmp);
            _result.setShowed(_tmpShowed);
          } else {
            _result = null;
          }
          if(_result == null) {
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
