/*
 * Serves question, year and mock-test data to the UI from the shared repository. Most methods
 * forward a query and return the repository's LiveData directly, but setSubjectTopic and
 * getQuestions work as a pair: callers first choose a subject and topic, then observe one stable
 * LiveData whose content follows the latest choice. Mock tests and results are saved through the
 * same repository.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class QuestionViewModel extends AndroidViewModel {

    String subjectName;
    String topicName;

    private final AppRepository mRepository;

    /**
     * Stable LiveData handed out by getQuestions; it starts at null and re-emits whatever its
     * current source emits.
     */
    private final MediatorLiveData<List<QuestionEntity>> mObservableQuestions = new MediatorLiveData<>();
    /**
     * The query now attached to the mediator, kept so the next selection can detach it; null
     * before the first setSubjectTopic call.
     */
    private LiveData<List<QuestionEntity>> mQuestionsSource;

    public QuestionViewModel(Application application) {
        super(application);
        mObservableQuestions.setValue(null);
        mRepository = ((MyApplication) application).getRepository();
    }

    /**
     * Each call replaces the mediator's source, so only the latest subject and topic reach
     * getQuestions.
     */
    public void setSubjectTopic(String subject, String topic){
        this.subjectName = subject;
        this.topicName = topic;
        LiveData<List<QuestionEntity>> questions = mRepository.getAllQuestionsSubjectTopic(subject,topic);
        // Detaching the old query first matters: otherwise both would stay attached, and a late
        // emission from the previous subject and topic could overwrite the new list.
        if (mQuestionsSource != null)
            mObservableQuestions.removeSource(mQuestionsSource);
        mQuestionsSource = questions;
        // MediatorLiveData forwards source values only while it has an active observer, so nothing
        // reaches getQuestions until the UI observes it.
        mObservableQuestions.addSource(questions,mObservableQuestions::setValue);
    }

    public LiveData<List<QuestionEntity>> getQuestions() {
        return mObservableQuestions;
    }

    public LiveData<List<QuestionEntity>> getAllQuestions(){
        return mRepository.getAllQuestions();
    }

    /**
     * Unlike getQuestions, this returns a fresh repository query on every call and ignores the
     * stored subject and topic.
     */
    public LiveData<List<QuestionEntity>> getQuestionsFromSubjectTopics(String subject,String topic){
        return mRepository.getAllQuestionsSubjectTopic(subject,topic);
    }

    public LiveData<List<QuestionEntity>> getAllPreviousYearsBySubject(String subject){
        return mRepository.getAllPreviousYearsBySubject(subject);
    }

    public void setMockTest(MockTestEntity mock){
        mRepository.saveMockTest(mock);
    }

    public void saveMockTests(List<MockTestEntity> mockTestList){
        mRepository.saveMockTests(mockTestList);
    }

    public void saveResults(List<ResultEntity> resultList){
        mRepository.saveResults(resultList);
    }

    /**
     * Returns the mock-test rows recorded for the given session string, through the repository's
     * getResultQuestions.
     */
    public LiveData<List<MockTestEntity>> getQuestionsFromMockSession(String session){
        return mRepository.getResultQuestions(session);
    }

    public LiveData<List<QuestionEntity>> getAllDistinctYears(){
        return mRepository.getAllDistinctYears();
    }

    public LiveData<List<QuestionEntity>> getSubjectFromYear(String year){
        return mRepository.getSubjectFromYear(year);
    }

    public LiveData<List<QuestionEntity>> getQuestionsFromYear(String year){
        return mRepository.getQuestionsFromYear(year);
    }

    public LiveData<List<QuestionEntity>> getQuestionsFromSubjectYear(String year, String subject){
        return mRepository.getQuestionsFromSubjectYear(year,subject);
    }

}
