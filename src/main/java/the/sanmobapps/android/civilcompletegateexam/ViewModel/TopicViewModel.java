/*
 * Supplies topic lists for one subject at a time. setSubjectName swaps the query that feeds a
 * single mediator returned by getTopics, so observers keep one LiveData while the chosen subject
 * changes; getTopicList instead returns a new query on every call.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class TopicViewModel extends AndroidViewModel {

    String subjectName;

    private final AppRepository mRepository;

    private final MediatorLiveData<List<TopicEntity>> mObservableTopics = new MediatorLiveData<>();
    /**
     * Query now attached to the mediator; null until the first setSubjectName call.
     */
    private LiveData<List<TopicEntity>> mTopicsSource;

    public TopicViewModel(Application application) {
        super(application);
        mObservableTopics.setValue(null);
        mRepository = ((MyApplication) application).getRepository();
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Each call replaces the topics source, so only the latest subject feeds getTopics.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        LiveData<List<TopicEntity>> topics = mRepository.getAllTopics(subjectName);
        // Removing the previous query first keeps an older subject's later emissions from
        // overwriting the new subject's topics.
        if (mTopicsSource != null)
            mObservableTopics.removeSource(mTopicsSource);
        mTopicsSource = topics;
        mObservableTopics.addSource(topics,mObservableTopics::setValue);
    }

    public LiveData<List<TopicEntity>> getTopics() {
        return mObservableTopics;
    }

    /**
     * Independent of the stored subject name and of the mediator behind getTopics.
     */
    public LiveData<List<TopicEntity>> getTopicList(String subjectName){
        return mRepository.getAllTopics(subjectName);
    }
}
