/*
 * Implements QuickFixesDao over Room for the quick_fixes table. Writes go through insertion,
 * deletion and update adapters that bind QuickFix getters to fixed SQL, and reads turn cursor rows
 * back into QuickFix objects through the setters. The schedules, plans and updated columns pass
 * through MyTypeConverters in both directions, so the write and read conversions must stay paired.
 * Every write runs synchronously inside its own transaction on the caller's thread, while reads
 * return RxJava Singles whose query runs only when subscribed. All adapters and the shared delete
 * statement are built once in the constructor against the one RoomDatabase held in __db.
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
public class QuickFixesDao_Impl implements QuickFixesDao {
  /**
   * Database that every adapter, shared statement and query here runs against; each write opens
   * and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all twelve columns of a QuickFix to an INSERT OR REPLACE statement; used by both insert
   * and insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuickFix;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQuickFix;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuickFix;

  /**
   * Reusable DELETE statement for deleteAllOld; it must be acquired before each use and released
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  public QuickFixesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickFix = new EntityInsertionAdapter<QuickFix>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind, from 1 for id to 12
        // for image, so adding or reordering a column means changing both. OR REPLACE makes an
        // insert that breaks a uniqueness constraint replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `quick_fixes`(`id`,`mainId`,`dayId`,`day`,`topImage`,`smallDescription`,`description`,`secondImage`,`schedules`,`plans`,`updated`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickFix value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMainId());
        stmt.bindLong(3, value.getDayId());
        // Each text field is checked for null and bound as SQL NULL when absent, so a QuickFix
        // with missing text still inserts.
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        if (value.getTopImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopImage());
        }
        if (value.getSmallDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSmallDescription());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSecondImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondImage());
        }
        final String _tmp;
        // Schedules and plans are stored as the text MyTypeConverters returns, and a null result
        // stores NULL. The read methods pass that column text back through the converters of the
        // same names, so both directions must agree.
        _tmp = MyTypeConverters.scheduleConverter(value.getSchedules());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = MyTypeConverters.plansConverter(value.getPlans());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        // updated is stored as the long that dateConverter returns, and deleteAllOld compares
        // against that number. Unlike the text columns it has no null branch.
        stmt.bindLong(11, MyTypeConverters.dateConverter(value.getUpdated()));
        if (value.getImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImage());
        }
      }
    };
    // Deletes by id alone; the other fields of the passed QuickFix are ignored, and an id with no
    // row deletes nothing.
    this.__deletionAdapterOfQuickFix = new EntityDeletionOrUpdateAdapter<QuickFix>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `quick_fixes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickFix value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQuickFix = new EntityDeletionOrUpdateAdapter<QuickFix>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: 1 to 12 set the columns in the insert's order and 13 selects the
        // row by id. Both id bindings come from getId, so an update never moves a row to a new id;
        // a QuickFix with id 7 rewrites only the row whose id is 7.
        return "UPDATE OR REPLACE `quick_fixes` SET `id` = ?,`mainId` = ?,`dayId` = ?,`day` = ?,`topImage` = ?,`smallDescription` = ?,`description` = ?,`secondImage` = ?,`schedules` = ?,`plans` = ?,`updated` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickFix value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMainId());
        stmt.bindLong(3, value.getDayId());
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        if (value.getTopImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopImage());
        }
        if (value.getSmallDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSmallDescription());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSecondImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondImage());
        }
        final String _tmp;
        _tmp = MyTypeConverters.scheduleConverter(value.getSchedules());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = MyTypeConverters.plansConverter(value.getPlans());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        stmt.bindLong(11, MyTypeConverters.dateConverter(value.getUpdated()));
        if (value.getImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImage());
        }
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than, so rows whose updated equals the cutoff are kept.
        final String _query = "DELETE FROM quick_fixes WHERE updated<?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuickFix quickFix) {
    // setTransactionSuccessful is reached only if the insert returns. If it throws, endTransaction
    // in the finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickFix.insert(quickFix);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<QuickFix> quickFixes) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any element fails none of the list is kept.
      // An empty list commits nothing.
      __insertionAdapterOfQuickFix.insert(quickFixes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuickFix quickFix) {
    __db.beginTransaction();
    try {
      // handle binds the QuickFix's id and runs the DELETE under the same commit-or-roll-back
      // pattern as insert.
      __deletionAdapterOfQuickFix.handle(quickFix);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuickFix quickFix) {
    __db.beginTransaction();
    try {
      // handle binds all thirteen placeholders and runs the UPDATE OR REPLACE; an id with no row
      // changes nothing.
      __updateAdapterOfQuickFix.handle(quickFix);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose stored updated value is below the converted cutoff. If the cutoff
   * converts to 1500, a row holding 1000 is deleted, while rows holding 1500 or 2000 stay.
   */
  @Override
  public void deleteAllOld(final Date date) {
    // Acquired before the transaction and released in the finally only after endTransaction, so
    // the shared statement is handed back even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  @Override
  public Single<QuickFix> find(final long id) {
    // The id is bound now, when find is called, but the query runs only when the returned Single
    // is subscribed, and again on each further subscription.
    final String _sql = "SELECT * FROM quick_fixes WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<QuickFix>() {
      @Override
      public QuickFix call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name before any row is read.
          // getColumnIndexOrThrow fails if the result lacks one of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMainId = _cursor.getColumnIndexOrThrow("mainId");
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfTopImage = _cursor.getColumnIndexOrThrow("topImage");
          final int _cursorIndexOfSmallDescription = _cursor.getColumnIndexOrThrow("smallDescription");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSecondImage = _cursor.getColumnIndexOrThrow("secondImage");
          final int _cursorIndexOfSchedules = _cursor.getColumnIndexOrThrow("schedules");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final QuickFix _result;
          // Only the first row is read. With no matching row the result stays null, and the Single
          // ends in an error through the EmptyResultSetException below instead of emitting null.
          if(_cursor.moveToFirst()) {
            _result = new QuickFix();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setMainId(_cursor.getLong(_cursorIndexOfMainId));
            _result.setDayId(_cursor.getLong(_cursorIndexOfDayId));
            _result.setDay(_cursor.getString(_cursorIndexOfDay));
            _result.setTopImage(_cursor.getString(_cursorIndexOfTopImage));
            _result.setSmallDescription(_cursor.getString(_cursorIndexOfSmallDescription));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setSecondImage(_cursor.getString(_cursorIndexOfSecondImage));
            _result.setSchedules(MyTypeConverters.scheduleConverter(_cursor.getString(_cursorIndexOfSchedules)));
            _result.setPlans(MyTypeConverters.plansConverter(_cursor.getString(_cursorIndexOfPlans)));
            // updated is read as a long and turned back into a Date with timeDateConverter, the
            // counterpart of the dateConverter used when binding.
            _result.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
            _result.setImage(_cursor.getString(_cursorIndexOfImage));
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed whether mapping succeeds or throws.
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
  public Single<List<QuickFix>> findAll() {
    // Newest ids come first. An empty table yields an empty list rather than an error, unlike
    // find.
    final String _sql = "SELECT * FROM quick_fixes order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<QuickFix>>() {
      @Override
      public List<QuickFix> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMainId = _cursor.getColumnIndexOrThrow("mainId");
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfTopImage = _cursor.getColumnIndexOrThrow("topImage");
          final int _cursorIndexOfSmallDescription = _cursor.getColumnIndexOrThrow("smallDescription");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSecondImage = _cursor.getColumnIndexOrThrow("secondImage");
          final int _cursorIndexOfSchedules = _cursor.getColumnIndexOrThrow("schedules");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          // Presized from the cursor's row count; the loop then maps each row in cursor order.
          final List<QuickFix> _result = new ArrayList<QuickFix>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuickFix _item;
            _item = new QuickFix();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setMainId(_cursor.getLong(_cursorIndexOfMainId));
            _item.setDayId(_cursor.getLong(_cursorIndexOfDayId));
            _item.setDay(_cursor.getString(_cursorIndexOfDay));
            _item.setTopImage(_cursor.getString(_cursorIndexOfTopImage));
            _item.setSmallDescription(_cursor.getString(_cursorIndexOfSmallDescription));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setSecondImage(_cursor.getString(_cursorIndexOfSecondImage));
            _item.setSchedules(MyTypeConverters.scheduleConverter(_cursor.getString(_cursorIndexOfSchedules)));
            _item.setPlans(MyTypeConverters.plansConverter(_cursor.getString(_cursorIndexOfPlans)));
            _item.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
            _item.setImage(_cursor.getString(_cursorIndexOfImage));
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

  @Override
  public Single<List<QuickFix>> findAllByMainId(final long id) {
    // Returns every row whose mainId matches, with no ORDER BY, so the list comes in whatever
    // order SQLite returns. No match gives an empty list.
    final String _sql = "SELECT * FROM quick_fixes where mainId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<QuickFix>>() {
      @Override
      public List<QuickFix> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMainId = _cursor.getColumnIndexOrThrow("mainId");
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfTopImage = _cursor.getColumnIndexOrThrow("topImage");
          final int _cursorIndexOfSmallDescription = _cursor.getColumnIndexOrThrow("smallDescription");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSecondImage = _cursor.getColumnIndexOrThrow("secondImage");
          final int _cursorIndexOfSchedules = _cursor.getColumnIndexOrThrow("schedules");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final List<QuickFix> _result = new ArrayList<QuickFix>(_cursor.getCount());
          // Same row mapping as in find and findAll; a change to the columns must be repeated in
          // all three.
          while(_cursor.moveToNext()) {
            final QuickFix _item;
            _item = new QuickFix();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setMainId(_cursor.getLong(_cursorIndexOfMainId));
            _item.setDayId(_cursor.getLong(_cursorIndexOfDayId));
            _item.setDay(_cursor.getString(_cursorIndexOfDay));
            _item.setTopImage(_cursor.getString(_cursorIndexOfTopImage));
            _item.setSmallDescription(_cursor.getString(_cursorIndexOfSmallDescription));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setSecondImage(_cursor.getString(_cursorIndexOfSecondImage));
            _item.setSchedules(MyTypeConverters.scheduleConverter(_cursor.getString(_cursorIndexOfSchedules)));
            _item.setPlans(MyTypeConverters.plansConverter(_cursor.getString(_cursorIndexOfPlans)));
            _item.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
            _item.setImage(_cursor.getString(_cursorIndexOfImage));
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
