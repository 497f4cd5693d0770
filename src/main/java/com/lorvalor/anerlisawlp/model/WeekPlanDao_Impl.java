/*
 * Implements WeekPlanDao on top of a RoomDatabase. The constructor builds three adapters, and each
 * one binds a WeekPlan's id, week and dplans to a prepared statement. The dplans array is stored
 * as JSON text through MyTypeConverters and parsed back on read. Each write runs inside its own
 * transaction. Each read returns a Single that runs the query on subscription, maps cursor rows to
 * new WeekPlan objects and closes the cursor.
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
public class WeekPlanDao_Impl implements WeekPlanDao {
    /**
     * Every write and query in this class goes through this one database.
     */
    private final RoomDatabase __db;

    /**
     * Issues INSERT OR REPLACE, so a row that clashes with an existing one replaces it instead of
     * failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfWeekPlan;

    /**
     * Deletes by id only; the other columns of the passed plan are ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWeekPlan;

    /**
     * Issues UPDATE OR ABORT, binding the id both as a new value and as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfWeekPlan;

    public WeekPlanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWeekPlan = new EntityInsertionAdapter<WeekPlan>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `weekly_plans`(`id`,`week`,`dplans`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WeekPlan value) {
                // Bind positions 1 to 3 follow the column order in createQuery.
                stmt.bindLong(1, value.getId());
                // bindString does not accept null, so a missing week is bound as SQL NULL.
                if (value.getWeek() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWeek());
                }
                final String _tmp;
                // Gson turns a null array into the text "null", so a null dplans is stored as that
                // text and read back as an empty array.
                _tmp = MyTypeConverters.dplansToString(value.getDplans());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.__deletionAdapterOfWeekPlan = new EntityDeletionOrUpdateAdapter<WeekPlan>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `weekly_plans` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WeekPlan value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfWeekPlan = new EntityDeletionOrUpdateAdapter<WeekPlan>(__db) {
            @Override
            public String createQuery() {
                // A plan whose id matches no row updates nothing and inserts nothing. A constraint
                // conflict aborts the statement and throws out of update.
                return "UPDATE OR ABORT `weekly_plans` SET `id` = ?,`week` = ?,`dplans` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WeekPlan value) {
                stmt.bindLong(1, value.getId());
                if (value.getWeek() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWeek());
                }
                final String _tmp;
                _tmp = MyTypeConverters.dplansToString(value.getDplans());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // The fourth parameter is the WHERE id, so the row is found by the plan's current
                // id.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public void insertAll(WeekPlan... weekPlan) {
        // setTransactionSuccessful is reached only if the insert does not throw, and
        // endTransaction in finally then commits or rolls back. If one of several plans fails,
        // none of them is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWeekPlan.insert(weekPlan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void inserAll(List<WeekPlan> weekPlans) {
        __db.beginTransaction();
        try {
            // Same transaction pattern for the list overload, so the whole list is committed
            // together.
            __insertionAdapterOfWeekPlan.insert(weekPlans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(WeekPlan weekPlan) {
        __db.beginTransaction();
        try {
            // Deleting a plan whose id is not in the table changes nothing and does not throw.
            __deletionAdapterOfWeekPlan.handle(weekPlan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(WeekPlan weekPlan) {
        __db.beginTransaction();
        try {
            __updateAdapterOfWeekPlan.handle(weekPlan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<WeekPlan> findById(long id) {
        final String _sql = "SELECT * FROM weekly_plans WHERE id=?";
        // Takes a pooled query with one argument slot; argument indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // fromCallable defers the query to subscription, and each new subscription reruns it with
        // the same bound id. Room rejects queries on the main thread unless the database allows
        // them, so subscribers normally run this on another scheduler.
        return Single.fromCallable(new Callable<WeekPlan>() {
            @Override
            public WeekPlan call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // A missing column throws IllegalArgumentException, which reaches the
                    // subscriber as an error.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
                    final int _cursorIndexOfDplans = _cursor.getColumnIndexOrThrow("dplans");
                    final WeekPlan _result;
                    // Only the first row is read; any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new WeekPlan();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpWeek;
                        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        _result.setWeek(_tmpWeek);
                        final DPlan[] _tmpDplans;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDplans);
                        // Text that is not a valid JSON array of plan objects yields an empty or
                        // partial array here instead of an error.
                        _tmpDplans = MyTypeConverters.dplansTypeConverter(_tmp);
                        _result.setDplans(_tmpDplans);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an id with no row is reported as
                    // EmptyResultSetException through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when this Callable is garbage-collected, so it
            // stays bound and usable across resubscriptions.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<WeekPlan>> findAll() {
        final String _sql = "SELECT * FROM weekly_plans order by id desc";
        // No arguments are bound because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<WeekPlan>>() {
            @Override
            public List<WeekPlan> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
                    final int _cursorIndexOfDplans = _cursor.getColumnIndexOrThrow("dplans");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, not an error as in findById.
                    final List<WeekPlan> _result = new ArrayList<WeekPlan>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while(_cursor.moveToNext()) {
                        final WeekPlan _item;
                        _item = new WeekPlan();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpWeek;
                        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        _item.setWeek(_tmpWeek);
                        final DPlan[] _tmpDplans;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDplans);
                        _tmpDplans = MyTypeConverters.dplansTypeConverter(_tmp);
                        // Same conversion as findById, so a bad dplans value gives that plan an
                        // empty or partial array.
                        _item.setDplans(_tmpDplans);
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
