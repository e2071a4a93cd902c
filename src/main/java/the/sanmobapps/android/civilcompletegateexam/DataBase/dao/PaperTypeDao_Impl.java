/*
 * Maps PaperTypeEntity rows of paperTypeTable to and from Room, writing and reading only the
 * paperType column. The constructor builds one insert adapter, one delete adapter and a shared
 * DELETE-all statement on the same database, and each write method reuses them. getAll wraps a
 * pooled query in LiveData that reruns whenever the invalidation tracker reports that
 * paperTypeTable changed, so writes made here reach its observers.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PaperTypeEntity;

/**
 * Room access to paperTypeTable, in the form Room generates for PaperTypeDao. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaperTypeDao_Impl implements PaperTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaperTypeEntity> __insertionAdapterOfPaperTypeEntity;

  private final EntityDeletionOrUpdateAdapter<PaperTypeEntity> __deletionAdapterOfPaperTypeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaperTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaperTypeEntity = new EntityInsertionAdapter<PaperTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a uniqueness constraint is skipped silently and the
        // rest of the batch still goes in.
        return "INSERT OR IGNORE INTO `paperTypeTable` (`paperType`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperTypeEntity value) {
        // bindString does not accept null, so a null paperType is bound as SQL NULL instead.
        if (value.getPaperType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaperType());
        }
      }
    };
    this.__deletionAdapterOfPaperTypeEntity = new EntityDeletionOrUpdateAdapter<PaperTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by paperType alone. With a null paperType the clause becomes = NULL,
        // which matches no row, so nothing is deleted.
        return "DELETE FROM `paperTypeTable` WHERE `paperType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperTypeEntity value) {
        if (value.getPaperType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaperType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paperTypeTable";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<PaperTypeEntity>> getAll() {
    final String _sql = "SELECT * FROM paperTypeTable";
    // The statement is taken from Room's shared pool with zero arguments. It goes back to the pool
    // only in finalize below, because the LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which changes rerun call(). false means the
    // read is not wrapped in a transaction. Each rerun builds a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"paperTypeTable"}, false, new Callable<List<PaperTypeEntity>>() {
      @Override
      public List<PaperTypeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperType");
          final List<PaperTypeEntity> _result = new ArrayList<PaperTypeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaperTypeEntity _item;
            _item = new PaperTypeEntity();
            if (_cursor.isNull(_cursorIndexOfPaperType)) {
              _item.setPaperType(null);
            } else {
              _item.setPaperType(_cursor.getString(_cursorIndexOfPaperType));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs when the callable is garbage-collected, the point after which no rerun can use
      // the pooled statement, so the statement is released here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final PaperTypeEntity... paperTypeTables) {
    // Fails fast if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaperTypeEntity.insert(paperTypeTables);
      // This is reached only if every row was inserted. If insert throws, endTransaction rolls the
      // whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaperTypeEntity paperTypeTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity, and the affected-row count it returns is
      // discarded.
      __deletionAdapterOfPaperTypeEntity.handle(paperTypeTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled DELETE is reused. The release in finally returns it even when the delete
    // throws.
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

  // Empty because every column is bound and read as a plain string, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
