/*
 * Presents subjects and their topics to the UI from the shared repository. The constructor wires
 * the repository's subject list into a mediator at once, so getSubjects delivers data as soon as
 * it is observed, with no setter call needed. Single subjects and the full list can also be read
 * synchronously, and a subject can be updated.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class SubjectViewModel extends AndroidViewModel {

    private final AppRepository mRepository;

    private final MediatorLiveData<List<SubjectEntity>> mObservableSubjects = new MediatorLiveData<>();

    public SubjectViewModel(Application application) {
        super(application);
        mObservableSubjects.setValue(null);
        mRepository = ((MyApplication) application).getRepository();
        // Must follow the repository assignment above, since it reads mRepository; this source
        // stays attached for the ViewModel's lifetime.
        mObservableSubjects.addSource(mRepository.getAllSubject(),mObservableSubjects::setValue);
    }

    public LiveData<List<SubjectEntity>> getSubjects() {
        return mObservableSubjects;
    }

    /**
     * Returns the repository's LiveData directly instead of the mediator held by getSubjects.
     */
    public LiveData<List<SubjectEntity>> getSubjectList(){
        return mRepository.getAllSubject();
    }

    public LiveData<List<TopicEntity>> getTopicList(String subjectName){
        return mRepository.getAllTopics(subjectName);
    }

    public SubjectEntity getSubject(String name){
        return mRepository.getSubject(name);
    }

    public void updateSubject(SubjectEntity subjectEntity){
        mRepository.updateSubject(subjectEntity);
    }

    /**
     * Plain list read once at call time, unlike the LiveData getters.
     */
    public List<SubjectEntity> getAllSubjectObjects(){
        return mRepository.getAllSubjectObjects();
    }
}
