/*
 * Room implementation of UserDao over the users table. The constructor builds three adapters, one
 * each for insert, delete and update, and every write method runs its adapter inside its own
 * transaction, so a failed write leaves the table unchanged. findByWebId defers its query into a
 * Single and reports a missing user as an error, because a Single cannot emit null. The subscribed
 * flag is the only field that needs a converter; the other fields bind directly as long or string,
 * with null strings bound as SQL NULL.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.lorvalor.anerlisawlp.services.MyTypeConverters;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Room implementation of UserDao. id is AUTOINCREMENT, so an id of 0 is bound as NULL and SQLite
 * picks the next one.
 */
@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  /**
   * Every adapter and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Shared by every insertAll call; an array of users is bound and executed one row at a time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order must follow the column list in the INSERT text, and placeholders are numbered
    // from 1.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a User whose nonzero id already exists deletes that row
        // and writes the new one. For example, inserting id 7 again overwrites row 7, while id 0
        // adds a new row.
        return "INSERT OR REPLACE INTO `users`(`id`,`webId`,`expiresIn`,`name`,`email`,`phone`,`password`,`avatarUrl`,`deviceToken`,`type`,`accessToken`,`refreshToken`,`subscribed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A value of 0 passes through nullif as NULL; any other id is used as given.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWebId());
        stmt.bindLong(3, value.getExpiresIn());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarUrl());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceToken());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRefreshToken());
        }
        // The boolean is turned into an integer by the converter before binding.
        stmt.bindLong(13, MyTypeConverters.booleanTypeConverter(value.isSubscribed()));
      }
    };
    // Deletes by id alone, so the other fields of the passed user do not matter.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches the object's id.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement if the new values clash with a constraint. If no row has
        // this id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `users` SET `id` = ?,`webId` = ?,`expiresIn` = ?,`name` = ?,`email` = ?,`phone` = ?,`password` = ?,`avatarUrl` = ?,`deviceToken` = ?,`type` = ?,`accessToken` = ?,`refreshToken` = ?,`subscribed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWebId());
        stmt.bindLong(3, value.getExpiresIn());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarUrl());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceToken());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRefreshToken());
        }
        stmt.bindLong(13, MyTypeConverters.booleanTypeConverter(value.isSubscribed()));
        // Both column 1 and the WHERE clause use getId, so for id 7 the statement sets id to 7
        // where id is 7; the row keeps its id.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public void insertAll(User... users) {
    __db.beginTransaction();
    try {
      // All users passed are inserted in one transaction, so if one fails, none of them are kept.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(User user) {
    __db.beginTransaction();
    try {
      // If the delete throws, the transaction is not marked successful and is rolled back.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(User user) {
    __db.beginTransaction();
    try {
      // The update commits only after handle returns normally.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that runs the query on subscription. For example, with rows id 3 and id 7
   * both holding webId 42, findByWebId(42) emits the row with id 7.
   */
  @Override
  public Single<User> findByWebId(long webId) {
    final String _sql = "SELECT * FROM users WHERE webId=? ORDER BY id DESC LIMIT 1";
    // Acquired and bound once; every subscription of the Single reuses this bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, webId);
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Runs on whatever scheduler subscribes to the Single, not on the thread that called
        // findByWebId.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the order of columns in the table does not affect
          // reading.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfWebId = _cursor.getColumnIndexOrThrow("webId");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expiresIn");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
          final int _cursorIndexOfDeviceToken = _cursor.getColumnIndexOrThrow("deviceToken");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
          final int _cursorIndexOfSubscribed = _cursor.getColumnIndexOrThrow("subscribed");
          final User _result;
          // LIMIT 1 means there is at most one row, and only that first row is read.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpWebId;
            _tmpWebId = _cursor.getLong(_cursorIndexOfWebId);
            _result.setWebId(_tmpWebId);
            final long _tmpExpiresIn;
            _tmpExpiresIn = _cursor.getLong(_cursorIndexOfExpiresIn);
            _result.setExpiresIn(_tmpExpiresIn);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _result.setPassword(_tmpPassword);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _result.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpDeviceToken;
            _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            _result.setDeviceToken(_tmpDeviceToken);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefreshToken(_tmpRefreshToken);
            final boolean _tmpSubscribed;
            final int _tmp;
            // The subscribed column is read as an int and turned back into a boolean by the
            // converter.
            _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
            _tmpSubscribed = MyTypeConverters.booleanTypeConverter(_tmp);
            _result.setSubscribed(_tmpSubscribed);
          } else {
            _result = null;
          }
          // With no matching row, the Single fails with EmptyResultSetException naming the SQL,
          // instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when this callable is garbage-collected, so
      // repeated subscriptions can still use it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
