/*
 * Stores SubjectEntity rows of subjectTable through Room, carrying subName, price, description,
 * purchaseStatus and purchaseStr as strings. The constructor builds insert, update and delete
 * adapters plus a shared DELETE-all statement, and each write method runs one of them in its own
 * transaction. Update and delete locate rows by subName. getAll returns LiveData that reruns
 * whenever subjectTable changes. getAllSubjectsObject returns the same rows once on the calling
 * thread. getSubject returns the first row matching one name, or null. The blocking reads release
 * their pooled statement as soon as the cursor closes.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;

/**
 * Room access to subjectTable, in the form Room generates for SubjectDao. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectDao_Impl implements SubjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubjectEntity> __insertionAdapterOfSubjectEntity;

  // The update and delete adapters share a base type but differ in their SQL and in how many
  // parameters they bind.
  private final EntityDeletionOrUpdateAdapter<SubjectEntity> __updateAdapterOfSubjectEntity;

  private final EntityDeletionOrUpdateAdapter<SubjectEntity> __deletionAdapterOfSubjectEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubjectEntity = new EntityInsertionAdapter<SubjectEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a subject that breaks a uniqueness constraint, so inserting one that
        // clashes with a stored row leaves that row's price and purchase fields unchanged.
        return "INSERT OR IGNORE INTO `subjectTable` (`subName`,`price`,`description`,`purchaseStatus`,`purchaseStr`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectEntity value) {
        // Parameters 1 to 5 follow the column list. A null field is bound as SQL NULL because
        // bindString does not accept null.
        if (value.subName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.subName);
        }
        if (value.price == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.price);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.purchaseStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.purchaseStatus);
        }
        if (value.purchaseStr == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.purchaseStr);
        }
      }
    };
    this.__updateAdapterOfSubjectEntity = new EntityDeletionOrUpdateAdapter<SubjectEntity>(__db) {
      @Override
      public String createQuery() {
        // There are six parameters: the five new values, then subName again for the WHERE clause.
        // A row is therefore found by its current subName, and renaming is not possible through
        // this statement. OR ABORT makes a constraint violation throw, which rolls back the
        // surrounding transaction.
        return "UPDATE OR ABORT `subjectTable` SET `subName` = ?,`price` = ?,`description` = ?,`purchaseStatus` = ?,`purchaseStr` = ? WHERE `subName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectEntity value) {
        if (value.subName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.subName);
        }
        if (value.price == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.price);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.purchaseStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.purchaseStatus);
        }
        if (value.purchaseStr == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.purchaseStr);
        }
        // Binds the WHERE value. A null subName gives = NULL, which matches no row, so such an
        // entity updates nothing.
        if (value.subName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subName);
        }
      }
    };
    this.__deletionAdapterOfSubjectEntity = new EntityDeletionOrUpdateAdapter<SubjectEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by subName only; the other fields of the passed entity are ignored.
        return "DELETE FROM `subjectTable` WHERE `subName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectEntity value) {
        if (value.subName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.subName);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subjectTable";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<SubjectEntity>> getAll() {
    final String _sql = "SELECT * FROM subjectTable";
    // This pooled, argument-free statement lives as long as the LiveData and is released by
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call() on its query executor after each change to subjectTable while the
    // LiveData is observed. false means the read does not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subjectTable"}, false, new Callable<List<SubjectEntity>>() {
      @Override
      public List<SubjectEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per run, and a missing column throws before any row
          // is mapped.
          final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "subName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPurchaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStatus");
          final int _cursorIndexOfPurchaseStr = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStr");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<SubjectEntity> _result = new ArrayList<SubjectEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubjectEntity _item;
            _item = new SubjectEntity();
            if (_cursor.isNull(_cursorIndexOfSubName)) {
              _item.subName = null;
            } else {
              _item.subName = _cursor.getString(_cursorIndexOfSubName);
            }
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _item.price = null;
            } else {
              _item.price = _cursor.getString(_cursorIndexOfPrice);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null;
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursor.isNull(_cursorIndexOfPurchaseStatus)) {
              _item.purchaseStatus = null;
            } else {
              _item.purchaseStatus = _cursor.getString(_cursorIndexOfPurchaseStatus);
            }
            if (_cursor.isNull(_cursorIndexOfPurchaseStr)) {
              _item.purchaseStr = null;
            } else {
              _item.purchaseStr = _cursor.getString(_cursorIndexOfPurchaseStr);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only once the callable is collected, because every rerun
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SubjectEntity> getAllSubjectsObject() {
    // Runs the same query as getAll but only once, synchronously. Room therefore rejects it on the
    // main thread unless main-thread queries are allowed.
    final String _sql = "SELECT * FROM subjectTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "subName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPurchaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStatus");
      final int _cursorIndexOfPurchaseStr = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStr");
      final List<SubjectEntity> _result = new ArrayList<SubjectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubjectEntity _item;
        _item = new SubjectEntity();
        if (_cursor.isNull(_cursorIndexOfSubName)) {
          _item.subName = null;
        } else {
          _item.subName = _cursor.getString(_cursorIndexOfSubName);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getString(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseStatus)) {
          _item.purchaseStatus = null;
        } else {
          _item.purchaseStatus = _cursor.getString(_cursorIndexOfPurchaseStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseStr)) {
          _item.purchaseStr = null;
        } else {
          _item.purchaseStr = _cursor.getString(_cursorIndexOfPurchaseStr);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // No LiveData holds this statement, so it goes back to the pool as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public SubjectEntity getSubject(final String subject_name) {
    // IN with one bound value acts as equality: subName must equal subject_name exactly, so a
    // comma-separated list is treated as one name.
    final String _sql = "SELECT * FROM subjectTable WHERE subName IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and IN (NULL) matches no row, so the method returns null.
    if (subject_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "subName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPurchaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStatus");
      final int _cursorIndexOfPurchaseStr = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStr");
      final SubjectEntity _result;
      // Only the first row is mapped. If several rows share the name, the others are ignored; with
      // none, moveToFirst fails and null is returned.
      if (_cursor.moveToFirst()) {
        final SubjectEntity _item;
        _item = new SubjectEntity();
        if (_cursor.isNull(_cursorIndexOfSubName)) {
          _item.subName = null;
        } else {
          _item.subName = _cursor.getString(_cursorIndexOfSubName);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getString(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseStatus)) {
          _item.purchaseStatus = null;
        } else {
          _item.purchaseStatus = _cursor.getString(_cursorIndexOfPurchaseStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseStr)) {
          _item.purchaseStr = null;
        } else {
          _item.purchaseStr = _cursor.getString(_cursorIndexOfPurchaseStr);
        }
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final SubjectEntity... subjects) {
    // Rejects use from a suspending Room transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubjectEntity.insert(subjects);
      // This is skipped when an insert throws, so endTransaction rolls the batch back and none of
      // the subjects is stored.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SubjectEntity... subjects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity and sums the affected rows, a total this
      // method drops. An entity whose subName is not stored changes nothing and raises no error.
      __updateAdapterOfSubjectEntity.handleMultiple(subjects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubjectEntity subject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A subject with no matching subName deletes nothing, without error.
      __deletionAdapterOfSubjectEntity.handle(subject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared. Acquiring it before the transaction and releasing it in
    // finally keeps it reusable even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction commits here, which lets the invalidation tracker rerun the getAll query
      // for its observers.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because every column is a string, so no type converters take part.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
