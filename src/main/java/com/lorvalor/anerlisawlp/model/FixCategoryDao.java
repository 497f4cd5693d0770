/*
 * Declares Room access for the fix_categories table, keyed by mainId. FixCategoryDao_Impl below
 * carries out each method with prepared SQLite statements and MyTypeConverters.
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
public interface FixCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FixCategory fixCategory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FixCategory> fixCategoryList);

    @Delete
    void delete(FixCategory fixCategory);

    /**
     * The row is matched by mainId, and REPLACE lets a clash with another row overwrite that row
     * instead of failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(FixCategory fixCategory);

    /**
     * The Single fails rather than emitting a value when no row has this mainId.
     */
    @Query("SELECT * FROM fix_categories WHERE mainId=:mainId")
    Single<FixCategory> find(long mainId);

    @Query("SELECT * FROM fix_categories")
    Single<List<FixCategory>> findAll();



    /**
     * Removes every category whose updated stamp is strictly earlier than date.
     */
    @Query("DELETE FROM fix_categories where updated<:date")
    void deleteOld(Date date);

}
