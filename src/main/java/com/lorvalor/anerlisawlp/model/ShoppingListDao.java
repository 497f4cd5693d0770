/*
 * Declares Room access for the shopping table: a blocking lookup by id, an RxJava Single for the
 * full list, a delete that empties the table, and insert, delete and update of single ShoppingList
 * rows.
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
public interface ShoppingListDao {

    @Query("SELECT * FROM shopping WHERE id=:id")
    ShoppingList findOne(long id);

    @Query("select * from shopping")
    Single<List<ShoppingList>> findAll();

    @Query("delete from shopping")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ShoppingList shopping);

    @Delete
    void delete(ShoppingList shopping);

    @Update
    void update(ShoppingList shopping);
}
