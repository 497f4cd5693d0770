/*
 * Implements NoteDao on a RoomDatabase through an insertion adapter and a deletion adapter, both
 * built once in the constructor and reused. Each write runs in its own transaction, which
 * endTransaction rolls back if the adapter throws before setTransactionSuccessful. The two reads
 * only build a Single; the SQL runs when it is subscribed to, on the subscriber's thread, and each
 * row becomes a new Note filled column by column. findOne reports an absent note as an error
 * rather than a value, while findAll returns an empty list for an empty table.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of NoteDao. insert is OR REPLACE, so saving a note again under its id overwrites it.
 */
@SuppressWarnings("unchecked")
public class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Statement positions 1 to 5 follow this column list: id, title, recipeName, recipeImage,
        // text.
        return "INSERT OR REPLACE INTO `notes`(`id`,`title`,`recipeName`,`recipeImage`,`text`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // Each String column, the id included, is sent to bindNull when its getter returns null,
        // so it is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getRecipeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecipeName());
        }
        if (value.getRecipeImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecipeImage());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so deletion matches by id alone; the other fields of the passed
        // Note may differ from the stored row.
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(Note note) {
    __db.beginTransaction();
    try {
      // Runs the OR REPLACE statement once for this note inside the transaction.
      __insertionAdapterOfNote.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Note note) {
    __db.beginTransaction();
    try {
      // A note whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Note> findOne(String id) {
    final String _sql = "SELECT * FROM notes WHERE id=?";
    // One argument slot; the statement is filled now but released only in the Callable's finalize,
    // because each subscription runs the same query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL matches no row in SQL, so that Single fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<Note>() {
      @Override
      public Note call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfRecipeName = _cursor.getColumnIndexOrThrow("recipeName");
          final int _cursorIndexOfRecipeImage = _cursor.getColumnIndexOrThrow("recipeImage");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final Note _result;
          // At most one row can match the key, so only the first is read.
          if(_cursor.moveToFirst()) {
            _result = new Note();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpRecipeName;
            _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
            _result.setRecipeName(_tmpRecipeName);
            final String _tmpRecipeImage;
            _tmpRecipeImage = _cursor.getString(_cursorIndexOfRecipeImage);
            _result.setRecipeImage(_tmpRecipeImage);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _result.setText(_tmpText);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing note becomes onError with this exception,
          // whose message carries the query text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed on both the return and the throw path; the statement stays held for later
          // subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Note>> findAll() {
    final String _sql = "SELECT * FROM notes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfRecipeName = _cursor.getColumnIndexOrThrow("recipeName");
          final int _cursorIndexOfRecipeImage = _cursor.getColumnIndexOrThrow("recipeImage");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          // Capacity is taken from the row count; with no rows the loop is skipped and an empty
          // list is emitted.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpRecipeName;
            _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
            _item.setRecipeName(_tmpRecipeName);
            final String _tmpRecipeImage;
            _tmpRecipeImage = _cursor.getString(_cursorIndexOfRecipeImage);
            _item.setRecipeImage(_tmpRecipeImage);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
