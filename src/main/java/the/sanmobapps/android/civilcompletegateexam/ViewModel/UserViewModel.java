/*
 * Forwards user inserts, listing and bulk deletion to the shared repository taken from
 * MyApplication.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class UserViewModel extends AndroidViewModel {

    private final AppRepository mRepository;

    private final MediatorLiveData<List<BookmarkEntity>> mObservableQuestions = new MediatorLiveData<>();

    public UserViewModel(Application application) {
        super(application);
        mObservableQuestions.setValue(null);
        // The cast ties this ViewModel to MyApplication; any other Application subclass throws
        // ClassCastException.
        mRepository = ((MyApplication) application).getRepository();
    }

    public void insertUser(UserEntity userEntity){
        mRepository.insertUser(userEntity);
    }

    /**
     * Returns the repository's LiveData of users; each call gets whatever object the repository
     * hands back.
     */
    public LiveData<List<UserEntity>> getAllUser(){
        return mRepository.getAllUsers();
    }

    /**
     * Bulk delete through the repository; this class passes no filter.
     */
    public void deleteAllUsers(){
        mRepository.deleteAllUsers();
    }

}
