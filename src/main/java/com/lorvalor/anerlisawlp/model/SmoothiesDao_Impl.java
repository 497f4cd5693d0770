/*
 * Maps Smoothie objects to and from rows of the smoothies table through Room's RoomDatabase.
 * Writes go through three adapters and one shared delete statement, all built once in the
 * constructor. Each write runs in its own transaction, which commits only if the statement
 * finishes without throwing. Reads build a RoomSQLiteQuery, find every column by name and rebuild
 * objects through the MyTypeConverters read methods, which must undo the write-side conversions
 * for values to round-trip. Four of the five read methods return an RxJava Single that queries
 * only when subscribed, while findOneById queries at once on the calling thread.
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
 * Suppresses the unchecked warnings caused by holding the adapters as raw types and calling them
 * with Smoothie values and lists.
 */
@SuppressWarnings("unchecked")
public class SmoothiesDao_Impl implements SmoothiesDao {
  /**
   * Database handle shared by every method: the adapters compile their statements against it, each
   * write opens and ends a transaction on it, and each read queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused for every insert; holds the INSERT OR REPLACE statement whose 17
   * placeholders its bind method fills.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSmoothie;

  /**
   * Removes rows by id alone; no other field of the passed Smoothie affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSmoothie;

  /**
   * Rewrites all 17 columns of the row whose id matches; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSmoothie;

  /**
   * Backs deleteAllOld; acquire hands out the statement and release must follow so later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

  public SmoothiesDao_Impl(RoomDatabase __db) {
    // Stored first because each adapter below is built against this same database.
    this.__db = __db;
    this.__insertionAdapterOfSmoothie = new EntityInsertionAdapter<Smoothie>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a uniqueness constraint
        // replaces it instead of failing. Inserting a Smoothie whose id is already stored
        // therefore overwrites that row. The column list fixes the placeholder order that bind
        // must follow.
        return "INSERT OR REPLACE INTO `smoothies`(`id`,`calories`,`preparation`,`category`,`name`,`video`,`difficulty`,`description`,`videoCover`,`type`,`favorite`,`colorId`,`updated`,`images`,`directions`,`nutrition`,`ingradients`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Smoothie value) {
        // Placeholders count from 1 in column-list order: 1 is id, 5 is name, 13 is updated, 17 is
        // ingradients. Moving a column in the query means renumbering every bind after it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalories());
        stmt.bindLong(3, value.getPreparation());
        stmt.bindLong(4, value.getCategory());
        // Each nullable text field is checked first so a null is written as SQL NULL through
        // bindNull instead of being passed to bindString.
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
        // updated is stored as the long that dateConverter produces; deleteAllOld compares against
        // this same encoding and reads decode it with timeDateConverter.
        stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
        final String _tmp_1;
        // List-valued fields are flattened into one string by arrayStringConverter before binding,
        // and a null result becomes SQL NULL. Reads reverse this with arrayTypeConverter, so the
        // two must agree on the format.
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
        // ingradients has its own converter pair: ingradientsToString here and
        // ingradientsTypeConverter when reading.
        _tmp_4 = MyTypeConverters.ingradientsToString(value.getIngradients());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfSmoothie = new EntityDeletionOrUpdateAdapter<Smoothie>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; if no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `smoothies` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Smoothie value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSmoothie = new EntityDeletionOrUpdateAdapter<Smoothie>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the calling transaction then rolls
        // back. The statement has 18 placeholders: 17 for the SET list plus the id in WHERE. If no
        // row has the id, nothing changes and no row is inserted.
        return "UPDATE OR ABORT `smoothies` SET `id` = ?,`calories` = ?,`preparation` = ?,`category` = ?,`name` = ?,`video` = ?,`difficulty` = ?,`description` = ?,`videoCover` = ?,`type` = ?,`favorite` = ?,`colorId` = ?,`updated` = ?,`images` = ?,`directions` = ?,`nutrition` = ?,`ingradients` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Smoothie value) {
        // Positions 1 to 17 use the same order and null handling as the insert binding; keep the
        // two in step when columns change.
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
        // The WHERE id receives the same getId value as position 1, so an update always keeps the
        // row's id and cannot move it to another one.
        stmt.bindLong(18, value.getId());
      }
    };
    // Unlike the adapters, this statement takes its argument at call time, in deleteAllOld.
    this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with a cutoff encoded as 1000, a row whose updated is 999 is
        // removed and one at exactly 1000 is kept.
        final String _query = "DELETE FROM smoothies WHERE updated<?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Smoothie> smoothies) {
    // Begin, mark successful, end: endTransaction commits only if setTransactionSuccessful was
    // reached. If any element of the list throws, the exception skips that call and none of the
    // list is kept.
    __db.beginTransaction();
    try {
      // Inserts each element in turn with the one compiled statement; an empty list writes nothing
      // and still commits.
      __insertionAdapterOfSmoothie.insert(smoothies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Smoothie smoothie) {
    // Same commit-only-on-success pattern as insertAll, for a single object.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSmoothie.insert(smoothie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Smoothie smoothie) {
    __db.beginTransaction();
    try {
      // handle runs the delete for this object's id and its affected-row count is not used, so
      // deleting an id that is not stored passes silently.
      __deletionAdapterOfSmoothie.handle(smoothie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Smoothie smoothie) {
    __db.beginTransaction();
    try {
      // An update whose id matches no row changes nothing and passes silently. An ABORT error
      // propagates past setTransactionSuccessful, so endTransaction rolls the transaction back.
      __updateAdapterOfSmoothie.handle(smoothie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOld(final Date date) {
    // The statement is acquired before the transaction begins and released in the finally after it
    // ends, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The Date is encoded with the same dateConverter used when rows are written, so the query
      // compares values of the same form.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOld.release(_stmt);
    }
  }

  @Override
  public Single<Smoothie> findById(final long smoothieId) {
    // The query and its argument are prepared when findById is called, but the database is not
    // touched until the returned Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM smoothies WHERE id=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, smoothieId);
    // fromCallable runs call once per subscription, on whichever scheduler the subscriber picks;
    // every subscription re-runs the query with the same bound id.
    return Single.fromCallable(new Callable<Smoothie>() {
      @Override
      public Smoothie call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws,
          // failing the Single, if the result lacks any of these columns.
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
          final Smoothie _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Smoothie();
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
            _result.setImages(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfImages)));
            _result.setDirections(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfDirections)));
            _result.setNutrition(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfNutrition)));
            _result.setIngradients(MyTypeConverters.ingradientsTypeConverter(_cursor.getString(_cursorIndexOfIngradients)));
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, so subscribers receive an error
          // instead of a value, since an RxJava Single cannot emit null. findOneById returns null
          // for the same case.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in the finally so the cursor is freed even when a converter throws partway
          // through building the object.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound for as long as the Single exists, because it can be subscribed
        // again. It goes back to Room's pool only when the garbage collector finalizes the
        // callable.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Smoothie>> findAll() {
    // The 0 tells acquire that the query has no placeholders to bind; rows come back highest id
    // first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM smoothies order by id desc", 0);
    return Single.fromCallable(new Callable<List<Smoothie>>() {
      @Override
      public List<Smoothie> call() throws Exception {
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
          // Presized to the row count; an empty table gives an empty list rather than an error.
          final List<Smoothie> _result = new ArrayList<Smoothie>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and tests,
          // visiting every row in query order.
          while(_cursor.moveToNext()) {
            final Smoothie _item;
            _item = new Smoothie();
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
            _item.setImages(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfImages)));
            _item.setDirections(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfDirections)));
            _item.setNutrition(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfNutrition)));
            _item.setIngradients(MyTypeConverters.ingradientsTypeConverter(_cursor.getString(_cursorIndexOfIngradients)));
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
  public Single<List<Smoothie>> findAllByCategory(final long categoryId) {
    // Filtered to one category and ordered like findAll; a category with no rows yields an empty
    // list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM smoothies where category=? order by id desc", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return Single.fromCallable(new Callable<List<Smoothie>>() {
      @Override
      public List<Smoothie> call() throws Exception {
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
          final List<Smoothie> _result = new ArrayList<Smoothie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Smoothie _item;
            _item = new Smoothie();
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
            _item.setImages(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfImages)));
            _item.setDirections(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfDirections)));
            _item.setNutrition(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfNutrition)));
            _item.setIngradients(MyTypeConverters.ingradientsTypeConverter(_cursor.getString(_cursorIndexOfIngradients)));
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
  public Single<List<Smoothie>> findFavorites() {
    // Only rows whose favorite is exactly 1 match, so values such as 0 or 2 are excluded. With no
    // ORDER BY, the list comes in whatever order SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM smoothies where favorite=1", 0);
    return Single.fromCallable(new Callable<List<Smoothie>>() {
      @Override
      public List<Smoothie> call() throws Exception {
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
          final List<Smoothie> _result = new ArrayList<Smoothie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Smoothie _item;
            _item = new Smoothie();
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
            _item.setImages(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfImages)));
            _item.setDirections(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfDirections)));
            _item.setNutrition(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfNutrition)));
            _item.setIngradients(MyTypeConverters.ingradientsTypeConverter(_cursor.getString(_cursorIndexOfIngradients)));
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
   * Blocking counterpart of findById: it runs on the calling thread and fills a FoodRecipe, not a
   * Smoothie, from the same columns and converters.
   */
  @Override
  public FoodRecipe findOneById(final long recipeId) {
    final String _sql = "SELECT * FROM smoothies WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recipeId);
    // The query runs immediately, before this method returns.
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
      // If no row has the id, the result is null rather than an exception.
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
        _result.setImages(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfImages)));
        _result.setDirections(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfDirections)));
        _result.setNutrition(MyTypeConverters.arrayTypeConverter(_cursor.getString(_cursorIndexOfNutrition)));
        _result.setIngradients(MyTypeConverters.ingradientsTypeConverter(_cursor.getString(_cursorIndexOfIngradients)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it is released as soon as the cursor closes,
      // unlike the Single-returning reads that keep theirs until finalization.
      _statement.release();
    }
  }
}
