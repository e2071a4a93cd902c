/*
 * Lists mock-test subjects in a two-column grid and offers a single "buy all" purchase. onCreate
 * hides the buy-all button if a shared-preference flag says everything is already bought;
 * otherwise a click starts PaymentActivity with a fixed price and a random order id. Subjects come
 * from SubjectViewModel as LiveData. Each new list rebuilds a parallel purchase-status list and a
 * new adapter. Going back always ends at HomePageActivity.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterMockTest;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ServiceUtility;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.SubjectViewModel;

public class MockTestActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    AdapterMockTest adapterMockTest;
    List<String> statuslist;
    List<SubjectEntity> jsonSubjectlist;
    LinearLayout layoutPurchaseAll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        RelativeLayout layBack=(RelativeLayout)findViewById(R.id.back);
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        statuslist=new ArrayList<>();
        layoutPurchaseAll = (LinearLayout)findViewById(R.id.buyall);
        // The default of false keeps the button visible until the flag has been stored as true.
        if (MyApplication.sharedPreferences.getBoolean("MOCK_ALL_TEST_PURCHASE_FLAG", false)) {
            layoutPurchaseAll.setVisibility(View.GONE);
        }
        layoutPurchaseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MockTestActivity.this, PaymentActivity.class);
                // The amount is passed as the string "399" together with the currency "INR" below,
                // not as a number.
                intent.putExtra("amount", "399");
                intent.putExtra("SUBJECT", "AllTest");
                intent.putExtra("DETAILS", ConstDeclaration.MOCK_ALL_PAPERS_BUY);
                // The order id is whatever ServiceUtility.randInt returns for bounds 0 and
                // 9999999, turned into a decimal string.
                intent.putExtra("order_id", Integer.toString(ServiceUtility.randInt(0, 9999999)));
                intent.putExtra("currency", "INR");
                // Request code 1000 identifies this purchase when PaymentActivity returns a
                // result.
                startActivityForResult(intent, 1000);
            }
        });
        SubjectViewModel subjectViewModel =
                ViewModelProviders.of(this).get(SubjectViewModel.class);
        // The observer only receives values once the activity is at least started, so the layout
        // manager set below is already in place when the first list arrives.
        subscribeUi(subjectViewModel.getSubjects());
        GridLayoutManager col1 = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(col1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed finishes this activity, HomePageActivity is started with
        // CLEAR_TOP. If a HomePageActivity is already on the back stack, it is reused and every
        // activity above it is cleared.
        Intent backhome=new Intent(MockTestActivity.this,HomePageActivity.class);
        backhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backhome);
    }

    private void subscribeUi(LiveData<List<SubjectEntity>> liveData) {
        liveData.observe(this, new Observer<List<SubjectEntity>>() {
            @Override
            public void onChanged(List<SubjectEntity> SubjectEntities) {
                // A null emission is skipped, so the grid keeps showing the previous adapter.
                if (SubjectEntities != null) {
                    GridLayoutManager col1 = new GridLayoutManager(MockTestActivity.this, 2);
                    recyclerView.setLayoutManager(col1);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // "1" marks a purchased subject, "0" one not yet bought
                    statuslist.clear();
                    for(int i=0;i<SubjectEntities.size();i++) {
                        // The match ignores case, so "Purchased" and "purchased" both give "1".
                        // Any other status, such as "PENDING", gives "0".
                        if (SubjectEntities.get(i).getPurchaseStatus().compareToIgnoreCase("PURCHASED") == 0) {
                            statuslist.add("1");
                        } else {
                            statuslist.add("0");
                        }
                    }
                    // A new adapter is built on every emission, but it receives the same
                    // statuslist instance, which is cleared and refilled on the next update.
                    adapterMockTest=new AdapterMockTest(MockTestActivity.this, SubjectEntities, statuslist);
                    recyclerView.setAdapter(adapterMockTest);
                }
            }
        });
    }

}
