/*
 * Implements DailyPlanDao on Room. Each write runs its prepared statement inside its own
 * transaction, and each read wraps a query in an RxJava 2 Single that runs only when subscribed.
 * The three adapters are built once per DAO and hold the SQL for insert, delete and update. plans
 * moves to and from a single text column through MyTypeConverters. Reads map cursor columns to
 * DailyPlan fields by column name, so a change in column order is harmless but a renamed column
 * throws.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class DailyPlanDao_Impl implements DailyPlanDao {
  /**
   * The database every adapter and query runs against; it provides the transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDailyPlan;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDailyPlan;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDailyPlan;

  public DailyPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces an existing row with the same id, so inserting id 3 twice leaves
    // the second values.
    this.__insertionAdapterOfDailyPlan = new EntityInsertionAdapter<DailyPlan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_plans`(`id`,`day`,`recommendation`,`plans`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyPlan value) {
        // The bind positions follow the column list: 1 is id, 2 is day, 3 is recommendation, 4 is
        // plans. Null strings are bound with bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getRecommendation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecommendation());
        }
        final String _tmp;
        // arrayStringConverter produces the stored text, and a null result is written as SQL NULL.
        _tmp = MyTypeConverters.arrayStringConverter(value.getPlans());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    // Matches on id only, so a DailyPlan with just its id set is enough to delete the row.
    this.__deletionAdapterOfDailyPlan = new EntityDeletionOrUpdateAdapter<DailyPlan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `daily_plans` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyPlan value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // An update whose id matches no row changes zero rows and raises no error. OR ABORT makes a
    // constraint violation cancel the statement.
    this.__updateAdapterOfDailyPlan = new EntityDeletionOrUpdateAdapter<DailyPlan>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `daily_plans` SET `id` = ?,`day` = ?,`recommendation` = ?,`plans` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyPlan value) {
        stmt.bindLong(1, value.getId());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getRecommendation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecommendation());
        }
        final String _tmp;
        _tmp = MyTypeConverters.arrayStringConverter(value.getPlans());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The fifth placeholder is the WHERE id and repeats the first, so update cannot move a row
        // to another id.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertAll(DailyPlan... dailyPlans) {
    // With several plans, either all are written or, if one throws, none are: endTransaction rolls
    // back unless setTransactionSuccessful ran first.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyPlan.insert(dailyPlans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserAll(List<DailyPlan> dailyPlans) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyPlan.insert(dailyPlans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DailyPlan dailyPlan) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDailyPlan.handle(dailyPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DailyPlan dailyPlan) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDailyPlan.handle(dailyPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<DailyPlan>> findAll() {
    // Returns the highest ids first. An empty table gives an empty list, not an error.
    final String _sql = "SELECT * FROM daily_plans order by id desc";
    // Takes a pooled statement with no arguments. It goes back to the pool in finalize, not after
    // each run, so the same Single can be subscribed again and re-runs the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DailyPlan>>() {
      @Override
      public List<DailyPlan> call() throws Exception {
        // The query runs on whatever thread subscribes. Room rejects main-thread queries by
        // default, so callers must subscribe on a background scheduler.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfRecommendation = _cursor.getColumnIndexOrThrow("recommendation");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final List<DailyPlan> _result = new ArrayList<DailyPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyPlan _item;
            _item = new DailyPlan();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpRecommendation;
            _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
            _item.setRecommendation(_tmpRecommendation);
            final String[] _tmpPlans;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPlans);
            // A NULL column gives a null string, which is passed to arrayTypeConverter as it is.
            _tmpPlans = MyTypeConverters.arrayTypeConverter(_tmp);
            _item.setPlans(_tmpPlans);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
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
  public Single<DailyPlan> findById(long id) {
    final String _sql = "SELECT * FROM daily_plans WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when findById is called, and not again on each subscription.
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<DailyPlan>() {
      @Override
      public DailyPlan call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfRecommendation = _cursor.getColumnIndexOrThrow("recommendation");
          final int _cursorIndexOfPlans = _cursor.getColumnIndexOrThrow("plans");
          final DailyPlan _result;
          // Reads only the first row; since id is the primary key, there is at most one.
          if(_cursor.moveToFirst()) {
            _result = new DailyPlan();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpRecommendation;
            _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
            _result.setRecommendation(_tmpRecommendation);
            final String[] _tmpPlans;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPlans);
            _tmpPlans = MyTypeConverters.arrayTypeConverter(_tmp);
            _result.setPlans(_tmpPlans);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported through onError. For example,
          // findById(99) on a table with no row 99 fails with EmptyResultSetException.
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
