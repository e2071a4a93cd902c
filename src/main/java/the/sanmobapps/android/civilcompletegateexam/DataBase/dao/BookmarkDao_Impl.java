/*
 * Implements BookmarkDao on top of a RoomDatabase. The constructor builds the insert adapter and
 * the delete statement once, and every call reuses them. All four reads map cursor rows to
 * BookmarkEntity the same way, looking up column indexes by name. getAll wraps that mapping in
 * LiveData tied to the database's invalidation tracker, while the other reads run it once and
 * release the statement.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;

/**
 * Room access to bookmarkTable, in the form Room generates for BookmarkDao. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement and binds one entity per row.
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions 1 to 3 used in bind below.
        return "INSERT OR IGNORE INTO `bookmarkTable` (`questionPaper`,`year`,`number`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        // Null strings must be bound with bindNull, since bindString does not accept null.
        if (value.questionPaper == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.questionPaper);
        }
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.year);
        }
        // number is a primitive int, so it is always bound as a value.
        stmt.bindLong(3, value.number);
      }
    };
    // One statement object is shared across calls. acquire and release in deleteAll hand it out
    // and return it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmarkTable";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<BookmarkEntity>> getAll() {
    final String _sql = "SELECT * FROM bookmarkTable";
    // The statement is acquired once and kept for the LiveData's lifetime, because the query
    // re-runs on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs whenever bookmarkTable is invalidated by a write through this database.
    // false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarkTable"}, false, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookup happens once per query. getColumnIndexOrThrow throws if a column is
          // missing from the result.
          final int _cursorIndexOfQuestionPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questionPaper");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          // Sized to the row count. An empty table gives an empty list, never null.
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookmarkEntity _item;
            _item = new BookmarkEntity();
            if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
              _item.questionPaper = null;
            } else {
              _item.questionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
            }
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _item.year = null;
            } else {
              _item.year = _cursor.getString(_cursorIndexOfYear);
            }
            // number is NOT NULL in the schema, so it is read without a null check.
            _item.number = _cursor.getInt(_cursorIndexOfNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable is garbage-collected, since it
        // may be needed for any later re-query.
        _statement.release();
      }
    });
  }

  @Override
  public List<BookmarkEntity> getAllBookmarks() {
    final String _sql = "SELECT * FROM bookmarkTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questionPaper");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkEntity _item;
        _item = new BookmarkEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
          _item.questionPaper = null;
        } else {
          _item.questionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.year = null;
        } else {
          _item.year = _cursor.getString(_cursorIndexOfYear);
        }
        _item.number = _cursor.getInt(_cursorIndexOfNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, returning it to Room's pool.
      _statement.release();
    }
  }

  @Override
  public List<BookmarkEntity> getBookmarkedQuestion(final String questionPaper) {
    final String _sql = "SELECT * FROM bookmarkTable WHERE questionPaper IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and questionPaper IN (NULL) matches nothing, so the
    // result is an empty list.
    if (questionPaper == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionPaper);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questionPaper");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkEntity _item;
        _item = new BookmarkEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
          _item.questionPaper = null;
        } else {
          _item.questionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.year = null;
        } else {
          _item.year = _cursor.getString(_cursorIndexOfYear);
        }
        _item.number = _cursor.getInt(_cursorIndexOfNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkEntity> getBookmarkedYear(final String year) {
    final String _sql = "SELECT * FROM bookmarkTable WHERE year IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null handling as getBookmarkedQuestion: a null year returns an empty list.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questionPaper");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkEntity _item;
        _item = new BookmarkEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
          _item.questionPaper = null;
        } else {
          _item.questionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.year = null;
        } else {
          _item.year = _cursor.getString(_cursorIndexOfYear);
        }
        _item.number = _cursor.getInt(_cursorIndexOfNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final BookmarkEntity... bookmarks) {
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction. A row whose questionPaper already exists is skipped
    // instead of failing the batch, and an empty array commits with no rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntity.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally, even if the
    // delete throws.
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

  public static List<Class<?>> getRequiredConverters() {
    // Bookmark columns are plain strings and ints, so no type converters are required.
    return Collections.emptyList();
  }
}
