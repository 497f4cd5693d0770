/*
 * Declares Room access for the fruits table: inserts that replace clashing rows, delete and update
 * by id, a lookup by id, a list ordered highest id first, and pruning of rows stamped before a
 * date. FruitDao_Impl below implements each method.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

@Dao
public interface FruitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Fruit fruit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Fruit> fruitList);

    @Delete
    void delete(Fruit fruit);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Fruit fruit);

    /**
     * The Single fails rather than emitting a value when no fruit has this id.
     */
    @Query("SELECT * FROM fruits WHERE id=:id")
    Single<Fruit> findById(long id);

    @Query("SELECT * FROM fruits order by id desc")
    Single<List<Fruit>> findAll();

    @Query("DELETE FROM fruits where updated<:date")
    void deleteOlderThan(Date date);

}
