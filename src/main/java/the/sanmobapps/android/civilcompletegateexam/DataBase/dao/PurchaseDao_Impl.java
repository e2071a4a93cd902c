/*
 * Reads and writes PurchaseEntity rows of purchaseTable through Room, binding and reading its
 * seven public fields directly as strings. An insert adapter and a shared DELETE-all statement are
 * built once in the constructor, and insertAll and deleteAll reuse them. getAll returns LiveData
 * whose query reruns whenever the invalidation tracker sees purchaseTable change. The INSERT
 * column order, bind indexes 1 to 7 and the cursor reads must all agree.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;

/**
 * Room access to purchaseTable, in the form Room generates for PurchaseDao. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseEntity = new EntityInsertionAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any stored row that clashes on a unique key before inserting, so
        // reinserting a purchase with the same key overwrites every column of it.
        return "INSERT OR REPLACE INTO `purchaseTable` (`transaction_Id`,`subject`,`userID`,`purchase_status`,`dateTime`,`amount`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseEntity value) {
        // Parameter numbers follow the column list above; for example, index 4 is purchase_status.
        // A null field is bound as NULL because bindString refuses null.
        if (value.transaction_Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.transaction_Id);
        }
        if (value.subject == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.subject);
        }
        if (value.userID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userID);
        }
        if (value.purchase_status == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.purchase_status);
        }
        if (value.dateTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.dateTime);
        }
        if (value.amount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.amount);
        }
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchaseTable";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<PurchaseEntity>> getAll() {
    final String _sql = "SELECT * FROM purchaseTable";
    // This pooled statement has no arguments. It is kept for the LiveData's lifetime and released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call() on its query executor each time purchaseTable is invalidated while the
    // LiveData is observed. false means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"purchaseTable"}, false, new Callable<List<PurchaseEntity>>() {
      @Override
      public List<PurchaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name once per run. A result lacking any of these seven
          // columns throws here before any row is read.
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_Id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfPurchaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_status");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized to the row count. With no rows the loop never runs, and an empty
          // list, not null, is delivered.
          final List<PurchaseEntity> _result = new ArrayList<PurchaseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PurchaseEntity _item;
            _item = new PurchaseEntity();
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _item.transaction_Id = null;
            } else {
              _item.transaction_Id = _cursor.getString(_cursorIndexOfTransactionId);
            }
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _item.subject = null;
            } else {
              _item.subject = _cursor.getString(_cursorIndexOfSubject);
            }
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _item.userID = null;
            } else {
              _item.userID = _cursor.getString(_cursorIndexOfUserID);
            }
            if (_cursor.isNull(_cursorIndexOfPurchaseStatus)) {
              _item.purchase_status = null;
            } else {
              _item.purchase_status = _cursor.getString(_cursorIndexOfPurchaseStatus);
            }
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _item.dateTime = null;
            } else {
              _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _item.amount = null;
            } else {
              _item.amount = _cursor.getString(_cursorIndexOfAmount);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that an exception while mapping rows does not leak the cursor.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, the first moment at which no rerun can still
      // use the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final PurchaseEntity... purchases) {
    // Refuses to run inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseEntity.insert(purchases);
      // This is reached only when every row went in. Otherwise endTransaction rolls back, so a
      // batch of n purchases commits all n or none.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is reused. The release in finally hands it back even if the delete
    // fails, so the next deleteAll can take it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction commits the delete, after which the invalidation tracker refreshes
      // getAll observers.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because all seven columns map to strings without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
