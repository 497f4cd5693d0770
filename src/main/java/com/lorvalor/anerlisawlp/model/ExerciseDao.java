/*
 * Declares the two exercises table calls: a bulk insert that replaces rows sharing an id, and a
 * read of every row wrapped in a Single.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ExerciseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserAll(List<Exercise> exercises);

    @Query("SELECT * FROM exercises")
    Single<List<Exercise>> findAll();
}
