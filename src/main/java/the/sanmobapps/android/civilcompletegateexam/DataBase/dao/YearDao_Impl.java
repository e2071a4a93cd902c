/*
 * Carries out YearDao against yearTable through one INSERT OR IGNORE adapter and one shared
 * DELETE, both built once by the constructor for the given database. getSubject binds the year
 * once and returns LiveData. Room's invalidation tracker reloads that LiveData whenever yearTable
 * changes, so insertAll and deleteAll reach its observers. Each write runs in a transaction that
 * commits only when its statement returns without throwing.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.YearEntity;

/**
 * Room access to yearTable, in the form Room generates for YearDao. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YearDao_Impl implements YearDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YearEntity> __insertionAdapterOfYearEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public YearDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYearEntity = new EntityInsertionAdapter<YearEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips an entity whose key or unique column already exists, so inserting the
        // same year and subject twice keeps the first row and raises no error.
        return "INSERT OR IGNORE INTO `yearTable` (`year`,`subject`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YearEntity value) {
        // Null fields are bound as SQL NULL; positions 1 and 2 follow the column order of the
        // INSERT.
        if (value.year == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.year);
        }
        if (value.subject == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.subject);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM yearTable";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<YearEntity>> getSubject(final String year) {
    // One placeholder inside IN acts as equality: "2015" returns only rows whose year is "2015". A
    // null argument binds NULL, which matches no row, giving an empty list.
    final String _sql = "SELECT * FROM yearTable WHERE year IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    // The query is not wrapped in a transaction and is run again after every change to yearTable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"yearTable"}, false, new Callable<List<YearEntity>>() {
      @Override
      public List<YearEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          // Sized from the row count; zero rows yield an empty list, never null.
          final List<YearEntity> _result = new ArrayList<YearEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YearEntity _item;
            _item = new YearEntity();
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _item.year = null;
            } else {
              _item.year = _cursor.getString(_cursorIndexOfYear);
            }
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _item.subject = null;
            } else {
              _item.subject = _cursor.getString(_cursorIndexOfSubject);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused for each reload and returned to Room's pool only when this
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final YearEntity... years) {
    __db.assertNotSuspendingTransaction();
    // A throw during any insert skips setTransactionSuccessful, so endTransaction rolls back the
    // whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfYearEntity.insert(years);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Paired with the release in the finally so the shared statement is handed back even if the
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

  // Empty because both columns are Strings and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
