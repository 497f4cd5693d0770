/*
 * Implements the empty SmoothieCategoryDao and only keeps the database it was given.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class SmoothieCategoryDao_Impl implements SmoothieCategoryDao {
  private final RoomDatabase __db;

  public SmoothieCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
