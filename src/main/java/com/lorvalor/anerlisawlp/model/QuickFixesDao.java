/*
 * Room access to the quick_fixes table. Writes replace any row with the same id, reads return
 * RxJava Singles, and deleteAllOld prunes rows by their updated stamp.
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
public interface QuickFixesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuickFix quickFix);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QuickFix> quickFixes);

    @Delete
    void delete(QuickFix quickFix);

    /**
     * With REPLACE, an update whose new values clash with another row's unique key replaces that
     * row instead of failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(QuickFix quickFix);

    /**
     * Removes every row whose updated value is earlier than date; rows stamped exactly at date are
     * kept.
     */
    @Query("DELETE FROM quick_fixes WHERE updated<:date")
    void deleteAllOld(Date date);

    /**
     * Room reports a missing id as an EmptyResultSetException error on the Single rather than
     * emitting null.
     */
    @Query("SELECT * FROM quick_fixes WHERE id=:id")
    Single<QuickFix> find(long id);

    @Query("SELECT * FROM quick_fixes order by id desc")
    Single<List<QuickFix>> findAll();

    /**
     * Unlike findAll, no ordering is given here, so the row order is up to SQLite.
     */
    @Query("SELECT * FROM quick_fixes where mainId=:id")
    Single<List<QuickFix>> findAllByMainId(long id);
}
