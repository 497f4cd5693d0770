/*
 * Implements MyTipDao on a RoomDatabase with an insertion adapter and an update adapter, both
 * built once in the constructor and reused for every call. Each write runs in a transaction that
 * commits only when its adapter returns normally. The tips array crosses the database as one text
 * column: MyTypeConverters.arrayStringConverter encodes it on write and arrayTypeConverter decodes
 * it on read. findOneById queries at once on the calling thread, while findAll only builds a
 * Single whose query runs on each subscription.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.lorvalor.anerlisawlp.services.MyTypeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class MyTipDao_Impl implements MyTipDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMyTip;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMyTip;

  public MyTipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyTip = new EntityInsertionAdapter<MyTip>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row already holding this id is deleted and the new one inserted, so insert
        // also overwrites.
        return "INSERT OR REPLACE INTO `mytip`(`id`,`name`,`tips`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTip value) {
        stmt.bindLong(1, value.getId());
        // A null name goes to bindNull and is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // A null converter result is stored as NULL in the tips column.
        _tmp = MyTypeConverters.arrayStringConverter(value.getTips());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__updateAdapterOfMyTip = new EntityDeletionOrUpdateAdapter<MyTip>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `mytip` SET `id` = ?,`name` = ?,`tips` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTip value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        _tmp = MyTypeConverters.arrayStringConverter(value.getTips());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The id is bound twice, at 1 for SET and at 4 for WHERE; e.g. id 5 binds 5 at both, so
        // row 5 is rewritten and keeps its key.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(MyTip myTip) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyTip.insert(myTip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MyTip myTip) {
    __db.beginTransaction();
    try {
      // When no row has this id, nothing changes and no error is raised; update never inserts.
      __updateAdapterOfMyTip.handle(myTip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MyTip findOneById(long id) {
    final String _sql = "SELECT * FROM mytip WHERE id=?";
    // Pooled statement with one argument slot, returned to the pool in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
      final MyTip _result;
      // id is the primary key, so at most one row matches.
      if(_cursor.moveToFirst()) {
        _result = new MyTip();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String[] _tmpTips;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTips);
        _tmpTips = MyTypeConverters.arrayTypeConverter(_tmp);
        _result.setTips(_tmpTips);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<MyTip>> findAll() {
    final String _sql = "SELECT * FROM mytip";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is not run here; call runs on each subscription, on the subscriber's thread,
    // reusing the same statement.
    return Single.fromCallable(new Callable<List<MyTip>>() {
      @Override
      public List<MyTip> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
          // Capacity is set to the row count; an empty table emits an empty list.
          final List<MyTip> _result = new ArrayList<MyTip>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyTip _item;
            _item = new MyTip();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String[] _tmpTips;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTips);
            _tmpTips = MyTypeConverters.arrayTypeConverter(_tmp);
            _item.setTips(_tmpTips);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, since any later
        // subscription queries with it again.
        _statement.release();
      }
    });
  }
}
