/*
 * Implements BellyBurningDayDao on the Room database for the fat_belly_day table. Each row holds a
 * numeric dayId, a day string, a plans list stored as text, an updated time stored as a long, and
 * a planId. The constructor builds three statement adapters and one shared delete statement, and
 * the write methods run them. Each write method wraps its work in its own transaction, so anything
 * that throws ends the transaction unmarked and nothing is committed. The read methods bind their
 * arguments at once but return a Single that runs the query only when subscribed, and they rebuild
 * each row through MyTypeConverters.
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
public class BellyBurningDayDao_Impl implements BellyBurningDayDao {
  /**
   * Database handle that every adapter, transaction and cursor here goes through.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBellyBurningDay;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBellyBurningDay;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBellyBurningDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  public BellyBurningDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row whose dayId already exists is overwritten instead of causing a
    // conflict, so calling insertAll again with the same key acts as an upsert.
    this.__insertionAdapterOfBellyBurningDay = new EntityInsertionAdapter<BellyBurningDay>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fat_belly_day`(`dayId`,`day`,`plans`,`updated`,`planId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BellyBurningDay value) {
        // Bind positions 1 to 5 must follow the column list in the INSERT above. Of the plain
        // fields, only day can be bound as NULL.
        stmt.bindLong(1, value.getDayId());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        // The plans list is kept in one text column through MyTypeConverters.bellyPlansConverter. When the
        // converter returns null, the column gets SQL NULL.
        final String _tmp;
        _tmp = MyTypeConverters.bellyPlansConverter(value.getPlans());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // updated is written with dateConverter, while the reads turn it back with
        // timeDateConverter. deleteAllOld compares against dateConverter output, so these
        // conversions have to stay consistent with each other.
        stmt.bindLong(4, MyTypeConverters.dateConverter(value.getUpdated()));
        stmt.bindLong(5, value.getPlanId());
      }
    };
    // Finds the row by dayId alone and ignores every other field of the passed object.
    this.__deletionAdapterOfBellyBurningDay = new EntityDeletionOrUpdateAdapter<BellyBurningDay>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fat_belly_day` WHERE `dayId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BellyBurningDay value) {
        stmt.bindLong(1, value.getDayId());
      }
    };
    // With OR ABORT, a constraint conflict makes the statement throw. The update transaction is
    // then left unmarked and rolls back.
    this.__updateAdapterOfBellyBurningDay = new EntityDeletionOrUpdateAdapter<BellyBurningDay>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `fat_belly_day` SET `dayId` = ?,`day` = ?,`plans` = ?,`updated` = ?,`planId` = ? WHERE `dayId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BellyBurningDay value) {
        stmt.bindLong(1, value.getDayId());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        final String _tmp;
        _tmp = MyTypeConverters.bellyPlansConverter(value.getPlans());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, MyTypeConverters.dateConverter(value.getUpdated()));
        stmt.bindLong(5, value.getPlanId());
        // Position 6 feeds the WHERE clause. Position 1 writes the same dayId back, so update
        // cannot change a row's key.
        stmt.bindLong(6, value.getDayId());
      }
    };
    // This single statement object is reused across deleteAllOld calls, so every acquire must be
    // paired with a release.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fat_belly_day WHERE updated<?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(BellyBurningDay... bellyBurningDays) {
    // The whole array is written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction discards every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBellyBurningDay.insert(bellyBurningDays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<BellyBurningDay> bellyBurningDays) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBellyBurningDay.insert(bellyBurningDays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BellyBurningDay bellyBurningDay) {
    __db.beginTransaction();
    try {
      // When no row has this dayId, zero rows are affected and no error is raised.
      __deletionAdapterOfBellyBurningDay.handle(bellyBurningDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BellyBurningDay bellyBurningDay) {
    __db.beginTransaction();
    try {
      // An entity whose dayId is not in the table changes nothing, because update never inserts.
      __updateAdapterOfBellyBurningDay.handle(bellyBurningDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOld(Date date) {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it is returned even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The comparison is strict. For example, with a cut-off converting to 1000, a row stored
      // with 999 is deleted and a row stored with 1000 is kept.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  @Override
  public Single<BellyBurningDay> findById(long id) {
    final String _sql = "SELECT * FROM fat_belly_day  WHERE dayId=?";
    // The query is acquired and bound when findById is called, but it only runs inside the
    // Callable. Each subscription reruns the query with the same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<BellyBurningDay>() {
      @Override
      public BellyBurningDay call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name because SELECT * does not fix their positions.
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("planId");
          final BellyBurningDay _result;
          // Only the first row is mapped, and any further rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = new BellyBurningDay();
            _result.setDayId(_cursor.getLong(_cursorIndexOfDayId));
            _result.setDay(_cursor.getString(_cursorIndexOfDay));
            final List<BellyBurningDay.Plan> _tmp;
            _tmp = MyTypeConverters.bellyPlansConverter(_cursor.getString(_cursorIndexOfPlans));
            _result.setPlans(_tmp);
            final Date _tmp_1;
            _tmp_1 = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
            _result.setUpdated(_tmp_1);
            _result.setPlanId(_cursor.getLong(_cursorIndexOfPlanId));
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, which the Single delivers as an
          // error instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping or the empty check throws.
          _cursor.close();
        }
      }

      // The bound query is released only when this Callable is garbage collected, not after each
      // run, so later subscriptions can still use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BellyBurningDay>> findAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM fat_belly_day ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<BellyBurningDay>>() {
      @Override
      public List<BellyBurningDay> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("planId");
          // The list is presized from the row count. An empty table yields an empty list, not an
          // error.
          final List<BellyBurningDay> _result = new ArrayList<BellyBurningDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BellyBurningDay _item;
            _item = new BellyBurningDay();
            _item.setDayId(_cursor.getLong(_cursorIndexOfDayId));
            _item.setDay(_cursor.getString(_cursorIndexOfDay));
            final List<BellyBurningDay.Plan> _tmp;
            _tmp = MyTypeConverters.bellyPlansConverter(_cursor.getString(_cursorIndexOfPlans));
            _item.setPlans(_tmp);
            final Date _tmp_1;
            _tmp_1 = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
            _item.setUpdated(_tmp_1);
            _item.setPlanId(_cursor.getLong(_cursorIndexOfPlanId));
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
  public Single<List<BellyBurningDay>> findAllByPlan(long planId) {
    // Returns every day whose planId equals the argument. When none match, the list is empty.
    final String _sql = "SELECT * FROM fat_belly_day WHERE planId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    return Single.fromCallable(new Callable<List<BellyBurningDay>>() {
      @Override
      public List<BellyBurningDay> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("planId");
          final List<BellyBurningDay> _result = new ArrayList<BellyBurningDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BellyBurningDay _item;
            _item = new BellyBurningDay();
            _item.setDayId(_cursor.getLong(_cursorIndexOfDayId));
            _item.setDay(_cursor.getString(_cursorIndexOfDay));
            final List<BellyBurningDay.Plan> _tmp;
            _tmp = MyTypeConverters.bellyPlansConverter(_cursor.getString(_cursorIndexOfPlans));
            _item.setPlans(_tmp);
            final Date _tmp_1;
            _tmp_1 = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
            _item.setUpdated(_tmp_1);
            _item.setPlanId(_cursor.getLong(_cursorIndexOfPlanId));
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
