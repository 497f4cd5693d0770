package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(User... users);

    @Delete
    void deleteUser(User user);

    @Update
    void update(User user);

    /**
     * Each login adds a row, so the newest row for the web id holds the current tokens.
     */
    @Query("SELECT * FROM users WHERE webId=:webId ORDER BY id DESC LIMIT 1")
    Single<User> findByWebId(long webId);
}
