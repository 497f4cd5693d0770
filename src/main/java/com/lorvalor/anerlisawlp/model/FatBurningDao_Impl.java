/*
 * Stores and loads FatBurning records in the fat_burning SQLite table through the RoomDatabase
 * passed to the constructor. Writes use adapters and one shared delete statement, all built once
 * in the constructor, and each write method wraps its statement in its own transaction so that a
 * failure rolls it back. Readers bind their arguments at once but run the SELECT only when the
 * returned RxJava Single is subscribed. They map each cursor row column by column into a new
 * FatBurning, with MyTypeConverters turning stored values back into dates and arrays. findOneById
 * instead queries at once on the calling thread and fills a FoodRecipe from the same table.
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
 * The adapter fields are declared without type arguments, so calls on them would raise unchecked
 * warnings; this annotation silences them for the whole class.
 */
@SuppressWarnings("unchecked")
public class FatBurningDao_Impl implements FatBurningDao {
  /**
   * The single database that every adapter, shared statement and query in this class runs against;
   * all transactions below are opened and closed on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; it writes all seventeen
   * columns of one FatBurning per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFatBurning;

  /**
   * Deletes by the item's id alone; no other field of the passed FatBurning is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFatBurning;

  /**
   * Rewrites every column of the row whose id equals the item's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFatBurning;

  /**
   * One reusable DELETE statement for deleteAllOld; each call acquires it, binds fresh arguments
   * and releases it when done so later calls can use it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  /**
   * Only builds the adapters and the shared statement, fixing the SQL text of each; no SQL runs
   * until one of the methods below is called.
   */
  public FatBurningDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs a fixed SQL string with a bind method that maps one FatBurning onto its
    // placeholders; the adapter prepares the statement and calls bind once for each item it is
    // given.
    this.__insertionAdapterOfFatBurning = new EntityInsertionAdapter<FatBurning>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are filled by position, so the column order in this list must match bind
        // indexes 1 to 17 below; moving a column here without moving its bind call would store
        // values in the wrong columns. OR REPLACE makes a new row that clashes with a uniqueness
        // constraint of an existing row replace that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `fat_burning`(`id`,`calories`,`preparation`,`category`,`name`,`video`,`difficulty`,`description`,`videoCover`,`type`,`favorite`,`colorId`,`updated`,`images`,`directions`,`nutrition`,`ingradients`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FatBurning value) {
        // The four numeric fields are bound directly as longs; unlike the text columns they have
        // no null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalories());
        stmt.bindLong(3, value.getPreparation());
        stmt.bindLong(4, value.getCategory());
        // Each text column gets an explicit bindNull because Android's bindString rejects a null
        // value; a null name is stored as SQL NULL.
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
        // favorite and colorId are ints on the entity but go through bindLong, which widens them
        // without loss; the readers narrow them back with getInt.
        stmt.bindLong(11, value.getFavorite());
        stmt.bindLong(12, value.getColorId());
        // The update time is stored as the long that MyTypeConverters.dateConverter yields, and
        // deleteAllOld converts its cutoff the same way, so both must agree for its age check to
        // work.
        stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
        final String _tmp;
        // Each of the three string-array fields is turned into one string by arrayStringConverter;
        // a null result is stored as NULL, otherwise the string goes into columns 14 to 16.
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
        // Ingredients use their own converter, ingradientsToString, rather than the array one used
        // for the three columns above.
        _tmp_3 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
      }
    };
    // Only the id is bound, so a FatBurning with just its id set is enough to delete the stored
    // row; if no row has that id, nothing is removed and the DELETE still succeeds.
    this.__deletionAdapterOfFatBurning = new EntityDeletionOrUpdateAdapter<FatBurning>(__db) {
      @Override
      public String createQuery() {
        // The backticks quote the table and column names exactly as the other statements do.
        return "DELETE FROM `fat_burning` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FatBurning value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Uses the same column order and converters as the insertion adapter, plus an eighteenth
    // placeholder for the WHERE clause.
    this.__updateAdapterOfFatBurning = new EntityDeletionOrUpdateAdapter<FatBurning>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which in
        // update() is thrown before setTransactionSuccessful and so rolls the transaction back.
        return "UPDATE OR ABORT `fat_burning` SET `id` = ?,`calories` = ?,`preparation` = ?,`category` = ?,`name` = ?,`video` = ?,`difficulty` = ?,`description` = ?,`videoCover` = ?,`type` = ?,`favorite` = ?,`colorId` = ?,`updated` = ?,`images` = ?,`directions` = ?,`nutrition` = ?,`ingradients` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FatBurning value) {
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
        // The WHERE id is bound from the same getId as column 1, so an update never moves a row to
        // a new id; the item's id picks the row, and if no row has it nothing changes.
        stmt.bindLong(18, value.getId());
      }
    };
    // The two placeholders of this statement are bound on each call in deleteAllOld, not here.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows matching both conditions: updated strictly earlier than the cutoff,
        // and the given category. Rows in other categories, and rows whose updated equals the
        // cutoff, stay.
        final String _query = "DELETE FROM fat_burning WHERE updated<? AND category=?";
        return _query;
      }
    };
  }

  /**
   * All items are inserted inside one transaction, so if any row fails the whole batch is rolled
   * back; an empty list commits an empty transaction.
   */
  @Override
  public void insertAll(List<FatBurning> items) {
    // Every write method repeats this pattern: begin, do the work, mark success, then end in
    // finally. endTransaction commits only if setTransactionSuccessful was reached, so an
    // exception from the adapter skips that call and the changes are undone.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFatBurning.insert(items);
      // Reached only if every item was inserted without an exception.
      __db.setTransactionSuccessful();
    } finally {
      // Running endTransaction in finally keeps the transaction from staying open on the database
      // when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction handling as insertAll for one item, and the same OR REPLACE behaviour when it
   * clashes with an existing row.
   */
  @Override
  public void insert(FatBurning item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFatBurning.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals item.getId(); the rest of the item is ignored.
   */
  @Override
  public void delete(FatBurning item) {
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE in one step.
      __deletionAdapterOfFatBurning.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the row with the item's id in one transaction; a constraint failure
   * aborts the statement and rolls the transaction back.
   */
  @Override
  public void update(FatBurning item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFatBurning.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: if the date converts to 500 and category is 2, a category 2 row updated at 400 is
   * removed, while a category 2 row at 500 and a category 3 row at 400 remain.
   */
  @Override
  public void deleteAllOld(Date date, long category) {
    // The shared statement is acquired before the transaction starts and, in the finally block,
    // released only after the transaction ends, so it is handed back for reuse only once this
    // delete is finished.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The cutoff goes through dateConverter, the same conversion used when rows are written, so
      // the < in the SQL compares values of the same form.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      _argIndex = 2;
      _stmt.bindLong(_argIndex, category);
      // executeUpdateDelete runs the DELETE; the row count it reports is not used, so a call that
      // matches nothing behaves the same as one that deletes rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  /**
   * Binds the id now but runs nothing until the Single is subscribed; each subscription runs the
   * query afresh, and when no row matches, the subscriber gets an EmptyResultSetException through
   * onError instead of a value.
   */
  @Override
  public Single<FatBurning> findById(long id) {
    final String _sql = "SELECT * FROM fat_burning WHERE id=?";
    // The second argument is the number of placeholders in the SQL, here one for id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // fromCallable defers the work, so the query runs on whatever thread or scheduler the
    // subscription uses.
    return Single.fromCallable(new Callable<FatBurning>() {
      @Override
      public FatBurning call() throws Exception {
        // The statement is not released after the query, so a later subscription can run it again
        // with the same bound id.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow throws if
          // the table lacks any of these seventeen columns, and that exception fails the Single.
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
          final FatBurning _result;
          // Only the first row is read: if several rows matched, the rest would be ignored, and
          // with no row the result stays null.
          if(_cursor.moveToFirst()) {
            _result = new FatBurning();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _result.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _result.setCategory(_cursor.getLong(_cursorIndexOfCategory));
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
            _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _result.setColorId(_cursor.getInt(_cursorIndexOfColorId));
            final Date _tmpUpdated;
            // getLong returns a primitive that is boxed here, so the Long passed to
            // timeDateConverter is never null.
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _result.setUpdated(_tmpUpdated);
            final String[] _tmpImages;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            // arrayTypeConverter turns the stored text back into a String array for images, and
            // does the same below for directions and nutrition.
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
            // The ingredients text is parsed back into an Ingradient array by
            // ingradientsTypeConverter, the read-side partner of ingradientsToString.
            _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
            _result.setIngradients(_tmpIngradients);
          } else {
            _result = null;
          }
          // Turning an empty result into an exception means subscribers never receive a null
          // FatBurning from this Single; they must handle the error instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal and the exception path, including when
          // EmptyResultSetException is thrown.
          _cursor.close();
        }
      }

      // The bound statement is returned to Room's pool only when this Callable is garbage
      // collected, because the Single may be subscribed again and each subscription needs the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every row of the table with no filter and no ordering clause, so the list order is
   * whatever SQLite returns; an empty table yields an empty list rather than an error.
   */
  @Override
  public Single<List<FatBurning>> findAll() {
    final String _sql = "SELECT * FROM fat_burning";
    // Zero placeholders, so nothing is bound before the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<FatBurning>>() {
      @Override
      public List<FatBurning> call() throws Exception {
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
          // The list is sized from the cursor's row count to avoid growing it; the cursor starts
          // before the first row, so the moveToNext loop visits each row exactly once.
          final List<FatBurning> _result = new ArrayList<FatBurning>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FatBurning _item;
            _item = new FatBurning();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _item.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _item.setCategory(_cursor.getLong(_cursorIndexOfCategory));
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
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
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
            // Each row becomes a separate FatBurning object; nothing is shared between items.
            _result.add(_item);
          }
          // With no rows the loop never runs and the empty list is returned, which the Single
          // emits as a normal value.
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

  /**
   * Returns only rows whose category equals categoryId, highest id first; no match yields an empty
   * list.
   */
  @Override
  public Single<List<FatBurning>> findAllByCategory(long categoryId) {
    // order by id desc puts the largest id first: stored ids 3, 7 and 5 in the category come back
    // as 7, 5, 3.
    final String _sql = "SELECT * FROM fat_burning where category=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId is bound when this method is called, not at subscription, so every subscription
    // to the returned Single uses the same category.
    _statement.bindLong(_argIndex, categoryId);
    return Single.fromCallable(new Callable<List<FatBurning>>() {
      @Override
      public List<FatBurning> call() throws Exception {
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
          // Row mapping below is identical to findAll; only the SQL differs.
          final List<FatBurning> _result = new ArrayList<FatBurning>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FatBurning _item;
            _item = new FatBurning();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _item.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _item.setCategory(_cursor.getLong(_cursorIndexOfCategory));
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
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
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
   * Lists the rows marked as favorites, with the same row mapping and empty-list behaviour as
   * findAll.
   */
  @Override
  public Single<List<FatBurning>> findFavorites() {
    // The test is equality with 1, so a row whose favorite holds 0, 2 or any other value is left
    // out; a row appears here only if its favorite is exactly 1.
    final String _sql = "SELECT * FROM fat_burning where favorite=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<FatBurning>>() {
      @Override
      public List<FatBurning> call() throws Exception {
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
          // A table with no favorites gives an empty list, not an error.
          final List<FatBurning> _result = new ArrayList<FatBurning>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FatBurning _item;
            _item = new FatBurning();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _item.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _item.setCategory(_cursor.getLong(_cursorIndexOfCategory));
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
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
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
   * Unlike findById, this runs the query at once on the calling thread, blocking it until done,
   * and returns null rather than throwing when no row has the id.
   */
  @Override
  public FoodRecipe findOneById(long id) {
    // Reads the fat_burning table but fills a FoodRecipe, using the same column names and
    // converters as the FatBurning readers, so FoodRecipe must offer each setter called below.
    final String _sql = "SELECT * FROM fat_burning WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The statement is acquired, used and released within this one call, unlike the readers that
    // return a Single and keep their statement until finalization.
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
      final FoodRecipe _result;
      // Only the first matching row is mapped; later matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FoodRecipe();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setCalories(_cursor.getLong(_cursorIndexOfCalories));
        _result.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
        _result.setCategory(_cursor.getLong(_cursorIndexOfCategory));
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
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        final Date _tmpUpdated;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfUpdated);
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
        // No row means null is returned as is, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, returning the query object to Room's pool on both the
      // normal and the exception path.
      _statement.release();
    }
  }
}
