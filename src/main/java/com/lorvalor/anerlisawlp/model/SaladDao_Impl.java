/*
 * Stores and reads recipe rows of the SQLite table salad through one RoomDatabase, converting
 * between table columns and Salad objects (and, in findOneById, FoodRecipe objects). Writes go
 * through adapters and a shared DELETE statement that the constructor builds once, and each write
 * method wraps its work in its own transaction so that a failure rolls it back. Reads bind their
 * arguments into a pooled query, open a Cursor, look up column positions by name and fill a new
 * object setter by setter. Array fields, ingredients and the update date are written as strings or
 * a long by one set of MyTypeConverters methods and read back by their counterparts, so each pair
 * must agree on format. The Single-returning reads touch the database only when subscribed, while
 * findOneById queries at once on the calling thread.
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

/**
 * Implements SaladDao against a single RoomDatabase. Every field is final and set in the
 * constructor, so one instance can serve repeated calls without preparing its SQL text again. The
 * unchecked warning is silenced because the adapter fields are declared with raw types, while the
 * anonymous classes assigned to them bind Salad values.
 */
@SuppressWarnings("unchecked")
public class SaladDao_Impl implements SaladDao {
  /**
   * Database that all adapters, statements and queries run against. Each write method opens and
   * ends its own transaction on it, and each read opens its own cursor on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Salad rows with INSERT OR REPLACE; both insert and insertAll use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSalad;

  /**
   * Deletes by id alone; the other fields of the Salad passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSalad;

  /**
   * Rewrites all seventeen columns of the row whose id matches the Salad passed in.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSalad;

  /**
   * Reusable DELETE statement for deleteAllOld. It has to be acquired before binding and released
   * afterwards, so that the one compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  public SaladDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in createQuery and the indexes used in bind must line up: 1 is id, 5
    // is name, 13 is updated and 17 is ingradients. To add a column, put it at the same position
    // in both places.
    this.__insertionAdapterOfSalad = new EntityInsertionAdapter<Salad>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new row breaks a uniqueness constraint of the table, SQLite
        // removes the conflicting row and inserts this one. Inserting a Salad whose key is already
        // stored therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `salad`(`id`,`calories`,`preparation`,`category`,`name`,`video`,`difficulty`,`description`,`videoCover`,`type`,`favorite`,`colorId`,`updated`,`images`,`directions`,`nutrition`,`ingradients`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Salad value) {
        // Numeric fields are bound directly as longs and need no null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalories());
        stmt.bindLong(3, value.getPreparation());
        stmt.bindLong(4, value.getCategory());
        // On Android the framework statement throws IllegalArgumentException when bindString gets
        // null. Each text field is therefore checked first, and a null value is stored as SQL
        // NULL.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideo());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDifficulty());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getVideoCover() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoCover());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        stmt.bindLong(11, value.getFavorite());
        stmt.bindLong(12, value.getColorId());
        // The date is stored as the long that MyTypeConverters.dateConverter produces.
        // deleteAllOld compares against values made by the same converter, so stored dates and the
        // cutoff share one scale.
        stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
        final String _tmp;
        // Each array is flattened into one string before binding, and a null result from the
        // converter is stored as SQL NULL. Reads split it again with arrayTypeConverter, so the
        // two converters must agree on the separator and encoding.
        _tmp = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = MyTypeConverters.arrayStringConverter(value.getDirections());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MyTypeConverters.arrayStringConverter(value.getNutrition());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        // Ingredients have their own converter pair: ingradientsToString here, and
        // ingradientsTypeConverter on read.
        _tmp_3 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
      }
    };
    // Built once and reused by every delete call. Its statement is compiled against the same
    // database as the other adapters.
    this.__deletionAdapterOfSalad = new EntityDeletionOrUpdateAdapter<Salad>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so any stored row with that id is removed, even if its other
        // values differ from the Salad passed in. If no row matches, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `salad` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Salad value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Built once and reused by every update call. Its binding mirrors the insert adapter with one
    // extra argument for the WHERE clause.
    this.__updateAdapterOfSalad = new EntityDeletionOrUpdateAdapter<Salad>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement with an exception. In update()
        // that skips setTransactionSuccessful, so the transaction rolls back. WHERE id and SET id
        // are bound from the same getId, so this path never changes a row's id. A Salad whose id
        // is not stored updates zero rows and raises no error.
        return "UPDATE OR ABORT `salad` SET `id` = ?,`calories` = ?,`preparation` = ?,`category` = ?,`name` = ?,`video` = ?,`difficulty` = ?,`description` = ?,`videoCover` = ?,`type` = ?,`favorite` = ?,`colorId` = ?,`updated` = ?,`images` = ?,`directions` = ?,`nutrition` = ?,`ingradients` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Salad value) {
        // Bindings 1 to 17 follow the SET list, in the same order as the insert adapter's
        // bindings.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalories());
        stmt.bindLong(3, value.getPreparation());
        stmt.bindLong(4, value.getCategory());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideo());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDifficulty());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getVideoCover() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoCover());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        stmt.bindLong(11, value.getFavorite());
        stmt.bindLong(12, value.getColorId());
        // Uses the same converters as the insert adapter, so an updated row reads back in the same
        // way as an inserted one.
        stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
        final String _tmp;
        _tmp = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = MyTypeConverters.arrayStringConverter(value.getDirections());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MyTypeConverters.arrayStringConverter(value.getNutrition());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        // The id is bound a second time for WHERE id = ?. For example, a Salad with id 42 changes
        // only the row whose id is 42.
        stmt.bindLong(18, value.getId());
      }
    };
    // Shared by every deleteAllOld call; it takes one argument, the cutoff time.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less-than, so rows whose updated equals the bound value are
        // kept.
        final String _query = "DELETE FROM salad WHERE updated<? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Salad> salads) {
    // The steps run as begin, write, mark successful, then end in finally. If insert throws,
    // endTransaction runs without the success mark and SQLite rolls back, so the list is stored
    // either in full or not at all.
    __db.beginTransaction();
    try {
      // Every element goes through the same compiled INSERT OR REPLACE, in list order. If two
      // elements conflict on a unique key, the later one in the list is the row that remains.
      __insertionAdapterOfSalad.insert(salads);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is never left open on the database.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Salad salad) {
    // Even a single insert runs in its own transaction, the same as the other write methods.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalad.insert(salad);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Salad salad) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but this method ignores it, so callers cannot
      // tell whether a row was removed.
      __deletionAdapterOfSalad.handle(salad);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case: it commits if the success mark was set, and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void update(Salad salad) {
    __db.beginTransaction();
    try {
      // As in delete, the affected row count is ignored, so updating a missing id completes
      // silently.
      __updateAdapterOfSalad.handle(salad);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOld(Date date) {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction. It is therefore returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Worked example: if the converter maps the date to 1000, rows with updated 999 are deleted,
      // and rows with 1000 or more remain.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      // One statement deletes every matching row, inside the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing makes the shared statement available to the next deleteAllOld call; without it,
      // each call would need a fresh compiled statement.
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  @Override
  public Single<Salad> findById(long id) {
    final String _sql = "SELECT * FROM salad WHERE id=?";
    // The query comes from a pool, sized for one argument, and the id is bound now, when findById
    // is called, not at subscription. Every later subscription uses that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // fromCallable defers the database read until the Single is subscribed, and the read runs on
    // whichever scheduler the subscriber picks; nothing here switches threads.
    return Single.fromCallable(new Callable<Salad>() {
      @Override
      public Salad call() throws Exception {
        // Each run of call() opens a fresh cursor, and the finally below closes it even when
        // mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
          // for example when the table schema no longer has it.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
          final int _cursorIndexOfPreparation = _cursor.getColumnIndexOrThrow("preparation");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
          final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfVideoCover = _cursor.getColumnIndexOrThrow("videoCover");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final int _cursorIndexOfColorId = _cursor.getColumnIndexOrThrow("colorId");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfDirections = _cursor.getColumnIndexOrThrow("directions");
          final int _cursorIndexOfNutrition = _cursor.getColumnIndexOrThrow("nutrition");
          final int _cursorIndexOfIngradients = _cursor.getColumnIndexOrThrow("ingradients");
          final Salad _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Salad();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpCalories;
            _tmpCalories = _cursor.getLong(_cursorIndexOfCalories);
            _result.setCalories(_tmpCalories);
            final long _tmpPreparation;
            _tmpPreparation = _cursor.getLong(_cursorIndexOfPreparation);
            _result.setPreparation(_tmpPreparation);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _result.setCategory(_tmpCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            _result.setVideo(_tmpVideo);
            final String _tmpDifficulty;
            _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            _result.setDifficulty(_tmpDifficulty);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpVideoCover;
            _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
            _result.setVideoCover(_tmpVideoCover);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _result.setFavorite(_tmpFavorite);
            final int _tmpColorId;
            _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
            _result.setColorId(_tmpColorId);
            final Date _tmpUpdated;
            final Long _tmp;
            // updated is read as a long and turned back into a Date by timeDateConverter, the
            // reverse of dateConverter used on write.
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _result.setUpdated(_tmpUpdated);
            final String[] _tmpImages;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            // Each array column comes back as one string, which arrayTypeConverter splits into an
            // array.
            _tmpImages = MyTypeConverters.arrayTypeConverter(_tmp_1);
            _result.setImages(_tmpImages);
            final String[] _tmpDirections;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _tmpDirections = MyTypeConverters.arrayTypeConverter(_tmp_2);
            _result.setDirections(_tmpDirections);
            final String[] _tmpNutrition;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _tmpNutrition = MyTypeConverters.arrayTypeConverter(_tmp_3);
            _result.setNutrition(_tmpNutrition);
            final Ingradient[] _tmpIngradients;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            // Ingredients are rebuilt from their stored string by the converter paired with
            // ingradientsToString.
            _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
            _result.setIngradients(_tmpIngradients);
          } else {
            _result = null;
          }
          // A missing row becomes an error instead of a value, since an RxJava Single cannot emit
          // null. Subscribers receive EmptyResultSetException, with the SQL text in its message.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the empty-result exception thrown above.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable object is collected, not after
      // each call. That is what lets the same Single be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Salad>> findAll() {
    final String _sql = "SELECT * FROM salad";
    // The query has no placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Salad>>() {
      @Override
      public List<Salad> call() throws Exception {
        // The whole table is read on each subscription; results are not cached between runs.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
          final int _cursorIndexOfPreparation = _cursor.getColumnIndexOrThrow("preparation");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
          final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfVideoCover = _cursor.getColumnIndexOrThrow("videoCover");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final int _cursorIndexOfColorId = _cursor.getColumnIndexOrThrow("colorId");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfDirections = _cursor.getColumnIndexOrThrow("directions");
          final int _cursorIndexOfNutrition = _cursor.getColumnIndexOrThrow("nutrition");
          final int _cursorIndexOfIngradients = _cursor.getColumnIndexOrThrow("ingradients");
          // The list is presized to the cursor's row count. An empty table gives an empty list,
          // not the error findById raises.
          final List<Salad> _result = new ArrayList<Salad>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext reaches every row, starting
          // with the first. The loop stops when moveToNext returns false.
          while(_cursor.moveToNext()) {
            final Salad _item;
            // A new Salad is built for each row, so no object is shared between rows or between
            // calls.
            _item = new Salad();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCalories;
            _tmpCalories = _cursor.getLong(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final long _tmpPreparation;
            _tmpPreparation = _cursor.getLong(_cursorIndexOfPreparation);
            _item.setPreparation(_tmpPreparation);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            _item.setVideo(_tmpVideo);
            final String _tmpDifficulty;
            _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            _item.setDifficulty(_tmpDifficulty);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpVideoCover;
            _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
            _item.setVideoCover(_tmpVideoCover);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpColorId;
            _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
            _item.setColorId(_tmpColorId);
            final Date _tmpUpdated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _item.setUpdated(_tmpUpdated);
            final String[] _tmpImages;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = MyTypeConverters.arrayTypeConverter(_tmp_1);
            _item.setImages(_tmpImages);
            final String[] _tmpDirections;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _tmpDirections = MyTypeConverters.arrayTypeConverter(_tmp_2);
            _item.setDirections(_tmpDirections);
            final String[] _tmpNutrition;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _tmpNutrition = MyTypeConverters.arrayTypeConverter(_tmp_3);
            _item.setNutrition(_tmpNutrition);
            final Ingradient[] _tmpIngradients;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
            _item.setIngradients(_tmpIngradients);
            // Rows are appended in cursor order. This query has no ORDER BY, so that order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter throws partway through the rows. The list
          // built so far is then discarded with the error.
          _cursor.close();
        }
      }

      // Releases the pooled query when collected, in the same way as in findById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Salad>> findAllByCategory(long category) {
    // Rows come back sorted by id from largest to smallest. For example, stored ids 3, 7 and 5 in
    // the category return as 7, 5, 3.
    final String _sql = "SELECT * FROM salad where category=?  order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound once, here. A category with no rows yields an empty list.
    _statement.bindLong(_argIndex, category);
    return Single.fromCallable(new Callable<List<Salad>>() {
      @Override
      public List<Salad> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
          final int _cursorIndexOfPreparation = _cursor.getColumnIndexOrThrow("preparation");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
          final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfVideoCover = _cursor.getColumnIndexOrThrow("videoCover");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final int _cursorIndexOfColorId = _cursor.getColumnIndexOrThrow("colorId");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfDirections = _cursor.getColumnIndexOrThrow("directions");
          final int _cursorIndexOfNutrition = _cursor.getColumnIndexOrThrow("nutrition");
          final int _cursorIndexOfIngradients = _cursor.getColumnIndexOrThrow("ingradients");
          // Presized to the number of matching rows; sorting has already been done by SQLite, so
          // the loop only copies rows in order.
          final List<Salad> _result = new ArrayList<Salad>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Salad _item;
            _item = new Salad();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCalories;
            _tmpCalories = _cursor.getLong(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final long _tmpPreparation;
            _tmpPreparation = _cursor.getLong(_cursorIndexOfPreparation);
            _item.setPreparation(_tmpPreparation);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            _item.setVideo(_tmpVideo);
            final String _tmpDifficulty;
            _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            _item.setDifficulty(_tmpDifficulty);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpVideoCover;
            _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
            _item.setVideoCover(_tmpVideoCover);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpColorId;
            _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
            _item.setColorId(_tmpColorId);
            final Date _tmpUpdated;
            final Long _tmp;
            // The same long-to-Date conversion as the other reads, so every read yields the same
            // Date for the same stored value.
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _item.setUpdated(_tmpUpdated);
            final String[] _tmpImages;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = MyTypeConverters.arrayTypeConverter(_tmp_1);
            _item.setImages(_tmpImages);
            final String[] _tmpDirections;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _tmpDirections = MyTypeConverters.arrayTypeConverter(_tmp_2);
            _item.setDirections(_tmpDirections);
            final String[] _tmpNutrition;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _tmpNutrition = MyTypeConverters.arrayTypeConverter(_tmp_3);
            _item.setNutrition(_tmpNutrition);
            final Ingradient[] _tmpIngradients;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
            _item.setIngradients(_tmpIngradients);
            // Adding in cursor order keeps the descending id order of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when collected, after which the bound category is no longer
      // needed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Salad>> findFavorites() {
    // Only rows whose favorite column equals exactly 1 are returned. A value of 0, or any value
    // other than 1, is excluded.
    final String _sql = "SELECT * FROM salad where favorite=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Salad>>() {
      @Override
      public List<Salad> call() throws Exception {
        // Reads the current favorites each time the Single is subscribed, so favorites changed
        // since an earlier run show up on the next one.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
          final int _cursorIndexOfPreparation = _cursor.getColumnIndexOrThrow("preparation");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
          final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfVideoCover = _cursor.getColumnIndexOrThrow("videoCover");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final int _cursorIndexOfColorId = _cursor.getColumnIndexOrThrow("colorId");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfDirections = _cursor.getColumnIndexOrThrow("directions");
          final int _cursorIndexOfNutrition = _cursor.getColumnIndexOrThrow("nutrition");
          final int _cursorIndexOfIngradients = _cursor.getColumnIndexOrThrow("ingradients");
          // Presized to the matching row count; if no row is marked favorite, the list stays
          // empty.
          final List<Salad> _result = new ArrayList<Salad>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Salad _item;
            _item = new Salad();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCalories;
            _tmpCalories = _cursor.getLong(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final long _tmpPreparation;
            _tmpPreparation = _cursor.getLong(_cursorIndexOfPreparation);
            _item.setPreparation(_tmpPreparation);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            _item.setVideo(_tmpVideo);
            final String _tmpDifficulty;
            _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            _item.setDifficulty(_tmpDifficulty);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpVideoCover;
            _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
            _item.setVideoCover(_tmpVideoCover);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpFavorite;
            // favorite is copied as read, so every item in this list holds the value 1.
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpColorId;
            _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
            _item.setColorId(_tmpColorId);
            final Date _tmpUpdated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _item.setUpdated(_tmpUpdated);
            final String[] _tmpImages;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = MyTypeConverters.arrayTypeConverter(_tmp_1);
            _item.setImages(_tmpImages);
            final String[] _tmpDirections;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _tmpDirections = MyTypeConverters.arrayTypeConverter(_tmp_2);
            _item.setDirections(_tmpDirections);
            final String[] _tmpNutrition;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _tmpNutrition = MyTypeConverters.arrayTypeConverter(_tmp_3);
            _item.setNutrition(_tmpNutrition);
            final Ingradient[] _tmpIngradients;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
            _item.setIngradients(_tmpIngradients);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both normal return and error.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike findById, this runs the query at once on the calling thread. It returns null when no
   * row matches, and it maps the salad row into a FoodRecipe instead of a Salad.
   */
  @Override
  public FoodRecipe findOneById(long id) {
    final String _sql = "SELECT * FROM salad WHERE id=?";
    // Pooled query sized for one argument. The finally releases it right after use, since no
    // deferred caller will need it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The call blocks until SQLite has produced the cursor, so its cost falls on the caller's
    // thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same name-based column lookup as the other reads, so FoodRecipe gets the same columns
      // as Salad.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final int _cursorIndexOfPreparation = _cursor.getColumnIndexOrThrow("preparation");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfVideoCover = _cursor.getColumnIndexOrThrow("videoCover");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final int _cursorIndexOfColorId = _cursor.getColumnIndexOrThrow("colorId");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfDirections = _cursor.getColumnIndexOrThrow("directions");
      final int _cursorIndexOfNutrition = _cursor.getColumnIndexOrThrow("nutrition");
      final int _cursorIndexOfIngradients = _cursor.getColumnIndexOrThrow("ingradients");
      final FoodRecipe _result;
      // The same column-by-column mapping as the Salad reads, applied to FoodRecipe setters. Only
      // the first row is used.
      if(_cursor.moveToFirst()) {
        _result = new FoodRecipe();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCalories;
        _tmpCalories = _cursor.getLong(_cursorIndexOfCalories);
        _result.setCalories(_tmpCalories);
        final long _tmpPreparation;
        _tmpPreparation = _cursor.getLong(_cursorIndexOfPreparation);
        _result.setPreparation(_tmpPreparation);
        final long _tmpCategory;
        _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _result.setVideo(_tmpVideo);
        final String _tmpDifficulty;
        _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
        _result.setDifficulty(_tmpDifficulty);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpVideoCover;
        _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
        _result.setVideoCover(_tmpVideoCover);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final int _tmpColorId;
        _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
        _result.setColorId(_tmpColorId);
        final Date _tmpUpdated;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfUpdated);
        // Converts the stored long back to a Date with the same converter as the Salad reads.
        _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
        _result.setUpdated(_tmpUpdated);
        final String[] _tmpImages;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = MyTypeConverters.arrayTypeConverter(_tmp_1);
        _result.setImages(_tmpImages);
        final String[] _tmpDirections;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
        _tmpDirections = MyTypeConverters.arrayTypeConverter(_tmp_2);
        _result.setDirections(_tmpDirections);
        final String[] _tmpNutrition;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
        _tmpNutrition = MyTypeConverters.arrayTypeConverter(_tmp_3);
        _result.setNutrition(_tmpNutrition);
        final Ingradient[] _tmpIngradients;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
        _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
        _result.setIngradients(_tmpIngradients);
      } else {
        // Null means no row with this id; callers must check for it, because no exception is
        // thrown.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query released second, and both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
