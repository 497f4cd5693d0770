/*
 * Declares Room access for the shopping_list table of Ingradient rows: replace-on-conflict insert,
 * update, deletion of one item or of the whole table, a list ordered highest id first, and a
 * lookup by id.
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
public interface IngradientDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Ingradient ingradient);

    @Delete
    void delete(Ingradient ingradient);

    /**
     * Clears every row in shopping_list, unlike delete, which removes only the row matched by the
     * object's key.
     */
    @Query("DELETE FROM shopping_list")
    void deleteAll();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Ingradient ingradient);

    @Query("SELECT * FROM shopping_list order by id desc")
    Single<List<Ingradient>> findAll();

    /**
     * The Single fails instead of emitting a value when no row has this id.
     */
    @Query("SELECT * FROM shopping_list WHERE id=:id")
    Single<Ingradient> findById(long id);

}
