/*
 * Stores and reads exam results in resultTable through Room. Each write runs in its own
 * transaction: inserts go through an insertion adapter, single deletes through a deletion adapter
 * keyed on session, and clearing the table through a reusable shared statement. Reads map each row
 * of a SELECT * into a ResultEntity whose six columns are all nullable strings. Three of the
 * queries return LiveData that re-runs the query whenever resultTable changes, while the exam-type
 * lookup runs once on the caller's thread. The adapters and shared statement are built once in the
 * constructor, while query statements are acquired per call and released when no longer needed.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDao_Impl implements ResultDao {
  // Database handle shared by every adapter and query; transactions and table-change tracking all
  // go through it.
  private final RoomDatabase __db;

  // Built once and reused for every insertAll call.
  private final EntityInsertionAdapter<ResultEntity> __insertionAdapterOfResultEntity;

  // Matches rows by session alone, so deleting one entity removes every row that has the same
  // session value.
  private final EntityDeletionOrUpdateAdapter<ResultEntity> __deletionAdapterOfResultEntity;

  // Reused across deleteAll calls, which must acquire it and release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultEntity = new EntityInsertionAdapter<ResultEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below, so a new column must be
        // added to both. With OR IGNORE, a row that breaks a table constraint is skipped without
        // error instead of failing the batch.
        return "INSERT OR IGNORE INTO `resultTable` (`numberOfCorrectAnswers`,`numberOfWrongAswers`,`numberOfNotAnswered`,`totalQuestions`,`session`,`examType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultEntity value) {
        // A null field takes the bindNull branch, so the column stores SQL NULL rather than a
        // string; the same pattern repeats for all six fields.
        if (value.numberOfCorrectAnswers == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.numberOfCorrectAnswers);
        }
        if (value.numberOfWrongAswers == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.numberOfWrongAswers);
        }
        if (value.numberOfNotAnswered == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.numberOfNotAnswered);
        }
        if (value.totalQuestions == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.totalQuestions);
        }
        if (value.session == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.session);
        }
        if (value.examType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.examType);
        }
      }
    };
    this.__deletionAdapterOfResultEntity = new EntityDeletionOrUpdateAdapter<ResultEntity>(__db) {
      @Override
      public String createQuery() {
        // Session is the only placeholder, so bind fills index 1 alone.
        return "DELETE FROM `resultTable` WHERE `session` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultEntity value) {
        // A null session binds NULL, and `session = NULL` is never true in SQL, so such an entity
        // deletes no rows.
        if (value.session == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.session);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of resultTable is removed.
        final String _query = "DELETE FROM resultTable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(ResultEntity... result) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only after every entity is handled. If insert throws,
    // endTransaction rolls back the whole batch, so no rows from it are kept. An empty argument
    // list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResultEntity.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ResultEntity result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's session and runs the delete inside the open transaction.
      __deletionAdapterOfResultEntity.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; clearing an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ResultEntity>> getAll() {
    final String _sql = "SELECT * FROM resultTable";
    // The query has no placeholders, so it takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs each time Room reports resultTable as changed, so observers get a fresh
    // list after each insert or delete. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"resultTable"}, false, new Callable<List<ResultEntity>>() {
      @Override
      public List<ResultEntity> call() throws Exception {
        // The same bound statement is reused on every re-run, which is why it stays unreleased
        // until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfNumberOfCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCorrectAnswers");
          final int _cursorIndexOfNumberOfWrongAswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWrongAswers");
          final int _cursorIndexOfNumberOfNotAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfNotAnswered");
          final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "examType");
          // The cursor's count is only a capacity hint; an empty table yields an empty list, not
          // null.
          final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResultEntity _item;
            _item = new ResultEntity();
            if (_cursor.isNull(_cursorIndexOfNumberOfCorrectAnswers)) {
              _item.numberOfCorrectAnswers = null;
            } else {
              _item.numberOfCorrectAnswers = _cursor.getString(_cursorIndexOfNumberOfCorrectAnswers);
            }
            if (_cursor.isNull(_cursorIndexOfNumberOfWrongAswers)) {
              _item.numberOfWrongAswers = null;
            } else {
              _item.numberOfWrongAswers = _cursor.getString(_cursorIndexOfNumberOfWrongAswers);
            }
            if (_cursor.isNull(_cursorIndexOfNumberOfNotAnswered)) {
              _item.numberOfNotAnswered = null;
            } else {
              _item.numberOfNotAnswered = _cursor.getString(_cursorIndexOfNumberOfNotAnswered);
            }
            if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
              _item.totalQuestions = null;
            } else {
              _item.totalQuestions = _cursor.getString(_cursorIndexOfTotalQuestions);
            }
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _item.session = null;
            } else {
              _item.session = _cursor.getString(_cursorIndexOfSession);
            }
            if (_cursor.isNull(_cursorIndexOfExamType)) {
              _item.examType = null;
            } else {
              _item.examType = _cursor.getString(_cursorIndexOfExamType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement for reuse only when the callable itself is discarded, because the
        // LiveData may run the query any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ResultEntity>> getResultBySession(String sessions) {
    // With one bound value, IN (?) acts as equality. A null argument binds NULL, which matches no
    // rows.
    final String _sql = "SELECT * FROM resultTable WHERE  session IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessions == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessions);
    }
    // The result refreshes on any change to resultTable, even when the changed rows have a
    // different session.
    return __db.getInvalidationTracker().createLiveData(new String[]{"resultTable"}, false, new Callable<List<ResultEntity>>() {
      @Override
      public List<ResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumberOfCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCorrectAnswers");
          final int _cursorIndexOfNumberOfWrongAswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWrongAswers");
          final int _cursorIndexOfNumberOfNotAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfNotAnswered");
          final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "examType");
          final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResultEntity _item;
            _item = new ResultEntity();
            if (_cursor.isNull(_cursorIndexOfNumberOfCorrectAnswers)) {
              _item.numberOfCorrectAnswers = null;
            } else {
              _item.numberOfCorrectAnswers = _cursor.getString(_cursorIndexOfNumberOfCorrectAnswers);
            }
            if (_cursor.isNull(_cursorIndexOfNumberOfWrongAswers)) {
              _item.numberOfWrongAswers = null;
            } else {
              _item.numberOfWrongAswers = _cursor.getString(_cursorIndexOfNumberOfWrongAswers);
            }
            if (_cursor.isNull(_cursorIndexOfNumberOfNotAnswered)) {
              _item.numberOfNotAnswered = null;
            } else {
              _item.numberOfNotAnswered = _cursor.getString(_cursorIndexOfNumberOfNotAnswered);
            }
            if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
              _item.totalQuestions = null;
            } else {
              _item.totalQuestions = _cursor.getString(_cursorIndexOfTotalQuestions);
            }
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _item.session = null;
            } else {
              _item.session = _cursor.getString(_cursorIndexOfSession);
            }
            if (_cursor.isNull(_cursorIndexOfExamType)) {
              _item.examType = null;
            } else {
              _item.examType = _cursor.getString(_cursorIndexOfExamType);
            }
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

  @Override
  public List<ResultEntity> getResultByExamType(String examType) {
    // Unlike the other reads, this returns a plain list, so the query runs at once on the calling
    // thread.
    final String _sql = "SELECT * FROM resultTable WHERE  examType IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (examType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examType);
    }
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumberOfCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCorrectAnswers");
      final int _cursorIndexOfNumberOfWrongAswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWrongAswers");
      final int _cursorIndexOfNumberOfNotAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfNotAnswered");
      final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
      final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "examType");
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultEntity _item;
        _item = new ResultEntity();
        if (_cursor.isNull(_cursorIndexOfNumberOfCorrectAnswers)) {
          _item.numberOfCorrectAnswers = null;
        } else {
          _item.numberOfCorrectAnswers = _cursor.getString(_cursorIndexOfNumberOfCorrectAnswers);
        }
        if (_cursor.isNull(_cursorIndexOfNumberOfWrongAswers)) {
          _item.numberOfWrongAswers = null;
        } else {
          _item.numberOfWrongAswers = _cursor.getString(_cursorIndexOfNumberOfWrongAswers);
        }
        if (_cursor.isNull(_cursorIndexOfNumberOfNotAnswered)) {
          _item.numberOfNotAnswered = null;
        } else {
          _item.numberOfNotAnswered = _cursor.getString(_cursorIndexOfNumberOfNotAnswered);
        }
        if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
          _item.totalQuestions = null;
        } else {
          _item.totalQuestions = _cursor.getString(_cursorIndexOfTotalQuestions);
        }
        if (_cursor.isNull(_cursorIndexOfSession)) {
          _item.session = null;
        } else {
          _item.session = _cursor.getString(_cursorIndexOfSession);
        }
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _item.examType = null;
        } else {
          _item.examType = _cursor.getString(_cursorIndexOfExamType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single run, because no LiveData holds the statement for later
      // re-runs.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ResultEntity>> getResultByExamTypeAndSession(String examType,
      String sessions) {
    // Both filters must hold: examType goes in placeholder 1 and sessions in placeholder 2. A null
    // in either binds NULL, so the result is empty.
    final String _sql = "SELECT * FROM resultTable WHERE  examType IN (?) and session IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (examType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examType);
    }
    // Moves to the second placeholder; the order must match the ? order in the SQL.
    _argIndex = 2;
    if (sessions == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessions);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"resultTable"}, false, new Callable<List<ResultEntity>>() {
      @Override
      public List<ResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumberOfCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCorrectAnswers");
          final int _cursorIndexOfNumberOfWrongAswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWrongAswers");
          final int _cursorIndexOfNumberOfNotAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfNotAnswered");
          final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "examType");
          final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResultEntity _item;
            _item = new ResultEntity();
            if (_cursor.isNull(_cursorIndexOfNumberOfCorrectAnswers)) {
              _item.numberOfCorrectAnswers = null;
            } else {
              _item.numberOfCorrectAnswers = _cursor.getString(_cursorIndexOfNumberOfCorrectAnswers);
            }
            if (_cursor.isNull(_cursorIndexOfNumberOfWrongAswers)) {
              _item.numberOfWrongAswers = null;
            } else {
              _item.numberOfWrongAswers = _cursor.getString(_cursorIndexOfNumberOfWrongAswers);
            }
            if (_cursor.isNull(_cursorIndexOfNumberOfNotAnswered)) {
              _item.numberOfNotAnswered = null;
            } else {
              _item.numberOfNotAnswered = _cursor.getString(_cursorIndexOfNumberOfNotAnswered);
            }
            if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
              _item.totalQuestions = null;
            } else {
              _item.totalQuestions = _cursor.getString(_cursorIndexOfTotalQuestions);
            }
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _item.session = null;
            } else {
              _item.session = _cursor.getString(_cursorIndexOfSession);
            }
            if (_cursor.isNull(_cursorIndexOfExamType)) {
              _item.examType = null;
            } else {
              _item.examType = _cursor.getString(_cursorIndexOfExamType);
            }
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

  // The entity's columns are all plain strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
