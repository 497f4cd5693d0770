/*
 * Stores VeganRecipe objects in the SQLite table vegan_recipe through a RoomDatabase and reads
 * them back. The constructor builds four reusable statement holders: an insert-or-replace, a
 * delete by id, an update by id and a bulk delete of rows older than a cutoff. Each write method
 * runs one of them inside a transaction. Reads bind their arguments into a pooled RoomSQLiteQuery,
 * walk the Cursor and copy all seventeen columns into new VeganRecipe objects, converting the
 * date, string-array and ingredient columns through MyTypeConverters. Four reads return an RxJava
 * Single that runs the query only when subscribed, while findOneById queries at once and returns
 * null when nothing matches.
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
 * Implements VeganRecipeDao. The adapters are held as raw types, so the unchecked warnings from
 * passing VeganRecipe values through them are suppressed here.
 */
@SuppressWarnings("unchecked")
public class VeganRecipeDao_Impl implements VeganRecipeDao {
    /**
     * Database shared by every adapter and query below. All transactions and cursors in this class
     * go through it, so every method works against the same connection handling.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement. It is used by both insert and insertAll.
     */
    private final EntityInsertionAdapter __insertionAdapterOfVeganRecipe;

    /**
     * Binds only the id and deletes the matching row. The other fields of the passed recipe play
     * no part.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVeganRecipe;

    /**
     * Rewrites every column of the row whose id matches the recipe's id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfVeganRecipe;

    /**
     * Holds the compiled DELETE for deleteAllOld. SharedSQLiteStatement hands the same compiled
     * statement to callers while it is not in use, so repeated cleanups do not re-prepare the SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllOld;

    /**
     * Only creates the adapter objects. No SQL is compiled until a statement is first acquired, so
     * constructing the DAO does not touch the database file.
     */
    public VeganRecipeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Each call to insert on this adapter acquires the shared statement, calls bind with one
        // recipe, executes it and releases the statement. A list is handled by repeating bind and
        // execute per element.
        this.__insertionAdapterOfVeganRecipe = new EntityInsertionAdapter<VeganRecipe>(__db) {
            public String createQuery() {
                // The column list and the seventeen placeholders must stay in the same order as
                // the indexes used in bind. With OR REPLACE, a row that violates a uniqueness
                // constraint (such as an existing row with the same key) is deleted and the new
                // values are inserted, so re-saving a recipe does not fail.
                return "INSERT OR REPLACE INTO `vegan_recipe`(`id`,`calories`,`preparation`,`category`,`name`,`video`,`difficulty`,`description`,`videoCover`,`type`,`favorite`,`colorId`,`updated`,`images`,`directions`,`nutrition`,`ingradients`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The numeric fields are bound directly. Every String field is checked for null first,
            // because bindString rejects null and bindNull must be used instead.
            public void bind(SupportSQLiteStatement stmt, VeganRecipe value) {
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
                // favorite and colorId are bound as integers. findFavorites later matches favorite
                // against the literal 1, so only that exact stored value counts as a favourite.
                stmt.bindLong(11, value.getFavorite());
                stmt.bindLong(12, value.getColorId());
                // The Date is turned into a long before binding, and the same converter is used
                // for the cutoff in deleteAllOld. That keeps stored values and the comparison
                // value on one scale.
                stmt.bindLong(13, MyTypeConverters.dateConverter(value.getUpdated()));
                final String _tmp;
                // The array-valued fields are flattened to a single String column. The result may
                // be null, so it gets the same null check as the plain String fields.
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
                // Ingredients use their own converter pair. ingradientsTypeConverter in the read
                // methods turns the stored String back into an Ingradient array.
                _tmp_3 = MyTypeConverters.ingradientsToString(value.getIngradients());
                if (_tmp_3 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_3);
                }
            }
        };
        // handle on this adapter binds the recipe and runs executeUpdateDelete. The number of rows
        // affected is returned to delete below, which ignores it, so deleting an id that is not
        // present is silently a no-op.
        this.__deletionAdapterOfVeganRecipe = new EntityDeletionOrUpdateAdapter<VeganRecipe>(__db) {
            public String createQuery() {
                return "DELETE FROM `vegan_recipe` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, VeganRecipe value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Placeholders 1 to 17 fill the SET clause in the same order as the insert's column list.
        // Placeholder 18 is the WHERE id.
        this.__updateAdapterOfVeganRecipe = new EntityDeletionOrUpdateAdapter<VeganRecipe>(__db) {
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception.
                // Because the whole call sits inside a transaction, that exception also rolls the
                // transaction back. An id with no row matches nothing and changes nothing.
                return "UPDATE OR ABORT `vegan_recipe` SET `id` = ?,`calories` = ?,`preparation` = ?,`category` = ?,`name` = ?,`video` = ?,`difficulty` = ?,`description` = ?,`videoCover` = ?,`type` = ?,`favorite` = ?,`colorId` = ?,`updated` = ?,`images` = ?,`directions` = ?,`nutrition` = ?,`ingradients` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, VeganRecipe value) {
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
                // The id is bound a second time for the WHERE clause. Because the same getId()
                // value also fills the SET id slot, this statement can never move a row to a
                // different id.
                stmt.bindLong(18, value.getId());
            }
        };
        // Unlike the entity adapters, this statement has no bind method. deleteAllOld binds its
        // single argument itself after acquiring it.
        this.__preparedStmtOfDeleteAllOld = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // The comparison is strictly less than. For example, with stored updated values
                // 100 and 200 and a converted cutoff of 200, only the row at 100 is deleted.
                final String _query = "DELETE FROM vegan_recipe WHERE updated<?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so either every recipe is written or, if any
     * insert throws, none are. An empty list commits a transaction that changes nothing.
     */
    @Override
    public void insertAll(List<VeganRecipe> recipes) {
        __db.beginTransaction();
        try {
            // Within the list, a later recipe that conflicts with an earlier one replaces it, so
            // only the last of two duplicates survives.
            __insertionAdapterOfVeganRecipe.insert(recipes);
            // The transaction is marked successful only once the inserts have returned. If an
            // exception skips this line, endTransaction rolls everything back.
            __db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is always closed, even when the insert throws.
            // Without it the connection would stay inside an open transaction.
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertAll, applied to a single recipe.
     */
    @Override
    public void insert(VeganRecipe recipe) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfVeganRecipe.insert(recipe);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by id alone. A recipe object carrying only the right id is enough to remove the
     * stored row.
     */
    @Override
    public void delete(VeganRecipe recipe) {
        __db.beginTransaction();
        try {
            // handle binds and executes in one step, using the deletion adapter's own statement.
            __deletionAdapterOfVeganRecipe.handle(recipe);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that has this recipe's id. Unlike insert, it never creates a row
     * when none exists.
     */
    @Override
    public void update(VeganRecipe recipe) {
        __db.beginTransaction();
        try {
            // A constraint failure throws out of handle, so setTransactionSuccessful is skipped
            // and the update is rolled back.
            __updateAdapterOfVeganRecipe.handle(recipe);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every recipe whose stored updated value is below the converted date. All matching
     * rows go in one statement inside one transaction.
     */
    @Override
    public void deleteAllOld(Date date) {
        // Acquired before the transaction starts and released only in the finally block below.
        // Every path therefore returns the shared statement, including the path where the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOld.acquire();
        __db.beginTransaction();
        try {
            // Single placeholder, so the index is always 1.
            int _argIndex = 1;
            final long _tmp;
            // Uses the same converter as the insert and update binds, so the cutoff is compared on
            // the same scale as the stored values.
            _tmp = MyTypeConverters.dateConverter(date);
            _stmt.bindLong(_argIndex, _tmp);
            // The count of deleted rows returned here is discarded. Callers cannot learn how many
            // recipes were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction. This hands the compiled statement back to
            // SharedSQLiteStatement for the next caller.
            __preparedStmtOfDeleteAllOld.release(_stmt);
        }
    }

    /**
     * Returns a Single that emits the first row whose id matches. The Single signals
     * EmptyResultSetException as its error when no row exists, rather than emitting null, since a
     * Single cannot carry null.
     */
    @Override
    public Single<VeganRecipe> findById(long id) {
        final String _sql = "SELECT * FROM vegan_recipe WHERE id=?";
        // Acquires a pooled query sized for one argument. The id is bound now, at call time, so
        // every later subscription runs the query for this same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // fromCallable defers the work: nothing is read until a subscriber arrives, and each
        // subscription runs call again against the current table contents.
        return Single.fromCallable(new Callable<VeganRecipe>() {
            @Override
            public VeganRecipe call() throws Exception {
                // Runs the bound query through the shared database and returns a Cursor. The
                // Cursor must be closed, which the finally block below guarantees.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up once, by name, before any row is read.
                    // getColumnIndexOrThrow throws if a column is absent, so a table missing any
                    // of these seventeen columns fails here rather than later with a wrong index.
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
                    final VeganRecipe _result;
                    // moveToFirst reads only the first row. If more than one row had this id, the
                    // rest would be ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new VeganRecipe();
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
                        // The updated column is read as a long and converted back to a Date with
                        // timeDateConverter, the read-side partner of dateConverter used when
                        // writing.
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfUpdated);
                        final Date _tmpUpdated;
                        _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
                        _result.setUpdated(_tmpUpdated);
                        final String[] _tmpImages;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                        // Each String column is passed to arrayTypeConverter to rebuild the
                        // String[] fields that were flattened on write.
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
                        // Ingredients are rebuilt with the partner of ingradientsToString used on
                        // write.
                        _tmpIngradients = MyTypeConverters.ingradientsTypeConverter(_tmp_4);
                        _result.setIngradients(_tmpIngradients);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes an error for the subscriber. The message includes the
                    // SQL text, to show which query came back empty.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The Cursor is closed on every path, including the EmptyResultSetException
                    // path. The pooled query is not released here, because another subscription
                    // may still run it.
                    _cursor.close();
                }
            }

            // The pooled query is returned only when this Callable is finalized by the garbage
            // collector, not after each run. That is what lets one Single be subscribed several
            // times with the same bound argument.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Synchronous version of findById. It queries on the calling thread and returns null, instead
     * of throwing, when no row matches.
     */
    @Override
    public VeganRecipe findOneById(long id) {
        final String _sql = "SELECT * FROM vegan_recipe WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Runs immediately, unlike the Single-based reads. Any database exception propagates
        // straight to the caller.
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
            final VeganRecipe _result;
            // As in findById, only the first matching row is mapped.
            if(_cursor.moveToFirst()) {
                _result = new VeganRecipe();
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
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfUpdated);
                final Date _tmpUpdated;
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
            // May be null. Callers must check before using the result.
            return _result;
        } finally {
            // Both the Cursor and the pooled query are released here, because this method runs
            // only once. Contrast the Single-based reads, which keep their query until
            // finalization.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every stored recipe, newest id first, as a Single. An empty table yields an empty
     * list, not an error.
     */
    @Override
    public Single<List<VeganRecipe>> findAll() {
        // ORDER BY id DESC puts higher ids first. For example, ids 3, 7 and 5 come out as 7, 5, 3.
        final String _sql = "SELECT * FROM vegan_recipe order by id desc";
        // No arguments, so the pooled query is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Deferred like findById. Every subscription re-runs the query and builds a new list.
        return Single.fromCallable(new Callable<List<VeganRecipe>>() {
            @Override
            public List<VeganRecipe> call() throws Exception {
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
                    // The list's initial capacity is set to the row count, so adding every row
                    // never triggers a resize.
                    final List<VeganRecipe> _result = new ArrayList<VeganRecipe>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once and does not run at all for an empty result.
                    while(_cursor.moveToNext()) {
                        final VeganRecipe _item;
                        _item = new VeganRecipe();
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
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfUpdated);
                        final Date _tmpUpdated;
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
                        // A new VeganRecipe is created per row, so the list never holds the same
                        // object twice.
                        _result.add(_item);
                    }
                    // Returned even when empty. Only findById turns "no rows" into an error.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same deferred release of the pooled query as in findById.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the recipes whose category column equals the given value, as a Single.
     */
    @Override
    public Single<List<VeganRecipe>> findAllByCategory(long category) {
        // ORDER BY updated has no direction, so SQLite sorts ascending and the oldest stored
        // updated value comes first. For example, rows with updated 300, 100 and 200 come out as
        // 100, 200, 300.
        final String _sql = "SELECT * FROM vegan_recipe where category=? order by updated";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The category is bound once, at call time. Resubscribing the returned Single always
        // queries the same category.
        _statement.bindLong(_argIndex, category);
        // The row mapping below is the same as in findAll. Only the SQL, the bound argument and
        // therefore the selected rows differ.
        return Single.fromCallable(new Callable<List<VeganRecipe>>() {
            @Override
            public List<VeganRecipe> call() throws Exception {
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
                    // Capacity again equals the row count. A category with no recipes yields an
                    // empty list.
                    final List<VeganRecipe> _result = new ArrayList<VeganRecipe>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VeganRecipe _item;
                        _item = new VeganRecipe();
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
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfUpdated);
                        final Date _tmpUpdated;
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
     * Returns the recipes whose favorite column holds exactly 1, as a Single.
     */
    @Override
    public Single<List<VeganRecipe>> findFavorites() {
        // Rows with favorite 0, 2 or any other value are excluded. There is no ORDER BY, so the
        // row order is whatever SQLite returns and is not guaranteed to stay stable.
        final String _sql = "SELECT * FROM vegan_recipe where favorite=1";
        // Acquired with zero bind slots because the filter value is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<VeganRecipe>>() {
            @Override
            public List<VeganRecipe> call() throws Exception {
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
                    // Sized to the number of favourites found. The list is empty when none are
                    // marked.
                    final List<VeganRecipe> _result = new ArrayList<VeganRecipe>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VeganRecipe _item;
                        _item = new VeganRecipe();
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
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfUpdated);
                        final Date _tmpUpdated;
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

            // The pooled query is released at finalization. Until then it stays tied to this
            // Single, like the other deferred reads.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
