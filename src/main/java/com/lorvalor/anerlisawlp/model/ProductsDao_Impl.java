/*
 * Implements ProductsDao on a RoomDatabase using three adapters built once in the constructor:
 * insertion, deletion and update of Product rows in the cart table. Every write opens a
 * transaction and commits only if its adapter returns normally, so a failure partway through a
 * batch insert leaves none of the batch written. Reads turn each cursor row into a new Product,
 * decoding the images text column with MyTypeConverters.arrayTypeConverter; writes encode it with
 * arrayStringConverter. findByOne queries at once on the caller's thread and returns null for a
 * missing id, while findAll defers its query to each subscription of the returned Single.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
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
public class ProductsDao_Impl implements ProductsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProduct;

  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an existing cart row with the same id is deleted and replaced, so re-adding
        // a product overwrites all its columns, numberInCart included.
        return "INSERT OR REPLACE INTO `cart`(`id`,`name`,`category`,`description`,`unitOfMeasure`,`availableUnits`,`price`,`numberInCart`,`images`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Positions follow the column list: 1 id, 2 to 5 the text fields, 6 availableUnits, 7
        // price, 8 numberInCart, 9 images.
        stmt.bindLong(1, value.getId());
        // Nullable String fields go through bindNull; the long fields are primitives bound
        // directly, so an unset count or price is stored as 0.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getUnitOfMeasure() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnitOfMeasure());
        }
        stmt.bindLong(6, value.getAvailableUnits());
        stmt.bindLong(7, value.getPrice());
        stmt.bindLong(8, value.getNumberInCart());
        final String _tmp;
        // The images array is stored as one text column; if the converter returns null, the column
        // is NULL.
        _tmp = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cart` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Deletion matches on id only; e.g. a Product with id 12 removes the row keyed 12 whatever
        // its other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure aborts this statement and the exception leaves update
        // before setTransactionSuccessful, so the transaction is rolled back.
        return "UPDATE OR ABORT `cart` SET `id` = ?,`name` = ?,`category` = ?,`description` = ?,`unitOfMeasure` = ?,`availableUnits` = ?,`price` = ?,`numberInCart` = ?,`images` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getUnitOfMeasure() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnitOfMeasure());
        }
        stmt.bindLong(6, value.getAvailableUnits());
        stmt.bindLong(7, value.getPrice());
        stmt.bindLong(8, value.getNumberInCart());
        final String _tmp;
        _tmp = MyTypeConverters.arrayStringConverter(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // The WHERE id comes from the same getter as the SET id; e.g. a Product with id 7 and
        // numberInCart 3 binds 7 at positions 1 and 10 and 3 at position 8, rewriting row 7 with
        // its key unchanged.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insertAllProducts(Product... products) {
    __db.beginTransaction();
    try {
      // The adapter inserts each array element in order with the same statement; all of them
      // commit together or none do, and an empty call writes nothing.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Product product) {
    __db.beginTransaction();
    try {
      // No matching id means zero rows removed and no error.
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Product product) {
    __db.beginTransaction();
    try {
      // A product not yet in the table is not added by update; only insertAllProducts adds rows.
      __updateAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Product>> findAll() {
    final String _sql = "SELECT * FROM cart";
    // Held until the Callable's finalize, because each subscription reruns call with this
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // Runs on each subscription, on the subscriber's thread, not when findAll is called.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUnitOfMeasure = _cursor.getColumnIndexOrThrow("unitOfMeasure");
          final int _cursorIndexOfAvailableUnits = _cursor.getColumnIndexOrThrow("availableUnits");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfNumberInCart = _cursor.getColumnIndexOrThrow("numberInCart");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          // Capacity matches the row count; an empty cart yields an empty list, not null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = new Product();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpUnitOfMeasure;
            _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
            _item.setUnitOfMeasure(_tmpUnitOfMeasure);
            final long _tmpAvailableUnits;
            _tmpAvailableUnits = _cursor.getLong(_cursorIndexOfAvailableUnits);
            _item.setAvailableUnits(_tmpAvailableUnits);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpNumberInCart;
            _tmpNumberInCart = _cursor.getLong(_cursorIndexOfNumberInCart);
            _item.setNumberInCart(_tmpNumberInCart);
            final String[] _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // Rebuilds the images array from its stored text.
            _tmpImages = MyTypeConverters.arrayTypeConverter(_tmp);
            _item.setImages(_tmpImages);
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
  public Product findByOne(long id) {
    final String _sql = "SELECT * FROM cart WHERE id=?";
    // Pooled with one argument slot; since this query runs only once, it is released in the
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfUnitOfMeasure = _cursor.getColumnIndexOrThrow("unitOfMeasure");
      final int _cursorIndexOfAvailableUnits = _cursor.getColumnIndexOrThrow("availableUnits");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfNumberInCart = _cursor.getColumnIndexOrThrow("numberInCart");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final Product _result;
      // id is the primary key, so at most one row matches; when none does, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Product();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _result.setUnitOfMeasure(_tmpUnitOfMeasure);
        final long _tmpAvailableUnits;
        _tmpAvailableUnits = _cursor.getLong(_cursorIndexOfAvailableUnits);
        _result.setAvailableUnits(_tmpAvailableUnits);
        final long _tmpPrice;
        _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final long _tmpNumberInCart;
        _tmpNumberInCart = _cursor.getLong(_cursorIndexOfNumberInCart);
        _result.setNumberInCart(_tmpNumberInCart);
        final String[] _tmpImages;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = MyTypeConverters.arrayTypeConverter(_tmp);
        _result.setImages(_tmpImages);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return and the throw path, closing the cursor before the statement goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
