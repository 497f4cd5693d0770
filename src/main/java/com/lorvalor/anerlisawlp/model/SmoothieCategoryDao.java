/*
 * A Room DAO interface that declares no methods, so it offers no queries.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;

@Dao
public interface SmoothieCategoryDao {
}
