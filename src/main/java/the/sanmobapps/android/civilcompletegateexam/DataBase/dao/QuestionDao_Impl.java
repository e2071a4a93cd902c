/*
 * Stores QuestionEntity objects as rows of the SQLite table `questions` through Room, and reads
 * them back. Every write (insert that aborts on conflict, insert that replaces, delete by
 * questionPaper, delete everything) runs inside its own transaction on the shared RoomDatabase.
 * Each write binds entity fields to positional parameters in one fixed column order. Reads bind
 * their filter arguments first, then either run at once (getQuestionFromPaper) or wrap the query
 * in a Callable that Room's invalidation tracker turns into LiveData, which reruns it whenever
 * `questions` changes. All reads rebuild entities with the same twelve-column mapping, so a schema
 * change has to be mirrored in both insert binders and in every mapping block.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;

/**
 * Implements the QuestionDao interface against one RoomDatabase. The two insert adapters, the
 * delete adapter and the delete-all statement are built once in the constructor and reused for the
 * life of the object. Query methods build a fresh pooled statement on each call, so calling a
 * LiveData query twice yields two independent LiveData objects, each holding its own bound
 * statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
    // The database that all adapters, statements and queries below are bound to; every write opens
    // and ends its transaction here, and every LiveData query registers with this database's
    // invalidation tracker.
    private final RoomDatabase __db;

    // Insert adapter whose SQL uses INSERT OR ABORT, so a row that breaks a uniqueness or key
    // constraint makes the insert throw instead of being silently skipped or overwritten; used
    // only by insertAll.
    private final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

    // Insert adapter with the same columns and binding as the one above, but using INSERT OR
    // REPLACE, so a conflicting existing row is removed and the new values take its place; used
    // only by update.
    private final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity_1;

    // Delete adapter that matches rows on questionPaper alone; the other eleven fields of the
    // passed entity play no part in which rows are removed.
    private final EntityDeletionOrUpdateAdapter<QuestionEntity> __deletionAdapterOfQuestionEntity;

    // Reusable compiled statement for the unconditional table wipe; acquire and release must be
    // paired around each use so the single cached statement can be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds every write helper up front against the given database; nothing here touches the
    // database yet, since each helper only compiles its SQL when first acquired.
    public QuestionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes parameter positions 1 to 12; the bind method below must
                // use exactly these positions, so adding, removing or reordering a column means
                // editing both this string and every bind call.
                return "INSERT OR ABORT INTO `questions` (`questionNumber`,`questionPaper`,`answerPaper`,`correctAnswer`,`questionType`,`questionComplexity`,`marks`,`subject_name`,`topic_name`,`paper_type`,`year`,`numberOfQuestions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuestionEntity value) {
                // Position 1 is questionNumber, bound as a long from the int getter; ints widen
                // without loss, so any int value round-trips through the integer column.
                stmt.bindLong(1, value.getQuestionNumber());
                // String fields may be null, and a null is bound as SQL NULL explicitly; the else
                // branch is needed because only non-null strings may be passed to bindString.
                if (value.getQuestionPaper() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQuestionPaper());
                }
                if (value.getAnswerPaper() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAnswerPaper());
                }
                if (value.getCorrectAnswer() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCorrectAnswer());
                }
                // questionType is a primitive int, so it has no null case and is always bound as a
                // long at position 5.
                stmt.bindLong(5, value.getQuestionType());
                if (value.getQuestionComplexity() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getQuestionComplexity());
                }
                // marks is a primitive int and takes position 7, between questionComplexity and
                // subject_name, matching the column list above.
                stmt.bindLong(7, value.getMarks());
                if (value.getSubject_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubject_name());
                }
                if (value.getTopic_name() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTopic_name());
                }
                if (value.getPaper_type() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPaper_type());
                }
                // year is stored as text, not a number, so reads later filter and group on the
                // string form, for example the value bound here for a year of 2019 is the string
                // "2019".
                if (value.getYear() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getYear());
                }
                // numberOfQuestions closes the parameter list at position 12; a mismatch in count
                // with the twelve placeholders in createQuery would leave a parameter unbound or
                // fail at bind time.
                stmt.bindLong(12, value.getNumberOfQuestions());
            }
        };
        __insertionAdapterOfQuestionEntity_1 = new EntityInsertionAdapter<QuestionEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that conflicts on a uniqueness or key
                // constraint and then inserts the new row, so an existing row is overwritten as a
                // whole, not merged field by field; fields left null on the passed entity become
                // NULL in the stored row.
                return "INSERT OR REPLACE INTO `questions` (`questionNumber`,`questionPaper`,`answerPaper`,`correctAnswer`,`questionType`,`questionComplexity`,`marks`,`subject_name`,`topic_name`,`paper_type`,`year`,`numberOfQuestions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuestionEntity value) {
                // This binding is a line-for-line copy of the ABORT adapter's binding; both must
                // be changed together, or the two insert paths will write different columns for
                // the same entity.
                stmt.bindLong(1, value.getQuestionNumber());
                if (value.getQuestionPaper() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQuestionPaper());
                }
                if (value.getAnswerPaper() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAnswerPaper());
                }
                if (value.getCorrectAnswer() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCorrectAnswer());
                }
                stmt.bindLong(5, value.getQuestionType());
                if (value.getQuestionComplexity() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getQuestionComplexity());
                }
                stmt.bindLong(7, value.getMarks());
                if (value.getSubject_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubject_name());
                }
                if (value.getTopic_name() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTopic_name());
                }
                if (value.getPaper_type() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPaper_type());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getYear());
                }
                stmt.bindLong(12, value.getNumberOfQuestions());
            }
        };
        __deletionAdapterOfQuestionEntity = new EntityDeletionOrUpdateAdapter<QuestionEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by questionPaper equality, so every row sharing that value is
                // removed, not just one; the count of removed rows is reported by handle but not
                // used by delete.
                return "DELETE FROM `questions` WHERE `questionPaper` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuestionEntity value) {
                // If questionPaper is null it is bound as NULL, and since `questionPaper = NULL`
                // is never true in SQL, deleting such an entity removes nothing and raises no
                // error.
                if (value.getQuestionPaper() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getQuestionPaper());
                }
            }
        };
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of the table is removed; the statement has no
                // parameters, which is why it needs no bind step.
                return "DELETE FROM questions";
            }
        };
    }

    @Override
    public void insertAll(QuestionEntity... questions) {
        // Room's guard that this blocking call is not made from inside a suspending transaction on
        // the same thread.
        __db.assertNotSuspendingTransaction();
        // Wrapping the insert in one transaction makes a multi-entity call all-or-nothing: with
        // three entities where the second violates a constraint, the ABORT insert throws,
        // setTransactionSuccessful is skipped, and endTransaction rolls back the first row too.
        __db.beginTransaction();
        try {
            // The varargs array is inserted element by element with the same compiled statement;
            // an empty array performs no inserts and the transaction commits with no change.
            __insertionAdapterOfQuestionEntity.insert(questions);
            // Marks the work for commit; it must be the last step inside try so that any exception
            // thrown earlier leaves the transaction unmarked and it is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether the insert succeeded or threw, so the transaction is always closed; it
            // commits only if setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    @Override
    public void update(QuestionEntity... q) {
        // Same transactional pattern as insertAll, but through the REPLACE adapter, so instead of
        // throwing on a conflict this overwrites the matching row; a row that matches nothing is
        // inserted as new.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With several entities that conflict with each other, later ones in the array replace
            // earlier ones, since each insert runs in array order; if two passed entities
            // conflict, the last one is what remains.
            __insertionAdapterOfQuestionEntity_1.insert(q);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(QuestionEntity q) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds only questionPaper from the entity and executes the delete once; wrapping it
            // in a transaction keeps the delete atomic with regard to LiveData readers, which are
            // notified after commit.
            __deletionAdapterOfQuestionEntity.handle(q);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and must be released
        // afterwards; while acquired, another caller asking for it receives a separate compiled
        // copy instead of this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which is discarded here; on
            // an already empty table it removes zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction inside finally, so the cached statement is returned
            // even when the delete throws; skipping this would force every later deleteAll to
            // compile a new statement.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<QuestionEntity>> getAll() {
        // No filter, so the emitted list holds every row in the table, in whatever order SQLite
        // returns them since there is no ORDER BY.
        final String _sql = "SELECT * FROM questions";
        // Pooled query object sized for zero arguments; the argument count passed here must equal
        // the number of placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observed tables are just `questions`, so any committed write to it (including the ones
        // in this class) makes active observers rerun the Callable; false means the Callable
        // itself is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<List<QuestionEntity>>() {
            @Override
            public List<QuestionEntity> call() throws Exception {
                // Runs on the background executor Room uses for LiveData queries whenever the data
                // must be recomputed, reusing the same bound statement each time.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up once per run, before the row loop, and each
                    // lookup throws if the result set lacks that column, so a renamed column fails
                    // at once instead of yielding wrong values.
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
                    // Presizing to the cursor's row count avoids regrowth while filling; an empty
                    // table gives a count of zero, the loop never runs and an empty, non-null list
                    // is emitted.
                    final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
                    // Each step builds a fresh entity and sets all twelve fields from the current
                    // row; the loop ends when moveToNext returns false after the last row.
                    while(_cursor.moveToNext()) {
                        final QuestionEntity _item;
                        _item = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        // Integer columns are read without a null check because the entity fields
                        // are primitive ints.
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _item.setQuestionNumber(_tmpQuestionNumber);
                        final String _tmpQuestionPaper;
                        // Text columns are checked with isNull first, so a NULL stored value
                        // reaches the entity as null rather than as some other string.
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
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _item.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _item.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _item.setMarks(_tmpMarks);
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
                        _item.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
                        // Rows are appended in cursor order, so the list order is the order SQLite
                        // produced the rows.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even if a column lookup throws; the
                    // statement is not released here because a later rerun needs it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound statement is returned to Room's pool only when this Callable is
                // garbage-collected, which keeps it valid for every rerun while the LiveData is
                // alive.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionEntity>> getAllQuestions(String subjectName,
                                                          String topicName) {
        // Each IN list holds a single placeholder, so the filter behaves as equality on both
        // columns; a row must match the subject and the topic together.
        final String _sql = "SELECT * FROM questions WHERE  subject_name IN (?) and topic_name IN (?)";
        // Two placeholders, so the pooled statement is sized for two arguments; positions 1 and 2
        // below must match the order subject_name then topic_name in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null subjectName is bound as SQL NULL, and since `subject_name IN (NULL)` is never
        // true, a null in either argument makes the query return an empty list.
        if (subjectName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subjectName);
        }
        // The index is set explicitly instead of incremented; the topic must land on position 2
        // because it is the second placeholder in the SQL.
        _argIndex = 2;
        if (topicName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, topicName);
        }
        // Arguments were bound before this point and are captured in the statement, so changing
        // the caller's variables later has no effect on what the LiveData keeps querying.
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<List<QuestionEntity>>() {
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
                    // Same mapping as every other list query in this class; a change to one
                    // mapping block has to be made in all of them to keep the entities consistent.
                    final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionEntity _item;
                        _item = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _item.setQuestionNumber(_tmpQuestionNumber);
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
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _item.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _item.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _item.setMarks(_tmpMarks);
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
                        _item.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor after each run matters here because the Callable may run
                    // many times over the life of the LiveData, once for each change to the table.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on garbage collection for the same reason as in getAll: both bound
                // arguments must survive until the last rerun.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionEntity>> getAllPreviousYears() {
        // Rows whose year is the text None or NULL are excluded, since `NULL != x` is never true.
        // GROUP BY year keeps one row per distinct year, and SQLite fills the other columns from
        // one row of that group without a defined choice. Groups come out in descending order of
        // year, for example "2020", "2019", "2018".
        final String _sql = "SELECT * FROM questions WHERE year != \"None\" GROUP BY year ORDER BY year DESC";
        // No placeholders: the filter value is written directly into the SQL, so the pooled
        // statement needs zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Although each emitted entity carries full question data, only its year is determined by
        // the grouping; the other fields come from whichever row SQLite picked for that year.
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<List<QuestionEntity>>() {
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
                    // The list holds one entry per distinct year that survived the filter, so its
                    // size is the number of such years, not the number of questions.
                    final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionEntity _item;
                        _item = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _item.setQuestionNumber(_tmpQuestionNumber);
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
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _item.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _item.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _item.setMarks(_tmpMarks);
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
                        _item.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement has no bound arguments, yet it is still held until garbage collection
            // because reruns execute it again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionEntity>> getAllPreviousYearsBySubject(String sub) {
        // Combines the same year filter with equality on subject_name through a one-element IN
        // list; unlike getAllPreviousYears there is no grouping, so every matching question row is
        // returned.
        final String _sql = "SELECT * FROM questions WHERE year != \"None\" AND subject_name IN(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null subject is bound as NULL, and `subject_name IN (NULL)` never matches, so a null
        // argument yields an empty list even when rows with a NULL subject_name exist.
        if (sub == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sub);
        }
        // Reruns on any change to `questions`, including changes to rows of other subjects,
        // because Room tracks whole tables, not individual rows.
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<List<QuestionEntity>>() {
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
                    // The list size equals the number of matching question rows; with no ORDER BY,
                    // their order is whatever SQLite returns.
                    final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionEntity _item;
                        _item = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _item.setQuestionNumber(_tmpQuestionNumber);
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
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _item.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _item.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _item.setMarks(_tmpMarks);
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
                        _item.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Keeps the bound subject alive for reruns until the Callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionEntity>> getSubjectFromYear(String year) {
        // Selects rows of one year and then keeps one row per distinct subject_name, so the list
        // works as the set of subjects present in that year; all rows with a NULL subject_name
        // form a single group together.
        final String _sql = "SELECT * FROM questions WHERE year IN(?) GROUP BY subject_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null year is bound as NULL and matches nothing, so the LiveData emits an empty list.
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<List<QuestionEntity>>() {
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
                    // One entity per subject group; besides year and subject_name, the field
                    // values come from an undefined row of that group.
                    final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionEntity _item;
                        _item = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _item.setQuestionNumber(_tmpQuestionNumber);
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
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _item.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _item.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _item.setMarks(_tmpMarks);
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
                        _item.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only on collection, keeping the bound year usable across reruns.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionEntity>> getQuestionsFromSubjectYear(String year,
                                                                      String subject) {
        // Both conditions must hold: year equals the first argument and subject_name equals the
        // second, each written as a one-element IN list.
        final String _sql = "SELECT * FROM questions WHERE year IN(?) AND subject_name IN(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Positions follow the SQL order, year first and subject second; swapping the two
        // arguments would still run but would match nothing in normal data.
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 2;
        // As with the year, a null subject is bound as NULL and makes the whole result empty.
        if (subject == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subject);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<List<QuestionEntity>>() {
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
                    // Every matching question row becomes one entity; there is no grouping here,
                    // so duplicates in year and subject are all kept.
                    final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionEntity _item;
                        _item = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _item.setQuestionNumber(_tmpQuestionNumber);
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
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _item.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _item.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _item.setMarks(_tmpMarks);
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
                        _item.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Keeps both bound arguments alive until the Callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionEntity>> getQuestionsFromYear(String year) {
        // Returns every question row for one year without grouping, unlike getSubjectFromYear,
        // which collapses rows to one per subject.
        final String _sql = "SELECT * FROM questions WHERE year IN(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null year binds NULL and yields an empty list rather than matching rows whose year is
        // NULL.
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<List<QuestionEntity>>() {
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
                    // The list has one entity per matching question row, in cursor order.
                    final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuestionEntity _item;
                        _item = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _item.setQuestionNumber(_tmpQuestionNumber);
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
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _item.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _item.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _item.setMarks(_tmpMarks);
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
                        _item.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on collection so reruns keep the bound year.
                _statement.release();
            }
        });
    }

    @Override
    public QuestionEntity getQuestionFromPaper(String qp) {
        // Same SQL as getQuestionsFromQuestionPaper, but run once and returned directly instead of
        // through LiveData.
        final String _sql = "SELECT * FROM questions WHERE questionPaper IN(?)";
        // Sized for one argument, the questionPaper value to look up.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null lookup value binds NULL, which matches no row, so the method then returns null.
        if (qp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, qp);
        }
        // Checked before the query because this method blocks the calling thread and returns a
        // plain value.
        __db.assertNotSuspendingTransaction();
        // Runs immediately on the calling thread and is not registered with the invalidation
        // tracker, so later table changes are not reflected in the returned object.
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
            // Only the first row is read; if several rows share the questionPaper value, the
            // others are ignored and which one comes first is not defined, since there is no ORDER
            // BY.
            final QuestionEntity _result;
            // moveToFirst returns false on an empty result, which leads to the null branch below
            // instead of an exception.
            if(_cursor.moveToFirst()) {
                _result = new QuestionEntity();
                final int _tmpQuestionNumber;
                _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                _result.setQuestionNumber(_tmpQuestionNumber);
                final String _tmpQuestionPaper;
                if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
                    _tmpQuestionPaper = null;
                } else {
                    _tmpQuestionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
                }
                _result.setQuestionPaper(_tmpQuestionPaper);
                final String _tmpAnswerPaper;
                if (_cursor.isNull(_cursorIndexOfAnswerPaper)) {
                    _tmpAnswerPaper = null;
                } else {
                    _tmpAnswerPaper = _cursor.getString(_cursorIndexOfAnswerPaper);
                }
                _result.setAnswerPaper(_tmpAnswerPaper);
                final String _tmpCorrectAnswer;
                if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
                    _tmpCorrectAnswer = null;
                } else {
                    _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
                }
                _result.setCorrectAnswer(_tmpCorrectAnswer);
                final int _tmpQuestionType;
                _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                _result.setQuestionType(_tmpQuestionType);
                final String _tmpQuestionComplexity;
                if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                    _tmpQuestionComplexity = null;
                } else {
                    _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                }
                _result.setQuestionComplexity(_tmpQuestionComplexity);
                final int _tmpMarks;
                _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                _result.setMarks(_tmpMarks);
                final String _tmpSubject_name;
                if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                    _tmpSubject_name = null;
                } else {
                    _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
                }
                _result.setSubject_name(_tmpSubject_name);
                final String _tmpTopic_name;
                if (_cursor.isNull(_cursorIndexOfTopicName)) {
                    _tmpTopic_name = null;
                } else {
                    _tmpTopic_name = _cursor.getString(_cursorIndexOfTopicName);
                }
                _result.setTopic_name(_tmpTopic_name);
                final String _tmpPaper_type;
                if (_cursor.isNull(_cursorIndexOfPaperType)) {
                    _tmpPaper_type = null;
                } else {
                    _tmpPaper_type = _cursor.getString(_cursorIndexOfPaperType);
                }
                _result.setPaper_type(_tmpPaper_type);
                final String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                }
                _result.setYear(_tmpYear);
                final int _tmpNumberOfQuestions;
                _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                _result.setNumberOfQuestions(_tmpNumberOfQuestions);
            } else {
                // Null, not an exception, signals that no row matched, so callers must check for
                // null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, because the cursor reads
            // through the statement.
            _cursor.close();
            // Unlike the LiveData queries, nothing reruns this statement, so it goes straight back
            // to Room's pool; it must not be used after this line, since the pool may hand it out
            // again with other arguments.
            _statement.release();
        }
    }

    @Override
    public LiveData<QuestionEntity> getQuestionsFromQuestionPaper(String qp) {
        // LiveData counterpart of getQuestionFromPaper: same SQL, but the result is pushed again
        // after each change to `questions`.
        final String _sql = "SELECT * FROM questions WHERE questionPaper IN(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null questionPaper binds NULL, so the LiveData emits null on every run.
        if (qp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, qp);
        }
        // The Callable yields a single entity rather than a list, so observers receive a
        // QuestionEntity or null instead of a possibly empty list.
        return __db.getInvalidationTracker().createLiveData(new String[] {"questions"}, false, new Callable<QuestionEntity>() {
            @Override
            public QuestionEntity call() throws Exception {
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
                    final QuestionEntity _result;
                    // Only the first matching row is mapped; extra rows with the same
                    // questionPaper are skipped.
                    if(_cursor.moveToFirst()) {
                        _result = new QuestionEntity();
                        final int _tmpQuestionNumber;
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                        _result.setQuestionNumber(_tmpQuestionNumber);
                        final String _tmpQuestionPaper;
                        if (_cursor.isNull(_cursorIndexOfQuestionPaper)) {
                            _tmpQuestionPaper = null;
                        } else {
                            _tmpQuestionPaper = _cursor.getString(_cursorIndexOfQuestionPaper);
                        }
                        _result.setQuestionPaper(_tmpQuestionPaper);
                        final String _tmpAnswerPaper;
                        if (_cursor.isNull(_cursorIndexOfAnswerPaper)) {
                            _tmpAnswerPaper = null;
                        } else {
                            _tmpAnswerPaper = _cursor.getString(_cursorIndexOfAnswerPaper);
                        }
                        _result.setAnswerPaper(_tmpAnswerPaper);
                        final String _tmpCorrectAnswer;
                        if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
                            _tmpCorrectAnswer = null;
                        } else {
                            _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
                        }
                        _result.setCorrectAnswer(_tmpCorrectAnswer);
                        final int _tmpQuestionType;
                        _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
                        _result.setQuestionType(_tmpQuestionType);
                        final String _tmpQuestionComplexity;
                        if (_cursor.isNull(_cursorIndexOfQuestionComplexity)) {
                            _tmpQuestionComplexity = null;
                        } else {
                            _tmpQuestionComplexity = _cursor.getString(_cursorIndexOfQuestionComplexity);
                        }
                        _result.setQuestionComplexity(_tmpQuestionComplexity);
                        final int _tmpMarks;
                        _tmpMarks = _cursor.getInt(_cursorIndexOfMarks);
                        _result.setMarks(_tmpMarks);
                        final String _tmpSubject_name;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubject_name = null;
                        } else {
                            _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _result.setSubject_name(_tmpSubject_name);
                        final String _tmpTopic_name;
                        if (_cursor.isNull(_cursorIndexOfTopicName)) {
                            _tmpTopic_name = null;
                        } else {
                            _tmpTopic_name = _cursor.getString(_cursorIndexOfTopicName);
                        }
                        _result.setTopic_name(_tmpTopic_name);
                        final String _tmpPaper_type;
                        if (_cursor.isNull(_cursorIndexOfPaperType)) {
                            _tmpPaper_type = null;
                        } else {
                            _tmpPaper_type = _cursor.getString(_cursorIndexOfPaperType);
                        }
                        _result.setPaper_type(_tmpPaper_type);
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        _result.setYear(_tmpYear);
                        final int _tmpNumberOfQuestions;
                        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
                        _result.setNumberOfQuestions(_tmpNumberOfQuestions);
                    } else {
                        // An empty result is emitted as null, so observers see null both when no
                        // row matches and after the matching row is deleted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on collection so the bound questionPaper stays available for reruns.
                _statement.release();
            }
        });
    }

    // Reports that no type converters are required, since every column maps directly to an int or
    // a String field; the list returned is empty and cannot be modified.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
