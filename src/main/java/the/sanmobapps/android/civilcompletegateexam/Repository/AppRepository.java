/*
 * Single access point over the Room database and Cloud Firestore for subjects, topics, questions,
 * mock tests, results, bookmarks, purchases and users. Most reads return DAO queries directly,
 * while subjects and questions are also offered through mediators. Those mediators forward rows
 * only after the database reports that it has been created. Writes go to Room first, and results
 * and purchases are then written to Firestore under a Users/{UserID} document. Instance fields
 * carry state between calls: insertUser sets userMap and saveMockTests sets mockTestEntities, and
 * saveResults reads both, so those two must run earlier in the same process.
 */
package the.sanmobapps.android.civilcompletegateexam.Repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import the.sanmobapps.android.civilcompletegateexam.AppExecutors;
import the.sanmobapps.android.civilcompletegateexam.DataBase.AppDatabase;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.YearEntity;

/**
 * Process-wide singleton with a private constructor, so callers obtain it only through
 * getInstance.
 */
public class AppRepository {
    /**
     * Declared volatile so that a thread seeing a non-null value in getInstance's unlocked check
     * also sees a fully constructed repository.
     */
    private static volatile AppRepository sInstance;

    /**
     * Set once in the constructor; every DAO call in this class goes through it.
     */
    private final AppDatabase mDatabase;
    /**
     * Gated copies of the DAO lists, filled only by the sources registered in the constructor.
     */
    private MediatorLiveData<List<SubjectEntity>> mObservableSubjects;
    private MediatorLiveData<List<QuestionEntity>> mObservableQuestions;
    private AppExecutors mAppExecutors;
    /**
     * Holds the list from the latest saveMockTests call so saveResults can upload each question;
     * it is null until that call.
     */
    List<MockTestEntity> mockTestEntities;
    /**
     * Built by insertUser. saveResults and savePurchase read the UserID from it, so a user must be
     * inserted in this process before saveResults is called.
     */
    Map<String, Object> userMap;
    /**
     * Set asynchronously by retrieveFireStore's listener when the PreviousPapers/SF document
     * exists, and otherwise left as it was.
     */
    Map<String, Object> resultFireStoreMap = null;


