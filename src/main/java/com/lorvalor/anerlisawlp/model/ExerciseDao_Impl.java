/*
 * Carries out ExerciseDao against a RoomDatabase. The constructor prepares one insertion adapter
 * that holds the INSERT OR REPLACE statement and the way to bind an Exercise to its twelve
 * parameters. inserAll feeds the whole list through that adapter inside one transaction. findAll
 * builds its query when called but runs it only when the returned Single is subscribed, mapping
 * each cursor row back to a new Exercise. The steps and benefits arrays pass through
 * MyTypeConverters in both directions, so arrayStringConverter and arrayTypeConverter must undo
 * each other for the data to survive a round trip.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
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
public class ExerciseDao_Impl implements ExerciseDao {
  private final RoomDatabase __db;

  /**
   * Shared by every inserAll call, which reuses its prepared statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExercise;

  public ExerciseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExercise = new EntityInsertionAdapter<Exercise>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions used in bind: position 1 is id and
        // position 12 is benefits.
        return "INSERT OR REPLACE INTO `exercises`(`id`,`name`,`video`,`icon`,`description`,`breathing`,`calories`,`photo`,`videoImage`,`directions`,`steps`,`benefits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exercise value) {
        stmt.bindLong(1, value.getId());
        // A null field is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideo());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getBreathing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBreathing());
        }
        if (value.getCalories() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCalories());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getVideoImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoImage());
        }
        if (value.getDirections() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDirections());
        }
        final String _tmp;
        // The whole array goes into one text value through MyTypeConverters; if that yields null,
        // the column gets NULL.
        _tmp = MyTypeConverters.arrayStringConverter(value.getSteps());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = MyTypeConverters.arrayStringConverter(value.getBenefits());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
      }
    };
  }

  @Override
  public void inserAll(List<Exercise> exercises) {
    // All rows share one transaction. If any insert throws, endTransaction runs without the
    // success mark, and every row of the call is rolled back. An empty list just commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExercise.insert(exercises);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Exercise>> findAll() {
    final String _sql = "SELECT * FROM exercises";
    // Acquired from a shared pool with zero arguments; it goes back to the pool only through
    // finalize below, once the callable is no longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Exercise>>() {
      @Override
      public List<Exercise> call() throws Exception {
        // Runs on whichever thread subscribes, and runs again on each new subscription.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up once per query; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfBreathing = _cursor.getColumnIndexOrThrow("breathing");
          final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
          final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
          final int _cursorIndexOfVideoImage = _cursor.getColumnIndexOrThrow("videoImage");
          final int _cursorIndexOfDirections = _cursor.getColumnIndexOrThrow("directions");
          final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
          final int _cursorIndexOfBenefits = _cursor.getColumnIndexOrThrow("benefits");
          // Sized from the row count, so the list need not grow while it fills.
          final List<Exercise> _result = new ArrayList<Exercise>(_cursor.getCount());
          // For an empty table the loop never runs, and an empty list is returned rather than an
          // error.
          while(_cursor.moveToNext()) {
            final Exercise _item;
            _item = new Exercise();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // getString returns null for a NULL column, so absent text fields come back as null.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            _item.setVideo(_tmpVideo);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpBreathing;
            _tmpBreathing = _cursor.getString(_cursorIndexOfBreathing);
            _item.setBreathing(_tmpBreathing);
            final String _tmpCalories;
            _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            _item.setPhoto(_tmpPhoto);
            final String _tmpVideoImage;
            _tmpVideoImage = _cursor.getString(_cursorIndexOfVideoImage);
            _item.setVideoImage(_tmpVideoImage);
            final String _tmpDirections;
            _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
            _item.setDirections(_tmpDirections);
            final String[] _tmpSteps;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSteps);
            _tmpSteps = MyTypeConverters.arrayTypeConverter(_tmp);
            _item.setSteps(_tmpSteps);
            final String[] _tmpBenefits;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBenefits);
            _tmpBenefits = MyTypeConverters.arrayTypeConverter(_tmp_1);
            _item.setBenefits(_tmpBenefits);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, even if a mapping step throws, so the cursor never outlives the
          // call.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to the pool only when the callable is garbage collected, so repeat
        // subscriptions reuse the same statement.
        _statement.release();
      }
    });
  }
}
