/*
 * Offers year-based lookups from the shared repository: the distinct years found among questions
 * and the entries recorded for a given year.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.YearEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class YearViewModel extends AndroidViewModel {

    private final AppRepository mRepository;

    private final MediatorLiveData<List<YearEntity>> mObservableTopics = new MediatorLiveData<>();

    public YearViewModel(Application application) {
        super(application);
        mObservableTopics.setValue(null);
        mRepository = ((MyApplication) application).getRepository();
    }

    /**
     * The mediator has no source in this class, so observers see only the null set in the
     * constructor.
     */
    public LiveData<List<YearEntity>> getYear() {
        return mObservableTopics;
    }

    /**
     * Despite its name, returns YearEntity rows for the year, from the repository's
     * getAllSubjectsFromYear.
     */
    public LiveData<List<YearEntity>> getSubjects(String year){
        return mRepository.getAllSubjectsFromYear(year);
    }

    /**
     * Distinct years arrive as QuestionEntity rows, not as plain year strings.
     */
    public LiveData<List<QuestionEntity>> getAllDistinctYears(){
        return mRepository.getAllDistinctYears();
    }
}
