package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface NoteDao {
    /**
     * REPLACE: an edited note is saved by inserting it again under the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Note note);

    @Delete
    void delete(Note note);

    @Query("SELECT * FROM notes WHERE id=:id")
    Single<Note> findOne(String id);

    @Query("SELECT * FROM notes")
    Single<List<Note>> findAll();
}
