/*
 * Gives the UI bookmark operations by forwarding each call to the application-wide repository,
 * which it obtains once in the constructor. The bookmark list comes back as LiveData, while the
 * bookmarked check, the counts and the question lookup return values directly.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class BookmarkViewModel extends AndroidViewModel {

    private final AppRepository mRepository;

    private final MediatorLiveData<List<BookmarkEntity>> mObservableQuestions = new MediatorLiveData<>();

    public BookmarkViewModel(Application application) {
        super(application);
        mObservableQuestions.setValue(null);
        // The cast requires the running Application to be MyApplication; any other Application
        // subclass throws ClassCastException here.
        mRepository = ((MyApplication) application).getRepository();
    }

    public void saveBookmark(BookmarkEntity bookmarkEntity){
        mRepository.insertBookmark(bookmarkEntity);
    }

    public boolean isAlreadyBookmarkedQuestion(String questionPaper){
        return mRepository.isAlreadyBookmarkedQuestion(questionPaper);
    }

    public int getBookmarkedCount(){
        return mRepository.getBookmarkedCount();
    }

    /**
     * Overload that passes a year string through to the repository's matching count method.
     */
    public int getBookmarkedCount(String year){
        return mRepository.getBookmarkedCount(year);
    }

    public LiveData<List<BookmarkEntity>> getAllBookmarks(){
        return mRepository.getAllBookmarks();
    }

    /**
     * Looks up the question by the same questionPaper key that isAlreadyBookmarkedQuestion takes.
     */
    public QuestionEntity getQuestionEntityFromBookmark(String questionPaper){
        return mRepository.getQuestionEntityFromBookmark(questionPaper);
    }
}
