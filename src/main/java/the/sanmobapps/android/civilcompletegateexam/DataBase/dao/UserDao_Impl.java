/*
 * Carries out UserDao against userTable through one INSERT OR REPLACE adapter and two shared
 * DELETE statements, all compiled by the constructor for the given database and reused by every
 * call. getAll returns LiveData that Room's invalidation tracker reloads whenever userTable
 * changes. Writes from insertAll, deleteAll or deleteAllEntries therefore reach its observers.
 * Each write first checks that it is not inside a suspending transaction, then commits only when
 * its statement returns without throwing.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;

/**
 * Room access to userTable, in the form Room generates for UserDao. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // deleteAllEntries and deleteAll each hold their own statement, though the SQL is identical, so
  // each method acquires and releases only its own.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row whose key or unique column clashes with the new one and
        // writes the new row in full. A clashing user therefore overwrites all five columns
        // together, nulls included.
        return "INSERT OR REPLACE INTO `userTable` (`uid`,`name`,`email`,`profile_photo_uri`,`mobile_number`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Bind positions 1 to 5 follow the column list of the INSERT; changing the order on one
        // side only stores values under the wrong columns.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.profile_photo_uri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.profile_photo_uri);
        }
        if (value.mobile_number == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mobile_number);
        }
      }
    };
    this.__preparedStmtOfDeleteAllEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userTable";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<UserEntity>> getAll() {
    final String _sql = "SELECT * FROM userTable";
    // No placeholders, so the pooled statement is taken with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reloads after every change to userTable; an empty table gives an empty list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userTable"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if its column is missing, so a table lacking one of these five
          // columns fails on the first load rather than filling the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfProfilePhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_uri");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            _item = new UserEntity();
            // A NULL cell leaves the field null, and getString is never called on it.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _item.uid = null;
            } else {
              _item.uid = _cursor.getString(_cursorIndexOfUid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _item.email = null;
            } else {
              _item.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfProfilePhotoUri)) {
              _item.profile_photo_uri = null;
            } else {
              _item.profile_photo_uri = _cursor.getString(_cursorIndexOfProfilePhotoUri);
            }
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _item.mobile_number = null;
            } else {
              _item.mobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool only when this Callable is collected, so it stays
      // valid for every reload while the LiveData lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final UserEntity... users) {
    __db.assertNotSuspendingTransaction();
    // If any insert of the batch throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back every row already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEntries() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released after endTransaction in the finally, so the
    // statement returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntries.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntries.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Runs the same DELETE as deleteAllEntries through its own statement; afterwards the table is
    // empty and observers of getAll receive an empty list.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because all five columns are Strings and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
