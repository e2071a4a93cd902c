/*
 * A Room database over ten entity tables, reached through one shared instance from getInstance.
 * When Room first creates the file, the onCreate callback seeds subjects, topics, questions from
 * eleven named sets, years and paper types on the disk executor, then posts true to
 * mIsDatabaseCreated. Observers read that flag through getDatabaseCreated. If the file already
 * exists when the instance is made, getInstance posts true at once instead. Opening a version-3
 * file runs MIGRATION_3_4, which adds the previous-paper questions.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import the.sanmobapps.android.civilcompletegateexam.AppExecutors;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.BookmarkDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.MockTestDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.PaperTypeDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.PurchaseDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.QuestionDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.ResultDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.SubjectDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.TopicDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.UserDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.dao.YearDao;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PaperTypeEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.YearEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;

/**
 * Raising the version needs a matching Migration in buildDatabase, or Room cannot open files made
 * by older versions.
 */
@Database(entities = {PurchaseEntity.class, UserEntity.class, SubjectEntity.class, QuestionEntity.class, BookmarkEntity.class, ResultEntity.class, YearEntity.class, MockTestEntity.class, TopicEntity.class, PaperTypeEntity.class}, version = 4)
public abstract class AppDatabase extends RoomDatabase {

    // volatile lets the double-checked lock in getInstance see a fully built instance from any
    // thread.
    private static volatile AppDatabase sInstance;

    public static final String DATABASE_NAME = ConstDeclaration.DATABASE_NAME;


    // Holds no value until seeding finishes or the file is found to exist already. After that it
    // holds true.
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>() ;


    public abstract PurchaseDao purchaseDao();
    public abstract UserDao userDao();
    public abstract SubjectDao subjectDao();
    public abstract QuestionDao questionDao();
    public abstract BookmarkDao bookmarkDao();
    public abstract ResultDao resultDao();
    public abstract YearDao yearDao();
    public abstract MockTestDao mockTestDao();
    public abstract TopicDao topicDao();
    public abstract PaperTypeDao paperTypeDao();



