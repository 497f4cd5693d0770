/*
 * Implements the empty TipDao and only keeps the database it was given.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class TipDao_Impl implements TipDao {
  private final RoomDatabase __db;

  public TipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
