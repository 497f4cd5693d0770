/*
 * Stores and reads DetoxWater records in the `detox` table of a Room database, and also reads a
 * `detox` row into a FoodRecipe. The constructor builds three entity adapters (insert, delete,
 * update) and one shared DELETE statement, all bound to the same RoomDatabase. The write methods
 * run each of these inside a begin/commit/end transaction. The find methods bind their arguments
 * when called, but most return an RxJava Single that queries only when subscribed. Every reader
 * resolves column indexes by name, copies each column into a setter, and decodes the date, list
 * and ingredient columns back through MyTypeConverters.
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
 * Silences warnings caused by the adapter fields being declared with raw types while each is built
 * with DetoxWater as its type argument.
 */
@SuppressWarnings("unchecked")
public class DetoxDao_Impl implements DetoxDao {
  /**
   * The database that every adapter, shared statement, transaction and query in this class goes
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole DetoxWater rows. Because the SQL is INSERT OR REPLACE, a row whose id already
   * exists is replaced instead of causing a constraint error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDetoxWater;

  /**
   * Deletes the row matching an entity's id. None of the entity's other fields take part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDetoxWater;

  /**
   * Rewrites every column of the row whose id matches the entity. OR ABORT makes a constraint
   * violation fail the statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDetoxWater;

  /**
   * One DELETE statement reused across deleteAllOld calls through acquire and release, so its SQL
   * is not prepared again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  /**
   * Each adapter is created once here. Its createQuery supplies the SQL, and its bind method fills
   * the placeholders for one entity at a time.
   */
  public DetoxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetoxWater = new EntityInsertionAdapter<DetoxWater>(__db) {
      public String createQuery() {
        // The 17 placeholders follow the column list in order, so placeholder n receives column n.
        // Adding or reordering a column means changing this string and the index numbers in bind
        // together.
        return "INSERT OR REPLACE INTO `detox`(`id`,`calories`,`preparation`,`category`,`name`,`video`,`difficulty`,`description`,`videoCover`,`type`,`favorite`,`colorId`,`updated`,`images`,`directions`,`nutrition`,`ingradients`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one DetoxWater into placeholders 1 to 17. Nullable text fields get an explicit
      // bindNull, because Android's SQLite bindString does not accept a null value.
      public void bind(SupportSQLiteStatement stmt, DetoxWater value) {
        // id, calories, preparation and category go in as longs with no null check, as they are
        // read through primitive getters.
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
        // favorite and colorId are bound with bindLong. The readers later take them back with
        // getInt, so values outside int range would not survive a round trip.
        stmt.bindLong(11, value.getFavorite());
        stmt.bindLong(12, value.getColorId());
        // The Date is turned into a long by dateConverter, and that result is bound directly
        // without a null branch.
        stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
        final String _tmp_1;
        // Each list field is first turned into a single string. A null result from the converter
        // is stored as SQL NULL; otherwise the string itself is stored.
        _tmp_1 = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MyTypeConverters.arrayStringConverter(value.getDirections());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = MyTypeConverters.arrayStringConverter(value.getNutrition());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4;
        // Ingredients use their own converter, ingradientsToString, instead of the converter used
        // for the three list fields above.
        _tmp_4 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
      }
    };
    // The delete adapter needs only the id, so passing any object with id 7 removes row 7,
    // whatever its other fields hold.
    this.__deletionAdapterOfDetoxWater = new EntityDeletionOrUpdateAdapter<DetoxWater>(__db) {
      public String createQuery() {
        return "DELETE FROM `detox` WHERE `id` = ?";
      }

      // Placeholder 1 is the WHERE id.
      public void bind(SupportSQLiteStatement stmt, DetoxWater value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The SET list has 17 placeholders and the WHERE clause adds an 18th. If no row has the
    // entity's id, the update changes nothing and raises no error.
    this.__updateAdapterOfDetoxWater = new EntityDeletionOrUpdateAdapter<DetoxWater>(__db) {
      public String createQuery() {
        return "UPDATE OR ABORT `detox` SET `id` = ?,`calories` = ?,`preparation` = ?,`category` = ?,`name` = ?,`video` = ?,`difficulty` = ?,`description` = ?,`videoCover` = ?,`type` = ?,`favorite` = ?,`colorId` = ?,`updated` = ?,`images` = ?,`directions` = ?,`nutrition` = ?,`ingradients` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 17 are bound exactly as in the insert adapter. Only the extra WHERE
      // placeholder differs.
      public void bind(SupportSQLiteStatement stmt, DetoxWater value) {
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
        final String _tmp_1;
        _tmp_1 = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MyTypeConverters.arrayStringConverter(value.getDirections());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = MyTypeConverters.arrayStringConverter(value.getNutrition());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // The WHERE id takes the same value as SET `id`. For an entity with id 5 this gives SET
        // id=5 … WHERE id=5, so the key never changes.
        stmt.bindLong(18, value.getId());
      }
    };
    // Deletes every row whose stored `updated` value is strictly below the bound value. A row
    // equal to the cutoff stays.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM detox WHERE updated<?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped, so endTransaction rolls back the rows already written.
   */
  @Override
  public void insertAll(List<DetoxWater> foodRecipes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetoxWater.insert(foodRecipes);
      // Only after this mark does endTransaction commit. Without it, every write in the block
      // would be discarded.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is closed even when the insert throws
      // and the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a single row, using the same transaction pattern as insertAll.
   */
  @Override
  public void insert(DetoxWater foodRecipe) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetoxWater.insert(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given entity's id inside a transaction. The affected-row count
   * returned by handle is not used.
   */
  @Override
  public void delete(DetoxWater foodRecipe) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDetoxWater.handle(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's id inside a transaction. The count of updated
   * rows is discarded, so a missing row goes unnoticed.
   */
  @Override
  public void update(DetoxWater foodRecipe) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDetoxWater.handle(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes rows older than the given date. The statement is acquired before the transaction opens
   * and released only after it ends, so the next call can reuse the same prepared statement.
   */
  @Override
  public void deleteAllOld(Date date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      // The cutoff Date goes through the same dateConverter used when rows are written, so the
      // comparison uses the same numeric encoding as the stored `updated` column.
      _stmt.bindLong(1, MyTypeConverters.dateConverter(date));
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release is in finally, after endTransaction, so a failed delete still hands the statement
      // back for reuse.
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  /**
   * Looks up one DetoxWater by id. The id is bound now, but the query runs only when the returned
   * Single is subscribed.
   */
  @Override
  public Single<DetoxWater> findById(long id) {
    final String _sql = "SELECT * FROM detox WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Single.fromCallable(new Callable<DetoxWater>() {
      @Override
      public DetoxWater call() throws Exception {
        // Runs on whatever thread subscribes, and runs again on each subscription, reusing the
        // same bound statement.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name because SELECT * does not fix their positions in this
          // code. A missing column makes getColumnIndexOrThrow throw, and the Single then fails.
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
          final DetoxWater _result;
          // Only the first row is read, and any further rows are ignored. With no rows, the result
          // is set to null.
          if(_cursor.moveToFirst()) {
            _result = new DetoxWater();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _result.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _result.setCategory(_cursor.getLong(_cursorIndexOfCategory));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setVideo(_cursor.getString(_cursorIndexOfVideo));
            _result.setDifficulty(_cursor.getString(_cursorIndexOfDifficulty));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setVideoCover(_cursor.getString(_cursorIndexOfVideoCover));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _result.setColorId(_cursor.getInt(_cursorIndexOfColorId));
            // The stored long is turned back into a Date by timeDateConverter, the counterpart of
            // dateConverter used on write.
            _result.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            // The text columns are decoded back into lists by arrayTypeConverter, and the
            // ingredients column by ingradientsTypeConverter.
            _result.setImages(MyTypeConverters.arrayTypeConverter(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _result.setDirections(MyTypeConverters.arrayTypeConverter(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _result.setNutrition(MyTypeConverters.arrayTypeConverter(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            _result.setIngradients(MyTypeConverters.ingradientsTypeConverter(_tmp_4));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is turned into an
          // EmptyResultSetException carrying the SQL. Subscribers see this as an error, not as a
          // missing value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally on both the success path and the exception path.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, not after the
      // query runs. This lets the Single be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row, with the query deferred until subscription.
   */
  @Override
  public Single<List<DetoxWater>> findAll() {
    // Rows come back in descending id order. For example, stored ids 3, 1 and 2 are emitted as 3,
    // 2, 1.
    final String _sql = "SELECT * FROM detox order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DetoxWater>>() {
      @Override
      public List<DetoxWater> call() throws Exception {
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
          // The list is sized to the cursor's row count. An empty table yields an empty list
          // rather than an error, unlike findById.
          final List<DetoxWater> _result = new ArrayList<DetoxWater>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final DetoxWater _item;
            _item = new DetoxWater();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _item.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _item.setCategory(_cursor.getLong(_cursorIndexOfCategory));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setVideo(_cursor.getString(_cursorIndexOfVideo));
            _item.setDifficulty(_cursor.getString(_cursorIndexOfDifficulty));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setVideoCover(_cursor.getString(_cursorIndexOfVideoCover));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
            _item.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _item.setImages(MyTypeConverters.arrayTypeConverter(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _item.setDirections(MyTypeConverters.arrayTypeConverter(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _item.setNutrition(MyTypeConverters.arrayTypeConverter(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            _item.setIngradients(MyTypeConverters.ingradientsTypeConverter(_tmp_4));
            // Each row gets a fresh DetoxWater, so no two list entries share an instance.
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
  public Single<List<DetoxWater>> findAllByCategory(long category) {
    // Returns the rows whose category equals the argument, newest id first. A category with no
    // rows gives an empty list. The double space in the SQL has no effect.
    final String _sql = "SELECT * FROM detox where category=?  order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The category is bound now, at call time. Each later subscription queries with this same
    // value.
    _statement.bindLong(1, category);
    return Single.fromCallable(new Callable<List<DetoxWater>>() {
      @Override
      public List<DetoxWater> call() throws Exception {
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
          final List<DetoxWater> _result = new ArrayList<DetoxWater>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DetoxWater _item;
            _item = new DetoxWater();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _item.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _item.setCategory(_cursor.getLong(_cursorIndexOfCategory));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setVideo(_cursor.getString(_cursorIndexOfVideo));
            _item.setDifficulty(_cursor.getString(_cursorIndexOfDifficulty));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setVideoCover(_cursor.getString(_cursorIndexOfVideoCover));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
            _item.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _item.setImages(MyTypeConverters.arrayTypeConverter(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _item.setDirections(MyTypeConverters.arrayTypeConverter(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _item.setNutrition(MyTypeConverters.arrayTypeConverter(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            _item.setIngradients(MyTypeConverters.ingradientsTypeConverter(_tmp_4));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is collected, as in the other
      // Single-returning queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the rows whose favorite column is exactly 1. Any other value, such as 0 or 2, is
   * excluded.
   */
  @Override
  public Single<List<DetoxWater>> findFavorites() {
    // There is no ORDER BY here, so the row order is whatever SQLite returns, unlike the
    // id-descending order of findAll.
    final String _sql = "SELECT * FROM detox where favorite=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DetoxWater>>() {
      @Override
      public List<DetoxWater> call() throws Exception {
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
          // Building the list starts from an empty result, so having no favorites gives an empty
          // list.
          final List<DetoxWater> _result = new ArrayList<DetoxWater>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DetoxWater _item;
            _item = new DetoxWater();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCalories(_cursor.getLong(_cursorIndexOfCalories));
            _item.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
            _item.setCategory(_cursor.getLong(_cursorIndexOfCategory));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setVideo(_cursor.getString(_cursorIndexOfVideo));
            _item.setDifficulty(_cursor.getString(_cursorIndexOfDifficulty));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setVideoCover(_cursor.getString(_cursorIndexOfVideoCover));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
            _item.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _item.setImages(MyTypeConverters.arrayTypeConverter(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
            _item.setDirections(MyTypeConverters.arrayTypeConverter(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
            _item.setNutrition(MyTypeConverters.arrayTypeConverter(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
            _item.setIngradients(MyTypeConverters.ingradientsTypeConverter(_tmp_4));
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
   * Runs the query at once on the caller's thread, not through a Single. It reads the `detox` row
   * into a FoodRecipe, using the same columns and converters as the DetoxWater readers.
   */
  @Override
  public FoodRecipe findOneById(long id) {
    final String _sql = "SELECT * FROM detox WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The query is executed immediately. This method therefore blocks until the cursor is
    // returned.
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
      // If there is a match, only the first row is used. All 17 columns are copied into the new
      // FoodRecipe through setters with the same names as DetoxWater's.
      if(_cursor.moveToFirst()) {
        _result = new FoodRecipe();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setCalories(_cursor.getLong(_cursorIndexOfCalories));
        _result.setPreparation(_cursor.getLong(_cursorIndexOfPreparation));
        _result.setCategory(_cursor.getLong(_cursorIndexOfCategory));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setVideo(_cursor.getString(_cursorIndexOfVideo));
        _result.setDifficulty(_cursor.getString(_cursorIndexOfDifficulty));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setVideoCover(_cursor.getString(_cursorIndexOfVideoCover));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        _result.setUpdated(MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated)));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        _result.setImages(MyTypeConverters.arrayTypeConverter(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDirections);
        _result.setDirections(MyTypeConverters.arrayTypeConverter(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
        _result.setNutrition(MyTypeConverters.arrayTypeConverter(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfIngradients);
        _result.setIngradients(MyTypeConverters.ingradientsTypeConverter(_tmp_4));
      } else {
        _result = null;
      }
      // Returns null when no row has the id, instead of throwing as findById does. Callers must
      // check for null.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, right after the cursor closes, because nothing uses it
      // after this method returns.
      _statement.release();
    }
  }
}
