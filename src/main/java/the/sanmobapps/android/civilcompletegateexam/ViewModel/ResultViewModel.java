/*
 * Gives the UI stored exam results and the mock-test rows behind them, filtered by session and by
 * exam type, and saves new results, all through the shared repository.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class ResultViewModel extends AndroidViewModel {

    String subjectName;
    String topicName;

    private final AppRepository mRepository;

    private final MediatorLiveData<List<ResultEntity>> mObservableQuestions = new MediatorLiveData<>();

    public ResultViewModel(Application application){
        super(application);
        mObservableQuestions.setValue(null);
        mRepository = ((MyApplication) application).getRepository();
    }

    /**
     * This mediator gets no source in this class, so observers receive only the null set in the
     * constructor.
     */
    public LiveData<List<ResultEntity>> getResult() {
        return mObservableQuestions;
    }

    public LiveData<List<ResultEntity>> getAllResults(){
        return mRepository.getAllResults();
    }

    public LiveData<List<ResultEntity>> getResultBySession(String session){
        return mRepository.getResultBySession(session);
    }

    /**
     * Returns mock-test entries, not results, for the session; the same repository call backs
     * QuestionViewModel.getQuestionsFromMockSession.
     */
    public LiveData<List<MockTestEntity>> getResultQuestions(String session){
        return mRepository.getResultQuestions(session);
    }

    /**
     * Returns a plain list rather than LiveData, so it is a one-time read that will not update
     * when results change.
     */
    public List<ResultEntity> getResultByExamType(String exam){
        return mRepository.getResultByExamType(exam);
    }

    /**
     * Exam type comes first here, matching the repository method's parameter order.
     */
    public LiveData<List<ResultEntity>> getResultByExamTypeBySession(String exam,String session){
        return mRepository.getResultByExamTypeAndSession(exam,session);
    }

    public void saveResult(ResultEntity resultEntity){
        mRepository.saveResult(resultEntity);
    }

    public void saveResults(List<ResultEntity> resultEntity){
        mRepository.saveResults(resultEntity);
    }
}
