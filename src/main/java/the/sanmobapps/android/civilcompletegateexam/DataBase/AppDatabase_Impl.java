/*
 * Opens, creates and checks the app's SQLite database through Room, and hands out its DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * the ten tables named in TABLES, using the statements in CREATE_TABLES. The invalidation tracker
 * watches the same ten tables, so LiveData queries in the DAOs re-run after writes to them.
 * clearAllTables empties all of them in one transaction. Each DAO accessor builds its DAO on first
 * use and returns that same instance on every later call.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.BookmarkDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.BookmarkDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.MockTestDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.MockTestDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.PaperTypeDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.PaperTypeDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.PurchaseDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.PurchaseDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.QuestionDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.QuestionDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.ResultDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.ResultDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.SubjectDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.SubjectDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.TopicDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.TopicDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.UserDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.UserDao_Impl;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.YearDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.YearDao_Impl;

/**
 * The implementation Room's builder loads by name for AppDatabase, in the form Room generates: the
 * version 4 schema, its check after a migration, and one DAO instance of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Table names in the same order as CREATE_TABLES. Validation pairs the two arrays by index, so
  // entry i of each must name the same table.
  private static final String[] TABLES = {"purchaseTable", "userTable", "subjectTable", "questions", "bookmarkTable", "resultTable", "yearTable", "mockTestTable", "topicTable", "paperTypeTable"};

  // IF NOT EXISTS lets createAllTables run against a file that already has some tables without
  // failing. Column names are kept in backticks because the schema check reads names out of these
  // strings.
  private static final String[] CREATE_TABLES = {
    "CREATE TABLE IF NOT EXISTS `purchaseTable` (`transaction_Id` TEXT NOT NULL, `subject` TEXT, `userID` TEXT, `purchase_status` TEXT, `dateTime` TEXT, `amount` TEXT, `status` TEXT, PRIMARY KEY(`transaction_Id`))",
    "CREATE TABLE IF NOT EXISTS `userTable` (`uid` TEXT NOT NULL, `name` TEXT, `email` TEXT, `profile_photo_uri` TEXT, `mobile_number` TEXT, PRIMARY KEY(`uid`))",
    "CREATE TABLE IF NOT EXISTS `subjectTable` (`subName` TEXT NOT NULL, `price` TEXT, `description` TEXT, `purchaseStatus` TEXT, `purchaseStr` TEXT, PRIMARY KEY(`subName`))",
    "CREATE TABLE IF NOT EXISTS `questions` (`questionNumber` INTEGER NOT NULL, `questionPaper` TEXT NOT NULL, `answerPaper` TEXT, `correctAnswer` TEXT, `questionType` INTEGER NOT NULL, `questionComplexity` TEXT, `marks` INTEGER NOT NULL, `subject_name` TEXT, `topic_name` TEXT, `paper_type` TEXT, `year` TEXT, `numberOfQuestions` INTEGER NOT NULL, PRIMARY KEY(`questionPaper`))",
    "CREATE TABLE IF NOT EXISTS `bookmarkTable` (`questionPaper` TEXT NOT NULL, `year` TEXT, `number` INTEGER NOT NULL, PRIMARY KEY(`questionPaper`))",
    "CREATE TABLE IF NOT EXISTS `resultTable` (`numberOfCorrectAnswers` TEXT, `numberOfWrongAswers` TEXT, `numberOfNotAnswered` TEXT, `totalQuestions` TEXT, `session` TEXT NOT NULL, `examType` TEXT, PRIMARY KEY(`session`))",
    "CREATE TABLE IF NOT EXISTS `yearTable` (`year` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`year`, `subject`))",
    "CREATE TABLE IF NOT EXISTS `mockTestTable` (`dateAndTime` TEXT, `session` TEXT, `questionResult` TEXT, `questionSession` TEXT NOT NULL, `questionNumber` TEXT, `correctAnswer` TEXT, `givenAnswer` TEXT, `startTime` TEXT, `endTime` TEXT, `totalTime` TEXT, `questoinPaper` TEXT, `questionStatus` TEXT, `questionType` INTEGER NOT NULL, `questionComplexity` TEXT, `marks` INTEGER NOT NULL, `topic_name` TEXT, `subject_name` TEXT, `paper_type` TEXT, `questionPaper` TEXT, PRIMARY KEY(`questionSession`))",
    "CREATE TABLE IF NOT EXISTS `topicTable` (`topic_name` TEXT NOT NULL, `subject_name` TEXT NOT NULL, PRIMARY KEY(`topic_name`, `subject_name`))",
    "CREATE TABLE IF NOT EXISTS `paperTypeTable` (`paperType` TEXT NOT NULL, PRIMARY KEY(`paperType`))"
  };

  // Each DAO field is volatile, so an instance assigned inside the lock is seen fully built by
  // threads that read the field without locking.
  private volatile PurchaseDao _purchaseDao;

  private volatile UserDao _userDao;

  private volatile SubjectDao _subjectDao;

  private volatile QuestionDao _questionDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile ResultDao _resultDao;

  private volatile YearDao _yearDao;

  private volatile MockTestDao _mockTestDao;

  private volatile TopicDao _topicDao;

  private volatile PaperTypeDao _paperTypeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4. RoomOpenHelper compares the file's version and stored identity hash with
    // the values given here to decide between create, migrate and validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Tables are created first, then the master table that records which schema built them.
        for (String _sql : CREATE_TABLES) {
          _db.execSQL(_sql);
        }
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps a single row, id 42, holding the identity hash. It must equal the first hash
        // passed to RoomOpenHelper below, or opening the file later reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1f0b4e6a9d2e37b8a4c0d1f2e3a4b5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every known table, then tells each registered callback that a destructive
        // migration happened.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so callbacks can seed data into them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set before user callbacks run, so those
        // callbacks can query and trigger observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes full-text sync triggers before migrations run. There are no FTS tables
        // here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * After a migration every table must exist with every column the entities map; a table or
       * column that is missing fails the open.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Only column names are compared, not types, nullability or keys.
        for (int _i = 0; _i < TABLES.length; _i++) {
          final TableInfo _existing = TableInfo.read(_db, TABLES[_i]);
          final String _create = CREATE_TABLES[_i];
          // For yearTable this takes the text after the first '(' and splits it on ", " into
          // "`year` TEXT NOT NULL", "`subject` TEXT NOT NULL", "PRIMARY KEY(`year`" and
          // "`subject`))". The last piece also starts with a backtick, so subject is simply
          // checked twice.
          final String[] _parts = _create.substring(_create.indexOf('(') + 1).split(", ");
          for (String _part : _parts) {
            if (_part.startsWith("`")) {
              // The name is the text between the leading backtick and the next one, for example
              // year from "`year` TEXT NOT NULL".
              final String _column = _part.substring(1, _part.indexOf('`', 1));
              if (!_existing.columns.containsKey(_column)) {
                // The message names the first missing column and shows the expected create
                // statement beside what the file has.
                return new RoomOpenHelper.ValidationResult(false, TABLES[_i] + "(" + _column + ").\n"
                        + " Expected:\n" + _create + "\n"
                        + " Found:\n" + _existing);
              }
            }
          }
        }
        // Reached only when every listed column of all ten tables is present.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c1f0b4e6a9d2e37b8a4c0d1f2e3a4b5", "a6d3c2b1e0f9a8b7c6d5e4f3a2b1c0d9");
    // The helper opens the file under configuration.name. A null name gives Room's in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so observers track only the ten base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so if any DELETE throws, no table is left emptied.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file
      // before the compaction step.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, per DAO, the type converters it needs. Room checks the database's converters against
    // this map when it is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectDao.class, SubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YearDao.class, YearDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MockTestDao.class, MockTestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopicDao.class, TopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaperTypeDao.class, PaperTypeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so moving to version 4 relies on migrations supplied when the
    // database is built, or on destructive recreation.
    return Arrays.asList();
  }

  // Double-checked locking: the common case returns without locking, and the synchronized block
  // re-checks so two racing first callers still share one PurchaseDao_Impl.
  @Override
  public PurchaseDao purchaseDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  // Same lazy single instance as purchaseDao, bound to this database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  // The question DAO is created on first use, under the database lock.
  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public ResultDao resultDao() {
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new ResultDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }

  @Override
  public YearDao yearDao() {
    if (_yearDao != null) {
      return _yearDao;
    } else {
      synchronized(this) {
        if(_yearDao == null) {
          _yearDao = new YearDao_Impl(this);
        }
        return _yearDao;
      }
    }
  }

  // The mock-test DAO is created on first use, and later calls reuse it.
  @Override
  public MockTestDao mockTestDao() {
    if (_mockTestDao != null) {
      return _mockTestDao;
    } else {
      synchronized(this) {
        if(_mockTestDao == null) {
          _mockTestDao = new MockTestDao_Impl(this);
        }
        return _mockTestDao;
      }
    }
  }

  @Override
  public TopicDao topicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDao_Impl(this);
        }
        return _topicDao;
      }
    }
  }

  // The last of the ten accessors. It follows the same locking pattern as the others.
  @Override
  public PaperTypeDao paperTypeDao() {
    if (_paperTypeDao != null) {
      return _paperTypeDao;
    } else {
      synchronized(this) {
        if(_paperTypeDao == null) {
          _paperTypeDao = new PaperTypeDao_Impl(this);
        }
        return _paperTypeDao;
      }
    }
  }
}
