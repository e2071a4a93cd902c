/*
 * Shows the change-password layout and gives its back view one listener, which calls onBackPressed
 * so a tap acts like the system back key; nothing else in the layout is wired here.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import the.sanmobapps.android.civilcompletegateexam.R;

public class ChangePasswordActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        //back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }
}
