/*
 * Shows the signed-in user's account screen and lets the user restore purchased mock tests.
 * onCreate binds the views and subscribes to purchase and user LiveData. The user observer decides
 * whether the rows get signed-in or signed-out click handlers. A restore runs only when no
 * purchases are cached, then starts DownloadService with an email taken from preferences or typed
 * into a dialog. The outcome arrives as a broadcast, received only between onStart and onStop; on
 * success the receiver writes a purchased subject and a purchase row for each flagged subject,
 * closes the spinner and opens MockTestActivity.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.DownloadService;
import the.sanmobapps.android.civilcompletegateexam.Helpers.Utilities;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.PurchaseViewModel;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.SubjectViewModel;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.UserViewModel;

public class MyAccountActivity extends AppCompatActivity {

    RelativeLayout payment_history;
    RelativeLayout change_password;
    RelativeLayout about_us;
    RelativeLayout use_of_content;
    RelativeLayout sign_out;
    TextView displayUserName;
    ImageView edit;
    ProgressDialog progress;
    RelativeLayout restore_purchase;
    SubjectViewModel subjectViewModel;
    PurchaseViewModel purchaseViewModel;
    /**
     * Latest purchase list delivered by the observer in subscribePurchaseUI; it stays null until
     * the first emission, and RestorePurchase reads its size to decide whether anything needs
     * restoring.
     */
    List<PurchaseEntity> mJsonPurchaseList;
    /**
     * Assigned from background runnables, both in onCreate and in SaveInformationToDataBase, not
     * on the main thread.
     */
    List<SubjectEntity> subjectEntityList;
    /**
     * Created and registered in onStart and unregistered in onStop, so restore results are handled
     * only while the activity is started.
     */
    private MyBroadRequestReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        payment_history = findViewById(R.id.payment_history);
        change_password = findViewById(R.id.change_password);
        about_us = findViewById(R.id.about_us);
        use_of_content = findViewById(R.id.use_of_content);
        sign_out = findViewById(R.id.sign_out);
        displayUserName = findViewById(R.id.display_username);
        restore_purchase = findViewById(R.id.restore_purchase);
        // One spinner shared by the whole restore flow: RestorePurchase shows it, and the email
        // dialog's empty-input and cancel paths or the broadcast receiver close it.
        progress = new ProgressDialog(this);
        purchaseViewModel = ViewModelProviders.of(this).get(PurchaseViewModel.class);
        // Subscribed in onCreate so the cached purchase list can be filled before the restore row
        // is tapped.
        subscribePurchaseUI(purchaseViewModel.getAllPurchases());
        subjectViewModel = ViewModelProviders.of(this).get(SubjectViewModel.class);
        // The subject query runs on AsyncTask's serial executor rather than the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                subjectEntityList = subjectViewModel.getAllSubjectObjects();
            }
        });
        UserViewModel mUserViewModel;
        mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        //Displays the signed-in user's details
        subscribeUI(mUserViewModel.getAllUser());
    }

    /**
     * The observer is bound to this activity's lifecycle; each emission replaces the cached list
     * and changes nothing on screen.
     */
    public void subscribePurchaseUI(LiveData<List<PurchaseEntity>> purchases){
        purchases.observe(this, new Observer<List<PurchaseEntity>>() {
            @Override
            public void onChanged(List<PurchaseEntity> mJsonPurchases) {
                mJsonPurchaseList = mJsonPurchases;
            }
        });
    }

    /**
     * Every emission of the user table re-runs changed, so the click listeners are reassigned each
     * time the data changes.
     */
    private void subscribeUI(LiveData<List<UserEntity>> usersData){
        usersData.observe(this, new Observer<List<UserEntity>>() {
            @Override
            public void onChanged(List<UserEntity> mJsonUsers) {
                changed(mJsonUsers);
            }
        });
    }

    /**
     * Treats a non-empty user list as signed in and uses its first row; an empty list switches the
     * screen to sign-in mode. Before the first emission no row has a listener, the back button
     * included.
     */
    private void changed(List<UserEntity> mJsonUsers) {
        if(mJsonUsers.size()>0) {
            /**
             * Get the user name for display
             */
            edit = findViewById(R.id.edit);
            displayUserName.setText(mJsonUsers.get(0).getName());
            CircleImageView profileImage = findViewById(R.id.profile_image);
            Log.d("Photo URI", mJsonUsers.get(0).getProfile_photo_uri());
            // The photo is loaded only for a non-empty URI; otherwise the profile image keeps
            // whatever the layout sets.
            if (!mJsonUsers.get(0).getProfile_photo_uri().isEmpty()) {
                Picasso.with(this).load(mJsonUsers.get(0).getProfile_photo_uri()).into(profileImage);
            }

            RelativeLayout backButton = findViewById(R.id.back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            payment_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent paymenthistory_intent = new Intent(getApplicationContext(), PaymentHistoryActivity.class);
                    startActivity(paymenthistory_intent);
                }
            });

            restore_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RestorePurchase();
                }
            });

            // These rows are hidden but still get listeners, so making them visible again brings
            // their navigation back without further changes.
            change_password.setVisibility(View.GONE);
            change_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent change_password_intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                    startActivity(change_password_intent);
                }
            });

            about_us.setVisibility(View.GONE);
            about_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent change_password_intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                    startActivity(change_password_intent);
                }
            });

            use_of_content.setVisibility(View.GONE);
            use_of_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent change_password_intent = new Intent(getApplicationContext(), UseOfContentActivity.class);
                    startActivity(change_password_intent);
                }
            });

            edit.setVisibility(View.GONE);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent edit_intent = new Intent(getApplicationContext(), EditAccountActivity.class);
                    startActivity(edit_intent);
                }
            });

            sign_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sign-out finishes asynchronously, and SignUpActivity opens in the completion
                    // callback whether or not the task succeeded; this branch does not finish the
                    // current activity.
                    AuthUI.getInstance()
                            .signOut(getApplicationContext())
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    Intent sign_out = new Intent(getApplicationContext(), SignUpActivity.class);
                                    startActivity(sign_out);
                                }
                            });
                }
            });
        }
        else {
            // Signed-out mode reuses the sign-out row as a sign-in entry by changing its label.
            TextView signOutView = findViewById(R.id.sign_out_view);
            signOutView.setText("Sign In");
            Toast.makeText(this,"Click on sign-in",Toast.LENGTH_LONG).show();
            sign_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //clear app data
                    Context context = getApplicationContext();
                    String packageName = context.getPackageName();
                    Runtime runtime = Runtime.getRuntime();
                    try {
                        // Runs the package manager clear command on this app's own package; an
                        // IOException is only printed, and the AuthUI sign-out below still runs.
                        runtime.exec("pm clear " + packageName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    AuthUI.getInstance()
                            .signOut(getApplicationContext())
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    Intent sign_in = new Intent(getApplicationContext(), SignUpActivity.class);
                                    startActivity(sign_in);
                                    // Unlike the signed-in branch, this one finishes the account
                                    // screen after opening SignUpActivity.
                                    finish();
                                }
                            });
                }
            });
        }
    }

    private void displayToast(){
        Toast.makeText(this,"Inside restore",Toast.LENGTH_LONG).show();
    }

    /**
     * Restores only when the local purchase list is empty; for example, a cached list of two
     * purchases shows "Nothing to restore" and no request is sent. With no network, only a toast
     * is shown and the spinner never appears.
     */
    private void RestorePurchase(){
        //show progress bar and display a dialog box
        if(mJsonPurchaseList.size()<=0) {
            if(Utilities.isNetworkAvailable(this)) {
                progress.setMessage("Please Wait.. Restoring purchase");
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                // The spinner cannot be dismissed by the user, so it stays up until the receiver
                // or one of the dialog callbacks closes it.
                progress.setCancelable(false);
                progress.show();
                // An email saved in preferences skips the prompt; null means it has to be asked
                // for.
                String email = Utilities.getEmail(this);
                if (email != null) {
                    //used when the email is stored in local pref
                    Intent intent = new Intent(MyAccountActivity.this, DownloadService.class);
                    // The service reads the email from the "Email ID" extra; its result is handled
                    // by MyBroadRequestReceiver, which listens for the restore success and failure
                    // actions.
                    intent.putExtra("Email ID", email);
                    startService(intent);
                } else {
                    //when email is not stored in local pref
                    final EditText input = new EditText(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Enter your email id");
                    builder.setMessage("We need to access your email id to restore the purchase. " +
                            "Please enter your email id used while purchasing the mock test, and press ok")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    String val = input.getText().toString();
                                    // An empty entry starts no service.
                                    if (!val.isEmpty()) {
                                        Intent intent = new Intent(MyAccountActivity.this, DownloadService.class);
                                        intent.putExtra("Email ID", val);
                                        startService(intent);
                                    } else {
                                        // No restore starts, so no broadcast will close the spinner.
                                        progress.dismiss();
                                    }
                                }
                            }).setCancelable(true)
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    progress.dismiss();
                                }
                            })
                            .setView(input);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
            else{
                Toast.makeText(this,"Enable data or connect to wifi network and try again!!",Toast.LENGTH_LONG).show();
            }
        }
        else{
            Toast.makeText(this,"Nothing to restore",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call queues its own runnable on AsyncTask's serial executor, so several calls from the
     * receiver run one after another in call order. The runnable marks the subject PURCHASED and
     * saves a matching purchase row. The try block only covers queuing the work; exceptions thrown
     * inside run() happen on the worker thread and are not caught here.
     */
    public void SaveInformationToDataBase(final String subject1){

        try{
            AsyncTask.execute(new Runnable(){
                @Override
                public void run() {
                    subjectEntityList = subjectViewModel.getAllSubjectObjects();
                    // The subject is looked up by the same name string that the receiver passes
                    // in.
                    final SubjectEntity subjectEntity = subjectViewModel.getSubject(subject1);
                    subjectEntity.setPurchaseStatus("PURCHASED");
                    subjectViewModel.updateSubject(subjectEntity);
                    PurchaseEntity purchaseEntity = new PurchaseEntity();
                    // The purchase amount is copied from the subject's stored price.
                    purchaseEntity.setAmount(subjectEntity.getPrice());
                    // The timestamp is a formatted string in the default locale's date-time style,
                    // not a numeric time.
                    purchaseEntity.setDateTime(DateFormat.getDateTimeInstance().format(new Date()));
                    purchaseEntity.setSubject(subject1);
                    // The subject name doubles as the transaction id, since a restore has no
                    // payment transaction of its own.
                    purchaseEntity.setTransaction_Id(subject1);
                    purchaseEntity.setPurchase_status("PURCHASED");
                    purchaseEntity.setStatus("SUCCESS");
                    purchaseViewModel.savePurchase(purchaseEntity);
                }
            });
        }
        catch (Exception e){
            Log.e("Restore", "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart; broadcasts sent while the activity is stopped
        // are not received.
        if(receiver!=null)
            unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    protected void onStart() {
        receiver = new MyBroadRequestReceiver();
        // The filter admits only the success and failure actions, so the receiver's else branch
        // handles the failure action.
        IntentFilter intentFilter = new IntentFilter(ConstDeclaration.MOCK_RESTORE_SUCCESS);
        intentFilter.addAction(ConstDeclaration.MOCK_RESTORE_FAILED);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onStart();
    }

    public class MyBroadRequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared ignoring case; any action other than success is treated as
            // failure.
            if(intent.getAction().compareToIgnoreCase(ConstDeclaration.MOCK_RESTORE_SUCCESS)==0) {
                // Each true per-subject preference flag saves that one subject, and there are
                // eleven such flags. The all-subjects flag below saves all eleven again, so a
                // subject whose own flag is also true, for example airport, is saved twice.
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_PREV_APPER_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_PREV_APPER_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_AIRPORT_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_AIRPORT_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_BM_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_BM_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_ENV_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_ENV_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_GEOMATIC_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_GEOMATIC_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_GEOTECH_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_GEOTECH_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_HIGHWAY_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_HIGHWAY__SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_RAILWAY_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_RAILWAY_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_RCC_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_RCC_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_STRUCTURES_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_STRUCTURES_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_WATERRES_PREF,false))
                    SaveInformationToDataBase(ConstDeclaration.MOCK_WATERRES_SUBJECT_NAME);
                if(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_ALL_PREF,false)){
                    SaveInformationToDataBase(ConstDeclaration.MOCK_PREV_APPER_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_AIRPORT_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_BM_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_ENV_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_GEOMATIC_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_GEOTECH_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_HIGHWAY__SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_RAILWAY_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_RCC_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_STRUCTURES_SUBJECT_NAME);
                    SaveInformationToDataBase(ConstDeclaration.MOCK_WATERRES_SUBJECT_NAME);
                }
                // The spinner closes as soon as the saves are queued, before the background writes
                // finish.
                progress.cancel();
                Toast.makeText(context,"Restore successful",Toast.LENGTH_LONG).show();
                Intent intent1 = new Intent(MyAccountActivity.this,MockTestActivity.class);
                // CLEAR_TOP brings an existing MockTestActivity to the front and clears any
                // activities stacked above it.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
            else{
                // On failure only the spinner is closed and a toast is shown; the user stays on
                // this screen.
                progress.cancel();
                Toast.makeText(context,"Nothing to restore",Toast.LENGTH_LONG).show();
            }
        }
    }
}