    // The outer check skips the lock once the instance exists, and the inner check stops two
    // threads that both saw null from building twice. The application context is used so the
    // singleton does not hold on to an activity.
    public static AppDatabase getInstance(final Context context, final AppExecutors executors) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = buildDatabase(context.getApplicationContext(), executors);
                    // Room opens its file lazily, so on a first run the file is not there yet and
                    // the flag waits for the onCreate seeding. On later runs the file exists and
                    // the flag is set here.
                    sInstance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private static AppDatabase buildDatabase(final Context appContext, final AppExecutors executors) {

        // onCreate runs only when Room creates the database file, not on later opens or on
        // upgrades.
        return Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME).addCallback(new Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);
                // Seeding runs on the disk executor rather than on the thread that first opened
                // the database.
                executors.diskIO().execute(() -> {
                    // The database is fetched through getInstance because this callback is built
                    // before the instance exists.
                    AppDatabase database = AppDatabase.getInstance(appContext, executors);
                    // Each DataGenerator load parses JSON. A JSONException is only printed, and
                    // the insert that follows still runs.
                    List<SubjectEntity> SubjectList = null;
                    try {
                        SubjectList = new DataGenerator().loadAllSubject();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertSubject(database, SubjectList);
                    List<TopicEntity> topicEntityList = null;
                    try {
                        topicEntityList = new DataGenerator().loadAllTopics();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertTopic(database, topicEntityList);
                    // One variable is reused for every subject's questions, and each load is
                    // followed by its own transaction.
                    List<QuestionEntity> QuestionList = null;
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("Airport");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("Geomatics");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("Railway");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("Geotech");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("Highway");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("RCC");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("Environment");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("WaterResource");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("BuildingMaterial");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("Structure");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);
                    try {
                        QuestionList = new DataGenerator().loadQuesetionList("PreviousPapers");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertQuestion(database, QuestionList);


                    // These two loads sit outside try blocks, since loadAllYear and
                    // loadAllPaperType declare no JSONException.
                    List<YearEntity> yearList = new DataGenerator().loadAllYear();
                    insertYear(database, yearList);
                    List<PaperTypeEntity> paperTypeEntities = new DataGenerator().loadAllPaperType();
                    insertPaperType(database, paperTypeEntities);
                    // Posted last, so observers see true only after every seeding transaction has
                    // committed.
                    database.setDatabaseCreated();
                });
            }
        }).addMigrations(MIGRATION_3_4).build();
    }

    // Looks only at the file on disk, not at the table contents, so any existing file counts as
    // created.
    private void updateDatabaseCreated(final Context context) {
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated() {
        // postValue can be called off the main thread, such as from the executor here. It delivers
        // the value on the main thread later.
        mIsDatabaseCreated.postValue(true);
    }

    private static void insertUserData(final AppDatabase database, final UserEntity user) {
        database.runInTransaction(() -> {
            database.userDao().insertAll(user);
        });
    }

    private static void addDelay() {
        try {
            Thread.sleep(4000);
        } catch (InterruptedException ignored) {
        }
    }

    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }

    private static void insertSubject(final AppDatabase database, final List<SubjectEntity> subjectEntities) {
        // Each insert helper wraps its loop in runInTransaction, so a whole list is written in one
        // commit rather than one per row.
        database.runInTransaction(() -> {
            for(SubjectEntity temp:subjectEntities ) {
                database.subjectDao().insertAll(temp);
            }
        });
    }

    private static void insertTopic(final AppDatabase database, final List<TopicEntity> Topics) {
        database.runInTransaction(() -> {
            for(TopicEntity temp:Topics ) {
                database.topicDao().insertAll(temp);
            }
        });
    }

    private static void insertQuestion(final AppDatabase database, final List<QuestionEntity> QuestionList) {
        database.runInTransaction(() -> {
            for(QuestionEntity temp: QuestionList ) {
                database.questionDao().insertAll(temp);
            }
        });
    }

    private static void updateQuestion(final AppDatabase database, final List<QuestionEntity> QuestionList) {
        database.runInTransaction(() -> {
            for(QuestionEntity temp: QuestionList ) {
                database.questionDao().update(temp);
            }
        });
    }


    private static void insertYear(final AppDatabase database, final List<YearEntity> YearEntities) {
        database.runInTransaction(() -> {
            for(YearEntity temp: YearEntities ) {
                database.yearDao().insertAll(temp);
            }
        });
    }


    private static void insertPaperType(final AppDatabase database, final List<PaperTypeEntity> paperTypeEntities) {
        database.runInTransaction(() -> {
            for(PaperTypeEntity temp: paperTypeEntities ) {
                database.paperTypeDao().insertAll(temp);
            }
        });
    }

    // Stores mock-test answers on the caller's thread. The builder does not allow main-thread
    // queries, so callers must run this in the background.
    public void insertMockTests(final AppDatabase database, final List<MockTestEntity> mockTestEntities) {
        database.runInTransaction(() -> {
            for(MockTestEntity temp: mockTestEntities ) {
                database.mockTestDao().insertAll(temp);
            }
        });
    }

    // Wraps the single entity in a one-element list and reuses the same transaction loop.
    public void insertMockTest(final AppDatabase database, final MockTestEntity mockTestEntity) {
        final List<MockTestEntity> mockTestList = new ArrayList<MockTestEntity>();
        mockTestList.add(mockTestEntity);
        database.runInTransaction(() -> {
            for(MockTestEntity temp: mockTestList ) {
                database.mockTestDao().insertAll(temp);
            }
        });
    }

    // Runs during Room's upgrade of a version-3 file. Only the raw SupportSQLiteDatabase is
    // available here, so each question is written as ContentValues keyed by column name. Those
    // keys must match the columns of the questions table.
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("Migration","From 3 to 4");
            List<QuestionEntity> QuestionList = null;
            try {
                QuestionList = new DataGenerator().loadQuesetionList("PreviousPapers");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for(QuestionEntity temp: QuestionList ) {
                ContentValues values = new ContentValues();
                values.put("year", temp.getYear());
                values.put("numberofQuestions", temp.getNumberOfQuestions());
                values.put("questionNumber", temp.getQuestionNumber());
                values.put("questionPaper", temp.getQuestionPaper());
                values.put("answerPaper", temp.getAnswerPaper());
                values.put("correctAnswer", temp.getCorrectAnswer());
                values.put("questionType", temp.getQuestionType());
                values.put("subject_name", temp.getSubject_name());
                values.put("marks", temp.getMarks());
                // Every migrated row gets the fixed values "None" for topic_name and
                // "PreviousYear" for paper_type, not values read from the entity.
                values.put("topic_name", "None");
                values.put("paper_type", "PreviousYear");
                database.insert("questions", 4, values);
            }
        }
    };

}
