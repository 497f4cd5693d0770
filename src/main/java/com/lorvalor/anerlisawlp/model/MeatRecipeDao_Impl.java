/*
 * Stores MeatRecipe objects in the SQLite table meat_recipe through Room and reads them back,
 * mapping all 17 columns to and from the object's setters and getters. The constructor prepares
 * four reusable statements over the shared RoomDatabase: insert, delete by id, update by id, and
 * delete older than a date. Each write method wraps one of them in its own transaction, so the
 * write commits whole or rolls back. Dates, string arrays and ingredients pass through
 * MyTypeConverters on the way in and through the matching converters on the way out. The list and
 * findById readers return RxJava Singles that run their SQL only when subscribed, while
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
 * Implements MeatRecipeDao against the one RoomDatabase passed to the constructor. Every statement
 * names the same 17 columns, so a column added to the table has to be added in the insert, the
 * update and all five readers together.
 */
public class MeatRecipeDao_Impl implements MeatRecipeDao {
  /**
   * Database that runs every statement and transaction here. The adapters and the shared statement
   * are created against it, so it must be the database that holds the meat_recipe table.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, which both insert and insertAll reuse.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMeatRecipe;

  /**
   * Removes a row by id alone; only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMeatRecipe;

  /**
   * Rewrites every column of the row found by id; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMeatRecipe;

  /**
   * Reusable DELETE for deleteAllOld. It must be acquired before binding and released afterwards
   * so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  /**
   * Only builds the adapters and the shared statement. Nothing touches the database until a DAO
   * method is called.
   */
  public MeatRecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL and bind fills its 17 placeholders from one
    // MeatRecipe. The adapter repeats the bind for each entity it is handed.
    this.__insertionAdapterOfMeatRecipe = new EntityInsertionAdapter<MeatRecipe>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint of the table is deleted and
        // the new row written, rather than the insert failing. Inserting a recipe whose key
        // already exists therefore overwrites the stored one.
        return "INSERT OR REPLACE INTO `meat_recipe`(`id`,`calories`,`preparation`,`category`,`name`,`video`,`difficulty`,`description`,`videoCover`,`type`,`favorite`,`colorId`,`updated`,`images`,`directions`,`nutrition`,`ingradients`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeatRecipe value) {
        // Placeholder numbers follow the column list in the SQL exactly: 1 id, 2 calories, 3
        // preparation, 4 category, and so on up to 17 ingradients. If the SQL and these indices
        // fall out of step, values land silently in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalories());
        stmt.bindLong(3, value.getPreparation());
        stmt.bindLong(4, value.getCategory());
        // Object-typed getters are checked before binding, and a null becomes SQL NULL through
        // bindNull instead of reaching bindString. The long getters above have no such check.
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
        // favorite and colorId are stored as plain integers. findFavorites later selects only rows
        // whose favorite equals 1.
        stmt.bindLong(11, value.getFavorite());
        stmt.bindLong(12, value.getColorId());
        // The Date is turned into a long by MyTypeConverters.dateConverter with no null check
        // here, so that converter decides what a null date becomes. deleteAllOld compares against
        // values made by the same converter.
        stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
        // Each array is flattened to one string, and a null from the converter is stored as SQL
        // NULL. The readers undo this with arrayTypeConverter, so the two converters must stay
        // inverse for a recipe to come back unchanged.
        String _tmp = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        String _tmp_1 = MyTypeConverters.arrayStringConverter(value.getDirections());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        String _tmp_2 = MyTypeConverters.arrayStringConverter(value.getNutrition());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        // Ingredients use their own pair of converters: ingradientsToString here and
        // ingradientsTypeConverter when reading.
        String _tmp_3 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
      }
    };
    // Delete adapter: only the id is bound, so no other field of the passed recipe affects which
    // row goes.
    this.__deletionAdapterOfMeatRecipe = new EntityDeletionOrUpdateAdapter<MeatRecipe>(__db) {
      @Override
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `meat_recipe` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeatRecipe value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: every column is set from the object, and the row to change is chosen by id.
    this.__updateAdapterOfMeatRecipe = new EntityDeletionOrUpdateAdapter<MeatRecipe>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an exception. update then
        // leaves its transaction unmarked, so the row keeps its old values.
        return "UPDATE OR ABORT `meat_recipe` SET `id` = ?,`calories` = ?,`preparation` = ?,`category` = ?,`name` = ?,`video` = ?,`difficulty` = ?,`description` = ?,`videoCover` = ?,`type` = ?,`favorite` = ?,`colorId` = ?,`updated` = ?,`images` = ?,`directions` = ?,`nutrition` = ?,`ingradients` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeatRecipe value) {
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
        String _tmp = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        String _tmp_1 = MyTypeConverters.arrayStringConverter(value.getDirections());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        String _tmp_2 = MyTypeConverters.arrayStringConverter(value.getNutrition());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        String _tmp_3 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        // Parameter 18 feeds the WHERE clause with the object's own id, the same value written at
        // parameter 1. This statement can therefore never move a row to a different id, and an id
        // with no row updates nothing.
        stmt.bindLong(18, value.getId());
      }
    };
    // Keeps one compiled DELETE that deleteAllOld acquires and releases on each call instead of
    // compiling it again.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose stored updated value is strictly below the bound cutoff. For example,
        // with a cutoff of 1000, a row stored with 999 is deleted and a row with 1000 stays.
        final String _query = "DELETE FROM meat_recipe WHERE updated<?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any insert throws, setTransactionSuccessful is
   * never reached and endTransaction rolls back the rows already written. For example, with three
   * recipes and a failure on the second, none is stored. An empty list just commits an empty
   * transaction.
   */
  @Override
  public void insertAll(List<MeatRecipe> foodRecipes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeatRecipe.insert(foodRecipes);
      // Must follow the last write and come before endTransaction; without it the finally block
      // discards the inserts.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed whether the insert succeeds or throws.
      __db.endTransaction();
    }
  }

  /**
   * Single-recipe form of insertAll with the same commit-or-roll-back handling. A clashing row is
   * replaced under the OR REPLACE rule.
   */
  @Override
  public void insert(MeatRecipe foodRecipe) {
    __db.beginTransaction();
    try {
      // The adapter binds this recipe into its statement and executes it as one insert.
      __insertionAdapterOfMeatRecipe.insert(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals foodRecipe's id, inside its own transaction.
   */
  @Override
  public void delete(MeatRecipe foodRecipe) {
    __db.beginTransaction();
    try {
      // handle binds just the id and runs the DELETE. The affected-row count it returns is not
      // used, so the caller cannot tell whether a row existed.
      __deletionAdapterOfMeatRecipe.handle(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the row carrying foodRecipe's id. A missing row leaves the table as
   * it was and raises no exception.
   */
  @Override
  public void update(MeatRecipe foodRecipe) {
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so the finally block rolls the update
      // back.
      __updateAdapterOfMeatRecipe.handle(foodRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose updated value is older than date. The shared statement is acquired
   * before the transaction begins and released in finally after endTransaction, so it returns to
   * the pool even when the delete throws.
   */
  @Override
  public void deleteAllOld(Date date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      // Uses the same dateConverter as the insert and update bindings, so the SQL compares two
      // values of one encoding.
      long _tmp = MyTypeConverters.dateConverter(date);
      _stmt.bindLong(1, _tmp);
      // executeUpdateDelete reports how many rows were removed; that count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction is closed.
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  /**
   * Prepares and binds the query now but runs it only when the returned Single is subscribed, on
   * whatever scheduler the caller chooses. Each subscription runs the query again with the same
   * bound statement.
   */
  @Override
  public Single<MeatRecipe> findById(long id) {
    final String _sql = "SELECT * FROM meat_recipe WHERE id=?";
    // Takes a statement from Room's pool with room for one argument. It is given back only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, so every subscription to this Single looks up the same id.
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<MeatRecipe>() {
      @Override
      public MeatRecipe call() throws Exception {
        // Runs inside call, so the database work happens on the subscribing thread, not on the
        // thread that called findById.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is missing, and the Single then reports that
          // as its error.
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
          // Declared final and assigned once in each branch, so the null check below sees either a
          // filled recipe or null.
          final MeatRecipe _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new MeatRecipe();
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
            // Text columns are read with getString and passed straight to the setters; none of
            // them goes through a converter.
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
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            // timeDateConverter turns the stored long back into a Date, reversing dateConverter on
            // write.
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _result.setUpdated(_tmpUpdated);
            final String[] _tmpImages;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            // arrayTypeConverter rebuilds the array from the stored text. What a NULL column
            // becomes depends on that converter.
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
            // The ingredient array is rebuilt from its stored text by the reading half of the
            // ingredient converter pair.
            _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
            _result.setIngradients(_tmpIngradients);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an EmptyResultSetException
          // carrying the SQL text and delivered through onError. A caller that wants null instead
          // uses findOneById.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so no subscription leaves a cursor
          // open.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the garbage collector finalizes this Callable,
      // so it stays usable for every later subscription to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every recipe, highest id first. An empty table gives an empty list rather than an
   * error, unlike findById.
   */
  @Override
  public Single<List<MeatRecipe>> findAll() {
    final String _sql = "SELECT * FROM meat_recipe order by id desc";
    // The query takes no arguments, so nothing is bound and the statement stays the same on every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MeatRecipe>>() {
      @Override
      public List<MeatRecipe> call() throws Exception {
        // The query runs at subscription time, so each subscriber gets the table's contents as
        // they are at that moment.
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
          // The list is sized to the cursor's row count up front, so adding the rows does not make
          // it grow again.
          final List<MeatRecipe> _result = new ArrayList<MeatRecipe>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row once and skips
          // the body entirely when there are none.
          while(_cursor.moveToNext()) {
            final MeatRecipe _item;
            // A fresh MeatRecipe per row, so the objects in the list never share state.
            _item = new MeatRecipe();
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
            final long _tmp;
            // The timestamp is converted back exactly as in findById, so recipes from both paths
            // carry comparable Date values.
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
            // Rows are appended in cursor order, which the ORDER BY sets to descending id.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter throws partway through the
          // list.
          _cursor.close();
        }
      }

      // As in findById, the statement returns to the pool only when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as findAll, restricted to rows whose category equals categoryId and ordered
   * highest id first. A category with no rows gives an empty list.
   */
  @Override
  public Single<List<MeatRecipe>> findAllByCategory(long categoryId) {
    final String _sql = "SELECT * FROM meat_recipe where category=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId is bound when the method is called, so later subscriptions keep filtering on that
    // value.
    _statement.bindLong(_argIndex, categoryId);
    return Single.fromCallable(new Callable<List<MeatRecipe>>() {
      @Override
      public List<MeatRecipe> call() throws Exception {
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
          // If nothing matches, the count is zero and the method returns the empty list.
          final List<MeatRecipe> _result = new ArrayList<MeatRecipe>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeatRecipe _item;
            _item = new MeatRecipe();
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
            final long _tmp;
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
   * Selects rows whose favorite is exactly 1; a stored 0, or any other number such as 2, is left
   * out. With no ORDER BY, the list comes in whatever order SQLite returns.
   */
  @Override
  public Single<List<MeatRecipe>> findFavorites() {
    final String _sql = "SELECT * FROM meat_recipe where favorite=1";
    // The filter value is written into the SQL itself, so there is nothing to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MeatRecipe>>() {
      @Override
      public List<MeatRecipe> call() throws Exception {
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
          // Each returned recipe has favorite 1, since the WHERE clause admits no other value.
          final List<MeatRecipe> _result = new ArrayList<MeatRecipe>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeatRecipe _item;
            _item = new MeatRecipe();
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
            final long _tmp;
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

      // The pooled statement is released only at garbage collection, as in the other Single
      // readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same SELECT as findById, but synchronously on the calling thread, and fills a
   * FoodRecipe rather than a MeatRecipe using the same setters and converters. No match returns
   * null rather than throwing.
   */
  @Override
  public FoodRecipe findOneById(long id) {
    final String _sql = "SELECT * FROM meat_recipe WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query runs immediately, and the caller is blocked until the row has been read.
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column makes getColumnIndexOrThrow throw straight to the caller, since there is
      // no Single to carry the error.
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
      // Only the first matching row is read; if there is none, the method returns null instead of
      // a recipe.
      if(_cursor.moveToFirst()) {
        // The object built from the meat_recipe row is a FoodRecipe, so callers get that type and
        // not a MeatRecipe.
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
        final long _tmp;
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
        _result = null;
      }
      // A null return means no row had that id; callers have to check for it.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single readers, this statement goes back to the pool as soon as the cursor is
      // closed, because nothing can run it again.
      _statement.release();
    }
  }
}
