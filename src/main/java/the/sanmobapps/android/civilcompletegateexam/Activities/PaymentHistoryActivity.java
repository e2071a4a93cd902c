/*
 * Shows every stored purchase in a vertical list that follows the database. onCreate sets up a
 * RecyclerView with a linear layout, then observes the LiveData of all purchases from
 * PurchaseViewModel.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterPaymentHistory;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.PurchaseViewModel;

/**
 * Lists the stored purchases, one row each; with none the list is empty.
 */
public class PaymentHistoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        // The view model is scoped to this activity, and the observer is tied to its lifecycle, so
        // updates stop when the activity is destroyed.
        PurchaseViewModel purchaseViewModel = ViewModelProviders.of(this).get(PurchaseViewModel.class);
        // onChanged runs with the current rows first and again after each change to the purchase
        // table. Each call installs a fresh adapter over the new list rather than updating the old
        // one.
        purchaseViewModel.getAllPurchases().observe(this, new Observer<List<PurchaseEntity>>() {
            @Override
            public void onChanged(List<PurchaseEntity> purchases) {
                recyclerView.setAdapter(new AdapterPaymentHistory(PaymentHistoryActivity.this, purchases));
            }
        });
    }
}
