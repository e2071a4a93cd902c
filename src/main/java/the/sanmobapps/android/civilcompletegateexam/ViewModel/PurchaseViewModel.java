/*
 * Forwards purchase reads, saves and a full delete to the shared repository obtained from
 * MyApplication.
 */
package the.sanmobapps.android.civilcompletegateexam.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class PurchaseViewModel extends AndroidViewModel {

    private final AppRepository mRepository;

    private final MediatorLiveData<List<PurchaseEntity>> mObservable = new MediatorLiveData<>();

    public PurchaseViewModel(Application application){
        super(application);
        mObservable.setValue(null);
        mRepository = ((MyApplication) application).getRepository();
    }

    /**
     * This class never gives the mediator a source, so observers see only the null set in the
     * constructor.
     */
    public LiveData<List<PurchaseEntity>> getResult() {
        return mObservable;
    }

    /**
     * Each call returns the repository's LiveData for all purchases, separate from the mediator
     * behind getResult.
     */
    public LiveData<List<PurchaseEntity>> getAllPurchases(){
        return mRepository.getAllPurchases();
    }

    public void savePurchase(PurchaseEntity purchaseEntity){
            mRepository.savePurchase(purchaseEntity);
    }

    /**
     * Batch form of savePurchase that hands the whole list to the repository in one call.
     */
    public void savePurchases(List<PurchaseEntity> purchases){
        mRepository.savePurchases(purchases);
    }

    public void restorePurchase(){

    }

    /**
     * Clears data through the repository's deleteAll; what it removes is decided there.
     */
    public void deleteAllDatabase(){
        mRepository.deleteAll();
    }

}
