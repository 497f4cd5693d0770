/*
 * Room DAO for the about table: writes replace rows on conflict, and lookups come either as a lazy
 * Single or, in findOneById, as a direct blocking call that returns null when no row matches.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface AboutDao {
    @Insert(onConflict = REPLACE)
    void insert(About about);
    @Delete
    void delete(About about);
    @Update(onConflict = REPLACE)
    void update(About about);

    @Query("SELECT * FROM about WHERE id=:id")
    Single<About> findOne(long id);

    @Query("SELECT * FROM about WHERE id=:id")
    About findOneById(long id);

    @Query("SELECT DISTINCT * FROM about")
    Single<About> findDistinct();
}
