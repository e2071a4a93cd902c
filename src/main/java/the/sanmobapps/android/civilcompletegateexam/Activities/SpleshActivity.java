/*
 * Splash screen: it shows its layout for 500 ms, then opens SignUpActivity, passing on the
 * notification extra if there is one, and finishes itself so that back never returns to it.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;

public class SpleshActivity extends AppCompatActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), SignUpActivity.class);
                // CLEAR_TOP: if a SignUpActivity is already in the task, the activities above it
                // are removed rather than stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (getIntent().hasExtra(ConstDeclaration.NOTIFICATION_INTENT_STR)) {
                    Log.d(ConstDeclaration.NOTIFICATION_INTENT_STR, ConstDeclaration.NOTIFICATION_INTENT_STR+"1");
                    intent.putExtra(ConstDeclaration.NOTIFICATION_INTENT_STR, getIntent().getStringExtra(ConstDeclaration.NOTIFICATION_INTENT_STR));
                }
                startActivity(intent);
                finish();
            }
        }, 500);
    }



}