    private AppRepository(final AppDatabase database) {
        mDatabase = database;
        mObservableSubjects = new MediatorLiveData<>();
        mObservableQuestions = new MediatorLiveData<>();


        // Each DAO emission is forwarded only when getDatabaseCreated holds a non-null value;
        // emissions before that are dropped rather than queued. postValue lets the callback hand
        // the list over from any thread. As with any MediatorLiveData, the DAO source is observed
        // only while this mediator has an active observer.
        mObservableSubjects.addSource(mDatabase.subjectDao().getAll(),
                subjectEntities -> {
                    if (mDatabase.getDatabaseCreated().getValue() != null) {
                        mObservableSubjects.postValue(subjectEntities);
                    }
                });

        // Same gating as the subject source, applied to the question table.
        mObservableQuestions.addSource(mDatabase.questionDao().getAll(),
                questionEntities -> {
                    if (mDatabase.getDatabaseCreated().getValue() != null) {
                        mObservableQuestions.postValue(questionEntities);
                    }
                });
    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two racing first callers from both constructing
     * one. The database argument is used only by the call that builds the instance, and later
     * arguments are ignored.
     */
    public static AppRepository getInstance(final AppDatabase database) {
        if (sInstance == null) {
            synchronized (AppRepository.class) {
                if (sInstance == null) {
                    sInstance = new AppRepository(database);
                }
            }
        }
        return sInstance;
    }


    /**
     * Gated by the database-created flag, unlike getAllSubject, which returns the DAO query with
     * no gating.
     */
    public LiveData<List<SubjectEntity>> getSubjects() {
        return mObservableSubjects;
    }

    public LiveData<List<SubjectEntity>> getAllSubject() {
        return mDatabase.subjectDao().getAll();
    }

    public LiveData<List<TopicEntity>> getAllTopics(String subject) {
        return mDatabase.topicDao().getAllTopic(subject);
    }

    /**
     * Gated list; getAllQuestions returns the same DAO query without the database-created check.
     */
    public LiveData<List<QuestionEntity>> getQuestions() {
        return mObservableQuestions;
    }

    public LiveData<List<QuestionEntity>> getAllQuestions() {
        return mDatabase.questionDao().getAll();
    }

    public LiveData<List<QuestionEntity>> getAllQuestionsSubjectTopic(String subject, String topic) {
        return mDatabase.questionDao().getAllQuestions(subject, topic);
    }

    public LiveData<List<QuestionEntity>> getAllPreviousYearsBySubject(String subject) {
        return mDatabase.questionDao().getAllPreviousYearsBySubject(subject);
    }


    public LiveData<List<UserEntity>> getAllUsers() {
        return mDatabase.userDao().getAll();
    }

    public void deleteAllUsers() {
        mDatabase.userDao().deleteAllEntries();
    }

    public void saveMockTest(MockTestEntity mockTestEntity) {
        mDatabase.mockTestDao().insertAll(mockTestEntity);
    }

    /**
     * Stores the list reference for saveResults, then inserts every entity inside one Room
     * transaction, so either all rows are written or, on an exception, none are. The field keeps
     * the caller's own list, so changes the caller makes to it afterwards show up when saveResults
     * reads it.
     */
    public void saveMockTests(List<MockTestEntity> mockTestEntities) {
        this.mockTestEntities = mockTestEntities;
        mDatabase.runInTransaction(() -> {
            for (MockTestEntity mockTestEntity : mockTestEntities) {
                Log.d("save mock", mockTestEntity.getQuestionSession());
                mDatabase.mockTestDao().insertAll(mockTestEntity);
            }
        });
    }

    /**
     * Inserts each result into Room and writes it to Users/{UserID}/Results/{session}. It then
     * uploads every entity from the last saveMockTests call to
     * Users/{UserID}/Results/{session}/MockExamResultQuestions/{questionNumber}. If
     * mockTestEntities or the UserID is missing, the lambda throws and the Room inserts already
     * made in this transaction roll back. Firestore writes started before the throw are not
     * undone, because the Firestore calls take no part in the Room transaction.
     */
    public void saveResults(List<ResultEntity> resultEntities) {
        mDatabase.runInTransaction(() -> {
            for (ResultEntity resultEntity : resultEntities) {
                Log.d("save result", resultEntity.getExamType());
                mDatabase.resultDao().insertAll(resultEntity);
                Map<String, Object> fireStoreResultMap = new HashMap<>();
                fireStoreResultMap.put("ExamType", resultEntity.getExamType());
                fireStoreResultMap.put("NumCorrectAnswers", resultEntity.getNumberOfCorrectAnswers());
                fireStoreResultMap.put("NumNotAnswered", resultEntity.getNumberOfNotAnswered());
                fireStoreResultMap.put("NumWrongAnswers", resultEntity.getNumberOfWrongAswers());
                fireStoreResultMap.put("Session", resultEntity.getSession());
                fireStoreResultMap.put("TotalQuesions", resultEntity.getTotalQuestions());
                // The same UserID is stored inside the document and also used as its parent path.
                fireStoreResultMap.put("UserID", userMap.get("UserID"));
                // Results are keyed by session, and set replaces the whole document, so two
                // results with the same session end up as one Firestore document holding the later
                // values.
                updateFireStoreDocumentCollection("Users", userMap.get("UserID").toString(), "Results", resultEntity.getSession(), fireStoreResultMap);
            }
            // Upload every saved mock-test question under its session's result document
            for (int i = 0; i < mockTestEntities.size(); i++) {
                // Uploads every entity of the last saved list, not only the entities whose session
                // matches one in resultEntities.
                Map<String, Object> fireStore = new HashMap<>();

                // A null or empty string field becomes an empty string, so the document always
                // carries every key. For example, a null getYear() is stored as Year with an empty
                // value. Since an empty value already maps to itself, in effect only null is
                // replaced.
                String tempAnsweePaper = mockTestEntities.get(i).getAnswerPaper() != null && !mockTestEntities.get(i).getAnswerPaper().isEmpty() ? mockTestEntities.get(i).getAnswerPaper() : "";
                Log.d("FirestoreTree", tempAnsweePaper);
                fireStore.put("AnswerPaper", tempAnsweePaper);

                String tempCorrectAnswer = mockTestEntities.get(i).getCorrectAnswer() != null && !mockTestEntities.get(i).getCorrectAnswer().isEmpty() ? mockTestEntities.get(i).getCorrectAnswer() : "";
                Log.d("FirestoreTree1", tempCorrectAnswer);
                fireStore.put("CorrectAnswer", tempCorrectAnswer);

                String tempDateTime = mockTestEntities.get(i).getDateAndTime() != null && !mockTestEntities.get(i).getDateAndTime().isEmpty() ? mockTestEntities.get(i).getDateAndTime() : "";
                Log.d("FirestoreTree2", tempDateTime);
                fireStore.put("DateTime", tempDateTime);

                String tempEndTime = mockTestEntities.get(i).getEndTime() != null && !mockTestEntities.get(i).getEndTime().isEmpty() ? mockTestEntities.get(i).getEndTime() : "";
                Log.d("FirestoreTree3", tempEndTime);
                fireStore.put("EndTime", tempEndTime);

                String tempGivenAnsweer = mockTestEntities.get(i).getGiveAnswer() != null && !mockTestEntities.get(i).getGiveAnswer().isEmpty() ? mockTestEntities.get(i).getGiveAnswer() : "";
                Log.d("FirestoreTree4", tempGivenAnsweer);
                fireStore.put("GivenAnswer", tempGivenAnsweer);

                Log.d("FirestoreTree5", Integer.toString(mockTestEntities.get(i).getMarks()));
                // Int fields need no substitution and are stored as numbers.
                fireStore.put("Marks", mockTestEntities.get(i).getMarks());

                Log.d("FirestoreTree6", Integer.toString(mockTestEntities.get(i).getNumberOfQuestions()));
                fireStore.put("NumQuesetions", mockTestEntities.get(i).getNumberOfQuestions());

                String tempPaperType = mockTestEntities.get(i).getPaper_type() != null && !mockTestEntities.get(i).getPaper_type().isEmpty() ? mockTestEntities.get(i).getPaper_type() : "";
                Log.d("FirestoreTree7", tempPaperType);
                fireStore.put("PaperType", tempPaperType);

                String tempComplexity = mockTestEntities.get(i).getQuestionComplexity() != null && !mockTestEntities.get(i).getQuestionComplexity().isEmpty() ? mockTestEntities.get(i).getQuestionComplexity() : "";
                Log.d("FirestoreTree8", tempComplexity);
                fireStore.put("Complexity", tempComplexity);

                String tempQuestionNumber = mockTestEntities.get(i).getQuestionNumber() != null && !mockTestEntities.get(i).getQuestionNumber().isEmpty() ? mockTestEntities.get(i).getQuestionNumber() : "";
                Log.d("FirestoreTree9", tempQuestionNumber);
                fireStore.put("QuestionNumber", tempQuestionNumber);

                String tempQuestionResult = mockTestEntities.get(i).getQuestionResult() != null && !mockTestEntities.get(i).getQuestionResult().isEmpty() ? mockTestEntities.get(i).getQuestionResult() : "";
                Log.d("FirestoreTree10", tempQuestionResult);
                fireStore.put("QuestionResult", tempQuestionResult);

                String tempQuestionSession = mockTestEntities.get(i).getQuestionSession() != null && !mockTestEntities.get(i).getQuestionSession().isEmpty() ? mockTestEntities.get(i).getQuestionSession() : "";
                Log.d("FirestoreTree11", tempQuestionSession);
                fireStore.put("QuestionSession", tempQuestionSession);

                String tempStatus = mockTestEntities.get(i).getQuestionStatus() != null && !mockTestEntities.get(i).getQuestionStatus().isEmpty() ? mockTestEntities.get(i).getQuestionStatus() : "";
                Log.d("FirestoreTree12", tempStatus);
                fireStore.put("Status", tempStatus);

                Log.d("FirestoreTree13", Integer.toString(mockTestEntities.get(i).getQuestionType()));
                fireStore.put("Type", mockTestEntities.get(i).getQuestionType());

                String tempQuestionPaper = mockTestEntities.get(i).getQuestoinPaper() != null && !mockTestEntities.get(i).getQuestoinPaper().isEmpty() ? mockTestEntities.get(i).getQuestoinPaper() : "";
                Log.d("FirestoreTree14", tempQuestionPaper);
                fireStore.put("QuestionPaper", tempQuestionPaper);

                String tempSession = mockTestEntities.get(i).getSession() != null && !mockTestEntities.get(i).getSession().isEmpty() ? mockTestEntities.get(i).getSession() : "";
                Log.d("FirestoreTree15", tempSession);
                fireStore.put("Session", tempSession);

                String tempStartTime = mockTestEntities.get(i).getStartTime() != null && !mockTestEntities.get(i).getStartTime().isEmpty() ? mockTestEntities.get(i).getStartTime() : "";
                Log.d("FirestoreTree16", tempStartTime);
                fireStore.put("StartTime", tempStartTime);

                String tempSubjectName = mockTestEntities.get(i).getSubject_name() != null && !mockTestEntities.get(i).getSubject_name().isEmpty() ? mockTestEntities.get(i).getSubject_name() : "";
                Log.d("FirestoreTree17", tempSubjectName);
                fireStore.put("SubjectName", tempSubjectName);

                String tempTopicName = mockTestEntities.get(i).getTopic_name() != null && !mockTestEntities.get(i).getTopic_name().isEmpty() ? mockTestEntities.get(i).getTopic_name() : "";
                Log.d("FirestoreTree18", tempTopicName);
                fireStore.put("TopicName", tempTopicName);

                String tempTotalTime = mockTestEntities.get(i).getTotalTime() != null && !mockTestEntities.get(i).getTotalTime().isEmpty() ? mockTestEntities.get(i).getTotalTime() : "";
                Log.d("FirestoreTree19", tempTotalTime);
                fireStore.put("TotalTime", tempTotalTime);

                String tempYear = mockTestEntities.get(i).getYear() != null && !mockTestEntities.get(i).getYear().isEmpty() ? mockTestEntities.get(i).getYear() : "";
                Log.d("FirestoreTree20", tempYear);
                fireStore.put("Year", tempYear);

                Log.d("FirestoreTree21", mockTestEntities.get(i).getSession());


                Log.d("FirestoreTree22", mockTestEntities.get(i).getQuestionNumber());
                // The path uses the raw session and question number rather than the substituted
                // copies, so these two get no empty-string fallback. Two entities with the same
                // session and question number write to one document, and the later one replaces
                // the earlier.
                updateFireStoreDocumentCollectionTree("Users", userMap.get("UserID").toString(), "Results", mockTestEntities.get(i).getSession(), "MockExamResultQuestions", mockTestEntities.get(i).getQuestionNumber(), fireStore);
            }
        });
    }

    public LiveData<List<ResultEntity>> getAllResults() {
        return mDatabase.resultDao().getAll();
    }

    public LiveData<List<ResultEntity>> getResultBySession(String session) {
        return mDatabase.resultDao().getResultBySession(session);
    }

    /**
     * Returns a plain List, so unlike the LiveData queries it runs synchronously and blocks the
     * calling thread until the query finishes.
     */
    public List<ResultEntity> getResultByExamType(String examType) {
        return mDatabase.resultDao().getResultByExamType(examType);
    }
    public LiveData<List<ResultEntity>> getResultByExamTypeAndSession(String examType, String seession) {
        return mDatabase.resultDao().getResultByExamTypeAndSession(examType, seession);
    }
    /**
     * Writes locally only; unlike saveResults, nothing is sent to Firestore.
     */
    public void saveResult(ResultEntity resultEntity) {
        mDatabase.resultDao().insertAll(resultEntity);
    }

    /**
     * Returns the mock-test rows the DAO matches for one session, as stored by saveMockTests or
     * saveMockTest.
     */
    public LiveData<List<MockTestEntity>> getResultQuestions(String session) {
        return mDatabase.mockTestDao().getMockTests(session);

    }

    public LiveData<List<YearEntity>> getAllSubjectsFromYear(String year) {
        return mDatabase.yearDao().getSubject(year);
    }
    public LiveData<List<QuestionEntity>> getAllDistinctYears() {
        return mDatabase.questionDao().getAllPreviousYears();
    }

    public LiveData<List<QuestionEntity>> getSubjectFromYear(String year) {
        return mDatabase.questionDao().getSubjectFromYear(year);
    }

    public LiveData<List<QuestionEntity>> getQuestionsFromYear(String year) {
        return mDatabase.questionDao().getQuestionsFromYear(year);
    }

    public LiveData<List<QuestionEntity>> getQuestionsFromSubjectYear(String year, String subject) {
        return mDatabase.questionDao().getQuestionsFromSubjectYear(year, subject);
    }

    /**
     * Returns true when the DAO finds no bookmark for questionPaper, and false when at least one
     * exists.
     */
    public boolean isAlreadyBookmarkedQuestion(String questionPaper) {
        return mDatabase.bookmarkDao().getBookmarkedQuestion(questionPaper).isEmpty();
    }

    /**
     * Counts by loading the whole bookmark list and taking its size.
     */
    public int getBookmarkedCount() {
        return mDatabase.bookmarkDao().getAllBookmarks().size();

    }

    /**
     * Uses the same counting, limited to the bookmarks the DAO matches for year.
     */
    public int getBookmarkedCount(String year) {
        return mDatabase.bookmarkDao().getBookmarkedYear(year).size();

    }

    public void insertBookmark(BookmarkEntity bookmarkEntity) {
        mDatabase.bookmarkDao().insertAll(bookmarkEntity);

    }

    /**
     * Inserts the user locally, then replaces userMap with this user's name, id, photo URI and
     * email. Because each call replaces the map, the most recently inserted user is the one that
     * later result and purchase writes are filed under.
     */
    public void insertUser(UserEntity userEntity) {
        mDatabase.userDao().insertAll(userEntity);
        userMap = new HashMap<>();
        userMap.put("UserName", userEntity.getName());
        userMap.put("UserID", userEntity.getUid());
        userMap.put("UserPhoto", userEntity.getProfile_photo_uri());
        userMap.put("UserEmail", userEntity.getEmail());
        updateFireStore("Users", userEntity.getUid(), userMap);
    }

    public LiveData<List<BookmarkEntity>> getAllBookmarks() {
        return mDatabase.bookmarkDao().getAll();
    }

    public QuestionEntity getQuestionEntityFromBookmark(String questionPaper) {
        return mDatabase.questionDao().getQuestionFromPaper(questionPaper);

    }

    public LiveData<List<PurchaseEntity>> getAllPurchases() {
        return mDatabase.purchaseDao().getAll();
    }

    /**
     * Inserts all purchases into Room in one transaction and sends none to Firestore, unlike
     * savePurchase.
     */
    public void savePurchases(List<PurchaseEntity> purchaseEntities) {
        mDatabase.runInTransaction(() -> {
                for (PurchaseEntity purchaseEntity : purchaseEntities) {
                    mDatabase.purchaseDao().insertAll(purchaseEntity);
                }
        });
    }

    /**
     * Stores the purchase locally, then, once a user is known, writes it to
     * Users/{UserID}/Purchases/{transactionId}. A repeated transaction id overwrites the earlier
     * document.
     */
    public void savePurchase(PurchaseEntity purchaseEntities) {

        mDatabase.purchaseDao().insertAll(purchaseEntities);
        Map<String, Object> fireStorePurchaseMap = new HashMap<>();
        fireStorePurchaseMap.put("Amount", purchaseEntities.getAmount());
        fireStorePurchaseMap.put("DateTime", purchaseEntities.getDateTime());
        fireStorePurchaseMap.put("PurchaseStatus", purchaseEntities.getPurchase_status());
        fireStorePurchaseMap.put("Status", purchaseEntities.getStatus());
        fireStorePurchaseMap.put("Subject", purchaseEntities.getSubject());
        fireStorePurchaseMap.put("TransactionID", purchaseEntities.getTransaction_Id());
        // The map's UserID falls back to an empty string when no user has been inserted, so the
        // key is always present.
        if(userMap!=null && userMap.get("UserID")!=null) {
            fireStorePurchaseMap.put("UserID", userMap.get("UserID").toString());
        }
        else{
            fireStorePurchaseMap.put("UserID", "");

        }
        // Without a user inserted in this process there is no document to file it under; the
        // purchase is then kept locally only.
        if(userMap!=null && userMap.get("UserID")!=null)
            updateFireStoreDocumentCollection("Users", userMap.get("UserID").toString(), "Purchases", purchaseEntities.getTransaction_Id(), fireStorePurchaseMap);

    }

    public SubjectEntity getSubject(String subject) {
        return mDatabase.subjectDao().getSubject(subject);

    }

    public void updateSubject(SubjectEntity subjectEntity) {

        mDatabase.subjectDao().update(subjectEntity);
    }

    public List<SubjectEntity> getAllSubjectObjects() {
        return mDatabase.subjectDao().getAllSubjectsObject();
    }

    /**
     * Clears each table in turn without a transaction, so an exception partway through leaves the
     * tables already cleared empty and the rest untouched.
     */
    public void deleteAll() {
        Log.d("DeleteAll", "Deleting all");
        mDatabase.subjectDao().deleteAll();
        mDatabase.purchaseDao().deleteAll();
        mDatabase.bookmarkDao().deleteAll();
        mDatabase.mockTestDao().deleteAll();
        mDatabase.paperTypeDao().deleteAll();
        mDatabase.purchaseDao().deleteAll();
        mDatabase.questionDao().deleteAll();
        mDatabase.resultDao().deleteAll();
        mDatabase.topicDao().deleteAll();
        mDatabase.userDao().deleteAll();
        mDatabase.yearDao().deleteAll();
    }

    //Cloud Database
    private void updateFireStore(String firestoreCollection, String UID, Map<String, Object> user) {

        Log.w("Firestore", "Error adding document");
        FirebaseFirestore fireStoreDb = FirebaseFirestore.getInstance();
        fireStoreDb.collection(firestoreCollection);

    }

    /**
     * Writes fireStoreMap to collection/documentName/documnetCollection/subDocument with set,
     * which replaces any existing document at that path. The returned Task is not observed, so the
     * method returns without waiting for the write or learning of its outcome.
     */
    private void updateFireStoreDocumentCollection(String collection, String documentName, String documnetCollection, String subDocument, Map<String, Object> fireStoreMap) {
        Log.w("Firestore", collection);
        Log.w("Firestore", documentName);
        Log.w("Firestore", documnetCollection);
        Log.w("Firestore", subDocument);
        FirebaseFirestore fireStoreDb = FirebaseFirestore.getInstance();
        DocumentReference dataBase = fireStoreDb.collection(collection).document(documentName).collection(documnetCollection).document(subDocument);
        dataBase.set(fireStoreMap);


    }

    /**
     * Performs the same kind of write one level deeper, at
     * collection/documentName/documnetCollection/subDocument/subCollection/subCollectionDocument.
     * It again replaces any existing document and does not wait for completion.
     */
    private void updateFireStoreDocumentCollectionTree(String collection, String documentName, String documnetCollection, String subDocument, String subCollection, String subCollectionDocument, Map<String, Object> fireStoreMap) {
        Log.w("Firestore", collection);
        Log.w("Firestore", documentName);
        Log.w("Firestore", documnetCollection);
        Log.w("Firestore", subDocument);
        Log.w("Firestore", subCollection);
        Log.w("Firestore", subCollectionDocument);
        Log.w("Firestore", Integer.toString(fireStoreMap.size()));
        FirebaseFirestore fireStoreDb = FirebaseFirestore.getInstance();
        DocumentReference dataBase = fireStoreDb.collection(collection).document(documentName).collection(documnetCollection).document(subDocument).collection(subCollection).document(subCollectionDocument);
        dataBase.set(fireStoreMap);


    }

    /**
     * Starts an asynchronous read of PreviousPapers/SF and returns resultFireStoreMap as it stands
     * at that moment. The listener runs after the read completes and replaces the field only when
     * the read succeeds and the document exists. A failed read or a missing document leaves the
     * earlier value in place.
     */
    private Map<String, Object> retrieveFireStore() {

        FirebaseFirestore fireStoreDb = FirebaseFirestore.getInstance();
        DocumentReference dataBase = fireStoreDb.collection("PreviousPapers").document("SF");
        dataBase.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        Log.d("Firestore", "DocumentSnapshot data: " + document.getData());
                        resultFireStoreMap = document.getData();
                    } else {
                        Log.d("Firestore", "No such document");
                    }
                } else {
                    Log.d("Firestore", "get failed with ", task.getException());
                }
            }
        });
        return resultFireStoreMap;
    }

    /**
     * Maps an index from 0 to 49 to a file name one number higher; for example, 0 gives 1.html and
     * 49 gives 50.html. Any other value, such as -1 or 50, falls through the empty default and
     * returns an empty string.
     */
    public static String GetCollegeFile(int grade) {

        switch (grade) {

            case 0:
                return "1.html";

            case 1:
                return "2.html";

            case 2:
                return "3.html";

            case 3:
                return "4.html";

            case 4:
                return "5.html";

            case 5:
                return "6.html";
            case 6:
                return "7.html";

            case 7:
                return "8.html";

            case 8:
                return "9.html";

            case 9:
                return "10.html";

            case 10:
                return "11.html";

            case 11:
                return "12.html";
            case 12:
                return "13.html";

            case 13:
                return "14.html";

            case 14:
                return "15.html";

            case 15:
                return "16.html";

            case 16:
                return "17.html";

            case 17:
                return "18.html";
            case 18:
                return "19.html";

            case 19:
                return "20.html";

            case 20:
                return "21.html";

            case 21:
                return "22.html";

            case 22:
                return "23.html";

            case 23:
                return "24.html";
            case 24:
                return "25.html";

            case 25:
                return "26.html";

            case 26:
                return "27.html";

            case 27:
                return "28.html";

            case 28:
                return "29.html";

            case 29:
                return "30.html";
            case 30:
                return "31.html";

            case 31:
                return "32.html";

            case 32:
                return "33.html";

            case 33:
                return "34.html";

            case 34:
                return "35.html";

            case 35:
                return "36.html";
            case 36:
                return "37.html";

            case 37:
                return "38.html";

            case 38:
                return "39.html";

            case 39:
                return "40.html";

            case 40:
                return "41.html";

            case 41:
                return "42.html";
            case 42:
                return "43.html";

            case 43:
                return "44.html";

            case 44:
                return "45.html";

            case 45:
                return "46.html";

            case 46:
                return "47.html";

            case 47:
                return "48.html";
            case 48:
                return "49.html";

            case 49:
                return "50.html";
            default:

        }
        // Reached only for values outside 0 to 49.
        return "";
    }
}
