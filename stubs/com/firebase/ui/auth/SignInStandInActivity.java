// Stand-in for FirebaseUI's sign-in screen (sign-in service, not served here): a phone number
// field and a button; signing in makes FirebaseAuth's stand-in answer that user.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

public class SignInStandInActivity extends Activity {

    static final String EXTRA_PHONE = "phone_number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Sign in with your phone number");
        final EditText phone = new EditText(this);
        phone.setHint("Phone number");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String number = phone.getText().toString().trim();
            if (number.isEmpty()) {
                phone.setError("Enter a phone number");
                return;
            }
            // Signs in at once with whatever number was typed, unlike FirebaseUI's phone sign-in,
            // which first verifies the number with an SMS code.
            FirebaseAuth.getInstance().signInWithPhoneNumber(number);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PHONE, number));
            finish();
        });
        layout.addView(title);
        layout.addView(phone);
        layout.addView(signIn);
        setContentView(layout);
    }
}
