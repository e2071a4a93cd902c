/*
 * Signs the user in with Firebase and records their profile before opening the home screen. On
 * creation, if a network is reported, an existing Firebase user goes straight to updateUI;
 * otherwise the FirebaseUI sign-in screen opens and its result comes back through onActivityResult
 * under request code 123. updateUI turns null profile fields into empty values and starts
 * AgentAsyncTask, which replaces the stored user through the shared UserViewModel off the main
 * thread. It then opens HomePageActivity, passing on the notification extra. A cancelled sign-in
 * or the back key closes this activity together with the ones beneath it.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.UserViewModel;

public class SignUpActivity extends AppCompatActivity {

    ImageView google_sign_in;
    TextView sign_in;

    /**
     * Read straight from the inner AgentAsyncTask, so it has to be set before updateUI can run.
     */
    UserViewModel userViewModel;

    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to stay ahead of the updateUI call below, because a user who is already signed in
        // reaches AgentAsyncTask from this same method.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);


        // Only checks that some network is active. With none, a toast is shown and no sign-in
        // starts, so the activity stays open with nothing else to do.
        if (isNetworkConnected()){
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if(currentUser!=null) {
                updateUI(currentUser);
            }else {
                // Phone and Google are the only two sign-in options FirebaseUI will offer.
                List<AuthUI.IdpConfig> providers = Arrays.asList(
                        new AuthUI.IdpConfig.PhoneBuilder().build(),
                        new AuthUI.IdpConfig.GoogleBuilder().build());

                // Request code 123 has to match the check in onActivityResult. Turning Smart Lock
                // off means FirebaseUI neither saves nor offers stored credentials.
                startActivityForResult(
                        AuthUI.getInstance()
                                .createSignInIntentBuilder()
                                .setIsSmartLockEnabled(false)
                                .setAvailableProviders(providers)
                                .setLogo(R.drawable.symbol)
                                .build(),
                        123);
            }
        }else {
            Toast.makeText(this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            // RESULT_OK means FirebaseAuth now holds a signed-in user, so getCurrentUser is passed
            // on without a null check.
            if (resultCode == RESULT_OK) {
                updateUI(FirebaseAuth.getInstance().getCurrentUser());
            }else{
                // Any other result, including leaving the sign-in screen with back, ends this
                // activity and the activities below it in the task that share its affinity.
                finish();
                super.finishAffinity();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Expects a non-null user. The name falls back to the phone number, then to "". For example, a
     * phone-only sign-in with no display name stores the number as the name and "" as the email.
     * Email, photo and uid become "" or Uri.EMPTY, so the logs and the stored row get non-null
     * values.
     */
    void updateUI(FirebaseUser currentUser){
        String phoneNumber = currentUser.getPhoneNumber();
        String name = currentUser.getDisplayName();
        // Fall back to the phone number when there is no display name
        if(name==null && phoneNumber!=null)
            name = phoneNumber;
        if(name==null)
            name = "";
        String email = currentUser.getEmail();
        if(email==null)
            email = "";
        Uri photoUrl = currentUser.getPhotoUrl();
        if(photoUrl==null)
            photoUrl = Uri.EMPTY;
        boolean emailVerified = currentUser.isEmailVerified();
        String uid = currentUser.getUid();
        if(uid==null)
            uid = "";
        Log.d("FIRE_NAME", name);
        Log.d("FIRE_Email", email);
        // The trailing "/" keeps an empty photo URI or uid visible in the log as a lone "/".
        Log.d("FIRE_PHOTO", photoUrl.toString()+"/");
        Log.d("FIRE_emailVerified", Boolean.toString(emailVerified));
        Log.d("FIRE_UID", uid+"/");

        // Runs on its own. The home screen opens right away, without waiting for the database
        // write, and the result toast shows up later.
        new AgentAsyncTask(this, name, email, photoUrl.toString(), uid).execute();

        Intent intent = new Intent(SignUpActivity.this, HomePageActivity.class);

        // Carries the notification extra along, from the splash screen to here and on to the home
        // screen.
        if (getIntent().hasExtra(ConstDeclaration.NOTIFICATION_INTENT_STR)) {
            Log.d(ConstDeclaration.NOTIFICATION_INTENT_STR, ConstDeclaration.NOTIFICATION_INTENT_STR+"3");
            intent.putExtra(ConstDeclaration.NOTIFICATION_INTENT_STR, getIntent().getStringExtra(ConstDeclaration.NOTIFICATION_INTENT_STR));
        }

        // This activity is not finished, so it stays under HomePageActivity in the back stack.
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity. finishAffinity then also closes the
        // activities beneath it that share its affinity, so back leaves the app's flow instead of
        // going to an earlier screen.
        finish();
        super.finishAffinity();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    private boolean isInternetAvailable() {
        if (isNetworkConnected()) {
            try {
                InetAddress address = InetAddress.getByName("google.com");
                return !address.equals("");
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }


    /**
     * As an inner class it uses the outer userViewModel directly. The weak reference is used only
     * to show the toast once the work is done.
     */
    private class AgentAsyncTask extends AsyncTask<Void, Void, Integer>
    {


        private WeakReference<Activity> weakActivity;

        private String name;
        private String email;
        private String profile_photo_uri;
        private String uid;

        public AgentAsyncTask(Activity activity, String name, String email, String profile_photo_uri, String uid)
        {
            weakActivity = new WeakReference<>(activity);
            this.email = email;
            this.name = name;
            this.profile_photo_uri = profile_photo_uri;
            this.uid = uid;
        }

        @Override
        protected Integer doInBackground(Void... voids)
        {

            // Nothing changes this value, so the returned 0 sends onPostExecute to the success
            // message.
            int success = 0;

            // deleteAllUsers runs before insertUser on the background thread. Swapping the two
            // calls would remove the row that was just inserted.
            userViewModel.deleteAllUsers();
            UserEntity userEntityObject = new UserEntity();
            userEntityObject.name = name;
            userEntityObject.email = email;
            userEntityObject.profile_photo_uri = profile_photo_uri;
            userEntityObject.uid = uid;
            userViewModel.insertUser(userEntityObject);


            return success;
        }

        @Override
        protected void onPostExecute(Integer result)
        {
            // Returns without a toast if the activity has already been collected.
            Activity activity = weakActivity.get();
            if (activity == null)
                return;

            if(result>0) {
                Toast.makeText(activity, "Sign in error", Toast.LENGTH_LONG).show();
            } else{
                Toast.makeText(activity, "You have signed in successfully", Toast.LENGTH_LONG).show();
            }
        }
    }
}
