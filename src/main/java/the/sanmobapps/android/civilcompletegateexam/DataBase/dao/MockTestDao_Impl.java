/*
 * Implements MockTestDao on a Room database: it writes and reads MockTestEntity rows in
 * mockTestTable and reads QuestionEntity rows from the questions table. The constructor builds
 * three reusable write helpers that all share the one database handle: an insert adapter that
 * binds all nineteen columns, a delete adapter keyed on questionSession, and a shared statement
 * that empties the table. Every write runs synchronously on the calling thread inside its own
 * transaction, which commits only if no exception escapes. Every read returns LiveData whose query
 * runs again whenever the watched table changes, and each cursor row is copied field by field into
 * a new entity.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;

public final class MockTestDao_Impl implements MockTestDao {
  /**
   * Database handle used by every adapter, statement and query below; all transactions and
   * invalidation tracking go through it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insertAll call; its bind method maps entity fields to
   * placeholders in the column order of its query.
   */
  private final EntityInsertionAdapter<MockTestEntity> __insertionAdapterOfMockTestEntity;

  /**
   * Used only by delete; the row is matched by questionSession alone, not by the whole entity.
   */
  private final EntityDeletionOrUpdateAdapter<MockTestEntity> __deletionAdapterOfMockTestEntity;

  /**
   * Shared so deleteAll can reuse one compiled statement instead of preparing the same SQL on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MockTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMockTestEntity = new EntityInsertionAdapter<MockTestEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that would break a constraint on the table, without an
        // error, so an existing row is never replaced. The column order here fixes placeholders 1
        // to 19 in bind, so adding or moving a column means changing both places together.
        return "INSERT OR IGNORE INTO `mockTestTable` (`dateAndTime`,`session`,`questionResult`,`questionSession`,`questionNumber`,`correctAnswer`,`givenAnswer`,`startTime`,`endTime`,`totalTime`,`questoinPaper`,`questionStatus`,`questionType`,`questionComplexity`,`marks`,`topic_name`,`subject_name`,`paper_type`,`questionPaper`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MockTestEntity value) {
        // Each string column binds SQL NULL when its field is null, so a null never reaches
        // bindString.
        if (value.dateAndTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dateAndTime);
        }
        if (value.session == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.session);
        }
        if (value.questionResult == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.questionResult);
        }
        if (value.questionSession == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.questionSession);
        }
        if (value.questionNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.questionNumber);
        }
        if (value.correctAnswer == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.correctAnswer);
        }
        if (value.givenAnswer == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.givenAnswer);
        }
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
        if (value.totalTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.totalTime);
        }
        if (value.questoinPaper == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.questoinPaper);
        }
        if (value.questionStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.questionStatus);
        }
        // questionType and marks are bound as numbers with no null check, so these two columns
        // always get a value, 0 if the field was never set.
        stmt.bindLong(13, value.questionType);
        if (value.questionComplexity == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.questionComplexity);
        }
        stmt.bindLong(15, value.marks);
        if (value.topic_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.topic_name);
        }
        if (value.subject_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.subject_name);
        }
        if (value.paper_type == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.paper_type);
        }
        // questionPaper is read through its getter, while every other field is read directly.
        if (value.getQuestionPaper() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQuestionPaper());
        }
      }
    };
    this.__deletionAdapterOfMockTestEntity = new EntityDeletionOrUpdateAdapter<MockTestEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on questionSession means one delete call removes every row that shares that
        // value, not only the row the entity came from. If questionSession is null, NULL is bound
        // and "= NULL" is never true in SQL, so no row is removed.
        return "DELETE FROM `mockTestTable` WHERE `questionSession` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MockTestEntity value) {
        if (value.questionSession == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.questionSession);
        }
      }
    };
    // acquire and release on this object hand out the same compiled statement, so callers must
    // always release what they acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of mockTestTable is removed.
        final String _query = "DELETE FROM mockTestTable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final MockTestEntity... mockTestEntity) {
    // Checked before opening a transaction, so a call from inside a suspending transaction fails
    // at once instead of opening a nested one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities from one call are inserted in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // inserted by this call. An empty array inserts nothing and commits an empty transaction.
      __insertionAdapterOfMockTestEntity.insert(mockTestEntity);
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed; it commits only if it was marked
      // successful just above.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MockTestEntity mockTestEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this entity's questionSession and runs the delete once; rows removed by
      // constraint actions on other tables, if any, are part of the same transaction.
      __deletionAdapterOfMockTestEntity.handle(mockTestEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is not used; an already empty table simply deletes
      // nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MockTestEntity>> getAll() {
    final String _sql = "SELECT * FROM mockTestTable";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming mockTestTable makes the invalidation tracker re-run the callable after any committed
    // write to that table, so observers get a fresh full list. The false flag means the query runs
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mockTestTable"}, false, new Callable<List<MockTestEntity>>() {
      @Override
      public List<MockTestEntity> call() throws Exception {
        // The cursor is opened each time the LiveData recomputes, not once when getAll is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so SELECT * column order does not
          // matter; a missing column throws instead of reading the wrong cell.
          final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfQuestionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "questionResult");
          final int _cursorIndexOfQuestionSession = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSession");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "questionNumber");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfGivenAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "givenAnswer");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfQuestoinPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questoinPaper");
          final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
          final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
          final int _cursorIndexOfQuestionComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "questionComplexity");
          final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "marks");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_type");
          final int _cursorIndexOfQuestionPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questionPaper");
          // Sized to the row count in advance; an empty table yields an empty list, never null.
          final List<MockTestEntity> _result = new ArrayList<MockTestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MockTestEntity _item;
            _item = new MockTestEntity();
            if (_cursor.isNull(_cursorIndexOfDateAndTime)) {
              _item.dateAndTime = null;
            } else {
              _item.dateAndTime = _cursor.getString(_cursorIndexOfDateAndTime);
            }
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _item.session = null;
            } else {
              _item.session = _cursor.getString(_cursorIndexOfSession);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionResult)) {
              _item.questionResult = null;
            } else {
              _item.questionResult = _cursor.getString(_cursorIndexOfQuestionResult);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionSession)) {
              _item.questionSession = null;
            } else {
              _item.questionSession = _cursor.getString(_cursorIndexOfQuestionSession);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionNumber)) {
              _item.questionNumber = null;
            } else {
              _item.questionNumber = _cursor.getString(_cursorIndexOfQuestionNumber);
            }
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _item.correctAnswer = null;
            } else {
              _item.correctAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            if (_cursor.isNull(_cursorIndexOfGivenAnswer)) {
              _item.givenAnswer = null;
            } else {
              _item.givenAnswer = _cursor.getString(_cursorIndexOfGivenAnswer);
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item.startTime = null;
            } else {
              _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _item.endTime = null;
            } else {
              _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            if (_cursor.isNull(_cursorIndexOfTotalTime)) {
              _item.totalTime = null;
            } else {
              _item.totalTime = _cursor.getString(_cursorIndexOfTotalTime);
            }
            if (_cursor.isNull(_cursorIndexOfQuestoinPaper)) {
              _item.questoinPaper = null;
            } else {
              _item.questoinPaper = _cursor.getString(_cursorIndexOfQuestoinPaper);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionStatus)) {
              _item.questionStatus = null;
            } else {
              _item.questionStatus = _cursor.getString(_cursorIndexOfQuestionStatus);
            }
            // questionType and marks are read as ints with no null check, unlike the string
            // columns, which keep null as null.
            _item.questionType = _cursor.getInt(_cursorIndexOfQuestionType);
            if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
              _item.questionComplexity = null;
            } else {
              _item.questionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
            }
            _item.marks = _cursor.getInt(_cursorIndexOfMarks);
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _item.topic_name = null;
            } else {
              _item.topic_name = _cursor.getString(_cursorIndexOfTopicName);
            }
            if (_cursor.isNull(_cursorIndexOfSubjectName)) {
              _item.subject_name = null;
            } else {
              _item.subject_name = _cursor.getString(_cursorIndexOfSubjectName);
            }
            if (_cursor.isNull(_cursorIndexOfPaperType)) {
              _item.paper_type = null;
            } else {
              _item.paper_type = _cursor.getString(_cursorIndexOfPaperType);
            }
            final String _tmpQuestionPaper;
            if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
              _tmpQuestionPaper = null;
            } else {
              _tmpQuestionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
            }
            // questionPaper is set through its setter, matching the getter used when binding the
            // insert, while questoinPaper is a separate column written directly.
            _item.setQuestionPaper(_tmpQuestionPaper);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }

      // The bound statement has to live as long as the LiveData, because the callable may run many
      // times; it goes back to the pool only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<QuestionEntity>> getQuestion(final String idList) {
    // With one placeholder, IN compares questionPaper with the single bound string as a whole. For
    // example, binding "P1" matches rows whose questionPaper is exactly "P1", so the call works as
    // an equality test.
    final String _sql = "SELECT * FROM questions WHERE  questionPaper IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and IN (NULL) matches no row, so the LiveData delivers an empty
    // list.
    if (idList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idList);
    }
    // Only the questions table is watched, so writes to mockTestTable do not make this query run
    // again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"questions"}, false, new Callable<List<QuestionEntity>>() {
      @Override
      public List<QuestionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "questionNumber");
          final int _cursorIndexOfQuestionPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questionPaper");
          final int _cursorIndexOfAnswerPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "answerPaper");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
          final int _cursorIndexOfQuestionComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "questionComplexity");
          final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "marks");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
          final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_type");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNumberOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfQuestions");
          final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionEntity _item;
            _item = new QuestionEntity();
            // questionNumber, questionType, marks and numberOfQuestions are read as ints without a
            // null check; every other column keeps null as null and every value is set through a
            // setter.
            _item.setQuestionNumber(_cursor.getInt(_cursorIndexOfQuestionNumber));
            final String _tmpQuestionPaper;
            if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
              _tmpQuestionPaper = null;
            } else {
              _tmpQuestionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
            }
            _item.setQuestionPaper(_tmpQuestionPaper);
            final String _tmpAnswerPaper;
            if (_cursor.isNull(_cursorIndexOfAnswerPaper)) {
              _tmpAnswerPaper = null;
            } else {
              _tmpAnswerPaper = _cursor.getString(_cursorIndexOfAnswerPaper);
            }
            _item.setAnswerPaper(_tmpAnswerPaper);
            final String _tmpCorrectAnswer;
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _tmpCorrectAnswer = null;
            } else {
              _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            _item.setCorrectAnswer(_tmpCorrectAnswer);
            _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
            final String _tmpQuestionComplexity;
            if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
              _tmpQuestionComplexity = null;
            } else {
              _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
            }
            _item.setQuestionComplexity(_tmpQuestionComplexity);
            _item.setMarks(_cursor.getInt(_cursorIndexOfMarks));
            final String _tmpSubject_name;
            if (_cursor.isNull(_cursorIndexOfSubjectName)) {
              _tmpSubject_name = null;
            } else {
              _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
            }
            _item.setSubject_name(_tmpSubject_name);
            final String _tmpTopic_name;
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _tmpTopic_name = null;
            } else {
              _tmpTopic_name = _cursor.getString(_cursorIndexOfTopicName);
            }
            _item.setTopic_name(_tmpTopic_name);
            final String _tmpPaper_type;
            if (_cursor.isNull(_cursorIndexOfPaperType)) {
              _tmpPaper_type = null;
            } else {
              _tmpPaper_type = _cursor.getString(_cursorIndexOfPaperType);
            }
            _item.setPaper_type(_tmpPaper_type);
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            // year is read as a string, not a number.
            _item.setYear(_tmpYear);
            _item.setNumberOfQuestions(_cursor.getInt(_cursorIndexOfNumberOfQuestions));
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
  public LiveData<List<MockTestEntity>> getMockTests(final String questionSession) {
    // IN with one placeholder works as equality with the whole bound string, so only rows whose
    // session equals it exactly are returned.
    final String _sql = "SELECT * FROM mockTestTable WHERE session IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the result is an empty list.
    if (questionSession == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionSession);
    }
    // Watches mockTestTable, so inserts, deletes and deleteAll all re-run this query and push the
    // filtered list again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mockTestTable"}, false, new Callable<List<MockTestEntity>>() {
      @Override
      public List<MockTestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfQuestionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "questionResult");
          final int _cursorIndexOfQuestionSession = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSession");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "questionNumber");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfGivenAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "givenAnswer");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfQuestoinPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questoinPaper");
          final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
          final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
          final int _cursorIndexOfQuestionComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "questionComplexity");
          final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "marks");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_type");
          final int _cursorIndexOfQuestionPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "questionPaper");
          // The row mapping below is the same as in getAll, so a column change must be made in
          // both places and in the insert adapter.
          final List<MockTestEntity> _result = new ArrayList<MockTestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MockTestEntity _item;
            _item = new MockTestEntity();
            if (_cursor.isNull(_cursorIndexOfDateAndTime)) {
              _item.dateAndTime = null;
            } else {
              _item.dateAndTime = _cursor.getString(_cursorIndexOfDateAndTime);
            }
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _item.session = null;
            } else {
              _item.session = _cursor.getString(_cursorIndexOfSession);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionResult)) {
              _item.questionResult = null;
            } else {
              _item.questionResult = _cursor.getString(_cursorIndexOfQuestionResult);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionSession)) {
              _item.questionSession = null;
            } else {
              _item.questionSession = _cursor.getString(_cursorIndexOfQuestionSession);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionNumber)) {
              _item.questionNumber = null;
            } else {
              _item.questionNumber = _cursor.getString(_cursorIndexOfQuestionNumber);
            }
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _item.correctAnswer = null;
            } else {
              _item.correctAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            if (_cursor.isNull(_cursorIndexOfGivenAnswer)) {
              _item.givenAnswer = null;
            } else {
              _item.givenAnswer = _cursor.getString(_cursorIndexOfGivenAnswer);
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item.startTime = null;
            } else {
              _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _item.endTime = null;
            } else {
              _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            if (_cursor.isNull(_cursorIndexOfTotalTime)) {
              _item.totalTime = null;
            } else {
              _item.totalTime = _cursor.getString(_cursorIndexOfTotalTime);
            }
            if (_cursor.isNull(_cursorIndexOfQuestoinPaper)) {
              _item.questoinPaper = null;
            } else {
              _item.questoinPaper = _cursor.getString(_cursorIndexOfQuestoinPaper);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionStatus)) {
              _item.questionStatus = null;
            } else {
              _item.questionStatus = _cursor.getString(_cursorIndexOfQuestionStatus);
            }
            _item.questionType = _cursor.getInt(_cursorIndexOfQuestionType);
            if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
              _item.questionComplexity = null;
            } else {
              _item.questionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
            }
            _item.marks = _cursor.getInt(_cursorIndexOfMarks);
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _item.topic_name = null;
            } else {
              _item.topic_name = _cursor.getString(_cursorIndexOfTopicName);
            }
            if (_cursor.isNull(_cursorIndexOfSubjectName)) {
              _item.subject_name = null;
            } else {
              _item.subject_name = _cursor.getString(_cursorIndexOfSubjectName);
            }
            if (_cursor.isNull(_cursorIndexOfPaperType)) {
              _item.paper_type = null;
            } else {
              _item.paper_type = _cursor.getString(_cursorIndexOfPaperType);
            }
            final String _tmpQuestionPaper;
            if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
              _tmpQuestionPaper = null;
            } else {
              _tmpQuestionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
            }
            _item.setQuestionPaper(_tmpQuestionPaper);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as in getAll: the statement holding the bound session value is released
      // only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to a string or int field, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
