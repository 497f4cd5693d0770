/*
 * Implements FruitDao on a RoomDatabase using adapters and one shared statement, all built once in
 * the constructor. Insert, delete, update and deleteOlderThan each block the caller inside a
 * transaction that commits only when setTransactionSuccessful is reached. findById and findAll
 * bind their arguments at once but read the fruits table only when their Single is subscribed,
 * mapping each cursor row into a Fruit. The Date in updated is stored as a long through
 * MyTypeConverters.dateConverter and read back with timeDateConverter.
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

@SuppressWarnings("unchecked")
public class FruitDao_Impl implements FruitDao {
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE for insert and insertAll, binding one Fruit per execution.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFruit;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFruit;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFruit;

  /**
   * Reused across calls; deleteOlderThan must acquire it before binding and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public FruitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFruit = new EntityInsertionAdapter<Fruit>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow the listed columns. The bind method below must keep that
        // order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `fruits`(`id`,`name`,`imageUrl`,`nutrition`,`updated`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fruit value) {
        stmt.bindLong(1, value.getId());
        // name, imageUrl and nutrition may be null and are then bound as SQL NULL, since
        // bindString does not take null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getNutrition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNutrition());
        }
        // updated is bound as the long produced by dateConverter, the form the cutoff in
        // deleteOlderThan is compared against.
        stmt.bindLong(5, MyTypeConverters.dateConverter(value.getUpdated()));
      }
    };
    this.__deletionAdapterOfFruit = new EntityDeletionOrUpdateAdapter<Fruit>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so the Fruit passed to delete needs nothing but the right id.
        return "DELETE FROM `fruits` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fruit value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFruit = new EntityDeletionOrUpdateAdapter<Fruit>(__db) {
      @Override
      public String createQuery() {
        // The trailing WHERE reuses the object's own id at position 6, the same value set at
        // position 1, so update cannot move a row to a new id. A Fruit whose id matches no row
        // leaves the table unchanged.
        return "UPDATE OR REPLACE `fruits` SET `id` = ?,`name` = ?,`imageUrl` = ?,`nutrition` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fruit value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getNutrition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNutrition());
        }
        stmt.bindLong(5, MyTypeConverters.dateConverter(value.getUpdated()));
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is bound on each call of deleteOlderThan.
        final String _query = "DELETE FROM fruits where updated<?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Fruit fruit) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFruit.insert(fruit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Fruit> fruitList) {
    __db.beginTransaction();
    try {
      // All fruits in the list share one transaction, so a failure part way through keeps none of
      // them.
      __insertionAdapterOfFruit.insert(fruitList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Fruit fruit) {
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE inside the transaction.
      __deletionAdapterOfFruit.handle(fruit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Fruit fruit) {
    __db.beginTransaction();
    try {
      // handle binds all six positions and executes the UPDATE inside the transaction.
      __updateAdapterOfFruit.handle(fruit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final Date date) {
    // The statement is released only after endTransaction, inside finally, so it goes back even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Example: with a cutoff of 2000, rows stamped 1999 are removed and rows stamped 2000
      // remain.
      _stmt.bindLong(_argIndex, MyTypeConverters.dateConverter(date));
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public Single<Fruit> findById(final long id) {
    final String _sql = "SELECT * FROM fruits WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound now, so later subscriptions all query the id given to this call.
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<Fruit>() {
      @Override
      public Fruit call() throws Exception {
        // Each subscription reruns the query on the subscribing thread.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are resolved by column name; a missing column makes getColumnIndexOrThrow
          // throw.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfNutrition = _cursor.getColumnIndexOrThrow("nutrition");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          final Fruit _result;
          // Only the first matching row is mapped; no second row is read.
          if(_cursor.moveToFirst()) {
            _result = new Fruit();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmpImageUrl);
            final String _tmpNutrition;
            _tmpNutrition = _cursor.getString(_cursorIndexOfNutrition);
            _result.setNutrition(_tmpNutrition);
            final Date _tmpUpdated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _result.setUpdated(_tmpUpdated);
          } else {
            _result = null;
          }
          // An absent fruit surfaces as an EmptyResultSetException on the Single instead of a null
          // emission.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The pooled query is released only at garbage collection, so repeated subscriptions can
      // still use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Fruit>> findAll() {
    final String _sql = "SELECT * FROM fruits order by id desc";
    // The query takes no arguments, so none are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Fruit>>() {
      @Override
      public List<Fruit> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfNutrition = _cursor.getColumnIndexOrThrow("nutrition");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          // The capacity matches the cursor's row count; no rows give an empty list rather than an
          // error.
          final List<Fruit> _result = new ArrayList<Fruit>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits every row in
          // highest-id-first order.
          while(_cursor.moveToNext()) {
            final Fruit _item;
            _item = new Fruit();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpNutrition;
            _tmpNutrition = _cursor.getString(_cursorIndexOfNutrition);
            _item.setNutrition(_tmpNutrition);
            final Date _tmpUpdated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = MyTypeConverters.timeDateConverter(_tmp);
            _item.setUpdated(_tmpUpdated);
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
