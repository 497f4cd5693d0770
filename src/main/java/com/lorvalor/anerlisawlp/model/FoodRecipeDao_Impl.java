/*
 * Stores FoodRecipe objects in the SQLite table food_recipe through Room and reads them back. The
 * constructor builds four reusable statement helpers over the shared RoomDatabase:
 * insert-or-replace, delete by id, update by id, and a bulk delete filtered by an updated cutoff
 * and a category. Each write method runs one of these helpers inside its own transaction. Every
 * read builds a FoodRecipe from each row by looking up all 17 columns by name. It converts the
 * stored date, string arrays and ingradients text back through MyTypeConverters, reversing the
 * conversions used on writes. The Single-returning reads wait for a subscription before querying,
 * while findOneById queries at once on the calling thread.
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
 * Every statement helper and query goes through the one RoomDatabase passed to the constructor.
 * The class holds no row data of its own, so the table is the only place recipes live.
 */
public class FoodRecipeDao_Impl implements FoodRecipeDao {
  /**
   * Its transactions wrap every write, and its query method runs every read.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row per FoodRecipe. Because of OR REPLACE, an id that already exists has its row
   * replaced instead of raising a conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFoodRecipe;

  /**
   * Deletes by primary key, reading only the id of the object it is given.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFoodRecipe;

  /**
   * Rewrites all 17 columns of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFoodRecipe;

  /**
   * Compiled DELETE reused by deleteAllOld. Each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  public FoodRecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 17 follow the column list in order, and bind must fill them in that same
    // order. Adding or reordering a column therefore means changing this query, the update query,
    // both bind methods and the four read mappings together.
    this.__insertionAdapterOfFoodRecipe = new EntityInsertionAdapter<FoodRecipe>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `food_recipe`(`id`,`calories`,`preparation`,`category`,`name`,`video`,`difficulty`,`description`,`videoCover`,`type`,`favorite`,`colorId`,`updated`,`images`,`directions`,`nutrition`,`ingradients`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodRecipe value) {
        // Primitive getters are bound directly, so those columns never receive NULL from this
        // adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalories());
        stmt.bindLong(3, value.getPreparation());
        stmt.bindLong(4, value.getCategory());
        // Object fields are null-checked first because bindString does not accept null; a missing
        // value is stored as SQL NULL instead.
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
        // The Date is stored as the long returned by dateConverter, and reads reverse it with
        // timeDateConverter. The two must agree, both for round trips and for the numeric
        // comparison in deleteAllOld.
        stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
        final String _tmp;
        // Each String array is flattened into one text column by arrayStringConverter and split
        // back by arrayTypeConverter on read. A null text result is stored as NULL.
        _tmp = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // directions and nutrition follow the same array-to-text path as images, in columns 15 and
        // 16.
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
        // Ingradient arrays use their own pair of converters: ingradientsToString here, and
        // ingradientsTypeConverter when reading.
        _tmp_3 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfFoodRecipe = new EntityDeletionOrUpdateAdapter<FoodRecipe>(__db) {
      @Override
      public String createQuery() {
        // Deleting an object whose id is not in the table changes no rows and raises no error.
        return "DELETE FROM `food_recipe` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodRecipe value) {
        // Only the id is bound, so the object's other fields may be stale or empty without
        // affecting which row goes.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFoodRecipe = new EntityDeletionOrUpdateAdapter<FoodRecipe>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, and update's transaction then
        // rolls back. The SET list repeats the insert column order, and an 18th placeholder
        // carries the WHERE id.
        return "UPDATE OR ABORT `food_recipe` SET `id` = ?,`calories` = ?,`preparation` = ?,`category` = ?,`name` = ?,`video` = ?,`difficulty` = ?,`description` = ?,`videoCover` = ?,`type` = ?,`favorite` = ?,`colorId` = ?,`updated` = ?,`images` = ?,`directions` = ?,`nutrition` = ?,`ingradients` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodRecipe value) {
        // Positions 1 to 17 mirror the insertion adapter binding for binding; any difference would
        // write values into the wrong columns.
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
        // The WHERE id comes from the same getId as position 1, so an update never moves a row to
        // another id. An object with no matching row updates nothing.
        stmt.bindLong(18, value.getId());
      }
    };
    // Shared so repeated calls to deleteAllOld reuse one compiled statement rather than preparing
    // the SQL each time.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: a row whose stored updated equals the converted cutoff
        // survives. Rows in other categories are never touched.
        final String _query = "DELETE FROM food_recipe WHERE updated<? AND category=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<FoodRecipe> foodRecipes) {
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
    // finally therefore commits on success and rolls back on failure.
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element also undoes the rows
      // inserted before it. An empty list inserts nothing and still commits.
      __insertionAdapterOfFoodRecipe.insert(foodRecipes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(FoodRecipe foodRecipe) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertAll, for a single object; an existing id is replaced.
      __insertionAdapterOfFoodRecipe.insert(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FoodRecipe foodRecipe) {
    __db.beginTransaction();
    try {
      // The count of removed rows that handle returns is not passed back to the caller.
      __deletionAdapterOfFoodRecipe.handle(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FoodRecipe foodRecipe) {
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether a matching row
      // existed.
      __updateAdapterOfFoodRecipe.handle(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOld(Date date, long category) {
    // The statement is acquired before the transaction opens and released in finally after it
    // ends. It goes back for reuse even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Example: if the cutoff converts to 1000 and category is 3, a row with updated 999 in
      // category 3 is deleted. A row with updated 1000, or one in category 4, is kept.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      _argIndex = 2;
      _stmt.bindLong(_argIndex, category);
      // executeUpdateDelete returns the number of rows deleted; that number is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  @Override
  public Single<FoodRecipe> findById(long id) {
    // The SQL is prepared and the id bound when findById is called, but nothing reaches the
    // database until the returned Single is subscribed.
    final String _sql = "SELECT * FROM food_recipe WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // fromCallable runs call on the thread doing the subscribing, so the caller chooses the
    // scheduler. Each subscription runs the query again with the same bound id.
    return Single.fromCallable(new Callable<FoodRecipe>() {
      @Override
      public FoodRecipe call() throws Exception {
        // The cursor is closed in finally on every path, including the path that throws for an
        // empty result.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name. getColumnIndexOrThrow throws if SELECT * lacks
          // any of them, so a missing column fails here instead of shifting values into the wrong
          // fields.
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
          // Only the first row is mapped; any further rows would be ignored.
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
            // getString returns null for a NULL column, restoring the nulls that bind wrote for
            // missing strings.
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
            // favorite and colorId are read back as int even though they are written with
            // bindLong.
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _result.setFavorite(_tmpFavorite);
            final int _tmpColorId;
            _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
            _result.setColorId(_tmpColorId);
            final Date _tmpUpdated;
            // The stored long is passed to timeDateConverter, the reverse of the dateConverter
            // used when binding.
            _tmpUpdated = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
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
            // The stored text, possibly null, goes to ingradientsTypeConverter; the array the
            // recipe receives is whatever that converter returns.
            _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
            _result.setIngradients(_tmpIngradients);
          } else {
            _result = null;
          }
          // A missing id is not returned as null. The exception makes the Single signal onError
          // with EmptyResultSetException and the SQL text, so subscribers must handle that error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this Callable is garbage-collected, not at the end of
      // call. The Single may be subscribed again and needs the bound statement each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FoodRecipe findOneById(long id) {
    final String _sql = "SELECT * FROM food_recipe WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike findById, this queries immediately on the calling thread and blocks until the row has
    // been read.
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
      // The row mapping matches findById field for field, and only the first row is used.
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
        _tmpUpdated = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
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
        // A missing id yields null here instead of an exception, so callers must check the result.
        _result = null;
      }
      // No Single wraps this result, so the value is computed once per call and handed back
      // directly.
      return _result;
    } finally {
      // The statement is used exactly once, so the cursor and the query can both be released in
      // finally as soon as the row is read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<FoodRecipe>> findAll() {
    // Descending id order puts the highest id first: stored ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM food_recipe order by id desc";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<FoodRecipe>>() {
      @Override
      public List<FoodRecipe> call() throws Exception {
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
          // The list is sized from the cursor's row count. An empty table yields an empty list and
          // no error, unlike findById.
          final List<FoodRecipe> _result = new ArrayList<FoodRecipe>(_cursor.getCount());
          // The cursor starts before the first row, so each pass of moveToNext maps one row, and
          // the loop ends after the last row.
          while(_cursor.moveToNext()) {
            final FoodRecipe _item;
            _item = new FoodRecipe();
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
            _tmpUpdated = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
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
            // A new FoodRecipe is built for each row, so the list holds no shared instances.
            _result.add(_item);
          }
          // A fresh list is built on each subscription; changes to one list do not affect the
          // table or later results.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on garbage collection for the same reason as in findById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FoodRecipe>> findAllByCategory(long category) {
    // Same mapping and descending id order as findAll, limited to rows whose category equals the
    // argument.
    final String _sql = "SELECT * FROM food_recipe where category=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound once, when the Single is created. Every later subscription queries
    // that same value.
    _statement.bindLong(_argIndex, category);
    return Single.fromCallable(new Callable<List<FoodRecipe>>() {
      @Override
      public List<FoodRecipe> call() throws Exception {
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
          // A category with no rows produces an empty list rather than an error.
          final List<FoodRecipe> _result = new ArrayList<FoodRecipe>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FoodRecipe _item;
            _item = new FoodRecipe();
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
            _tmpUpdated = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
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

      // Released when the Callable is collected, so repeated subscriptions can reuse the bound
      // category.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FoodRecipe>> findFavorites() {
    // Only rows whose favorite equals 1 are returned, so a stored 0 or 2 is left out. With no
    // ORDER BY, row order is whatever SQLite yields and need not match findAll.
    final String _sql = "SELECT * FROM food_recipe where favorite=1";
    // No placeholders, so the query takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<FoodRecipe>>() {
      @Override
      public List<FoodRecipe> call() throws Exception {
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
          // Nothing marked as favorite gives an empty list, as in findAll.
          final List<FoodRecipe> _result = new ArrayList<FoodRecipe>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FoodRecipe _item;
            _item = new FoodRecipe();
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
            _tmpUpdated = MyTypeConverters.timeDateConverter(_cursor.getLong(_cursorIndexOfUpdated));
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
          // Each subscription rereads the table, so a change to favorite between subscriptions
          // shows up in the next list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other Single queries, release waits for garbage collection so resubscribing
      // still finds the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
