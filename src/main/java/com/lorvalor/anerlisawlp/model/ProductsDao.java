/*
 * Declares Room access to the cart table of Product rows: a batch insert that overwrites rows with
 * matching ids, delete and update matched by id, a deferred load of every row as a Single, and a
 * blocking single-row lookup.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ProductsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllProducts(Product... products);

    @Delete
    void delete(Product product);

    @Update
    void update(Product product);

    @Query("SELECT * FROM cart")
    Single<List<Product>> findAll();

    /**
     * Blocks the calling thread; null when the product is not in the cart.
     */
    @Query("SELECT * FROM cart WHERE id=:id")
    Product findByOne(long id);
}
