/*
 * Declares the Room access to the mytip table: an insert that overwrites a row with a matching id,
 * an update by id, a blocking lookup by id, and a deferred load of all rows as a Single.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MyTipDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MyTip myTip);

    @Update
    void update(MyTip myTip);

    /**
     * Blocks the calling thread; null when no row has this id.
     */
    @Query("SELECT * FROM mytip WHERE id=:id")
    MyTip findOneById(long id);

    @Query("SELECT * FROM mytip")
    Single<List<MyTip>> findAll();
}
