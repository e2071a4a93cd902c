/*
 * Reads and writes topicTable through Room, reusing one insert adapter and one shared DELETE
 * statement that the constructor builds against the given database. getAllTopic binds a subject
 * name once and returns LiveData. Room's invalidation tracker reloads that LiveData whenever
 * topicTable changes, so inserts and deletes made here reach its observers with no further call.
 * insertAll and deleteAll each wrap their statement in a transaction that commits only when the
 * statement returns without throwing.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;

/**
 * Room access to topicTable, in the form Room generates for TopicDao. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicDao_Impl implements TopicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TopicEntity> __insertionAdapterOfTopicEntity;

  // One compiled DELETE kept for reuse across calls; each acquire must be paired with a release so
  // the next call can have it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TopicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicEntity = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip an entity that would break a key or unique constraint of
        // topicTable, leaving the stored row as it was and raising no error.
        return "INSERT OR IGNORE INTO `topicTable` (`topic_name`,`subject_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicEntity value) {
        // Null fields are bound as SQL NULL instead of going through bindString; positions 1 and 2
        // follow the column order of the INSERT above.
        if (value.topic_name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.topic_name);
        }
        if (value.subject_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.subject_name);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM topicTable";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<TopicEntity>> getAllTopic(final String subjectName) {
    // IN with one placeholder acts as an equality test: "Geotech" returns only rows whose
    // subject_name is "Geotech". A null argument binds NULL, which no row equals, so the list
    // comes back empty.
    final String _sql = "SELECT * FROM topicTable WHERE subject_name IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subjectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectName);
    }
    // false means the query does not run inside a transaction; Room runs the Callable when the
    // LiveData gains an observer and again after each change to topicTable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"topicTable"}, false, new Callable<List<TopicEntity>>() {
      @Override
      public List<TopicEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          // Sized from the row count so the list never regrows; zero rows give an empty list, not
          // null.
          final List<TopicEntity> _result = new ArrayList<TopicEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TopicEntity _item;
            _item = new TopicEntity();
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
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement serves every rerun of the query and goes back to Room's pool only when
      // this Callable is collected, after the LiveData itself is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final TopicEntity... topics) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if every insert returned, so a throw partway
    // through a batch rolls back the rows already written; an empty array commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopicEntity.insert(topics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after it ends, so the shared
    // statement is handed back even when the delete throws.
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

  // Empty because every column is a String and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
