package the.sanmobapps.android.civilcompletegateexam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.firebase.ui.auth.SignInStandInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import the.sanmobapps.android.civilcompletegateexam.Activities.HomePageActivity;
import the.sanmobapps.android.civilcompletegateexam.Activities.SignUpActivity;
import the.sanmobapps.android.civilcompletegateexam.Activities.SpleshActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Forgets the app's singletons, FileProvider roots and the user signed in by earlier
        // tests, so this test opens a fresh database and starts signed out.
        TestUtil.resetApp();
    }

    @Test
    public void splashLeadsThroughSignInToTheHomePageAndStoresTheUser() {
        Activity splash = Robolectric.buildActivity(SpleshActivity.class).setup().get();
        // The splash starts its next screen only after main-looper time has passed, so the clock
        // is advanced by 600 ms before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent toSignUp = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), toSignUp.getComponent().getClassName());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, toSignUp).setup().get();
        // The intent is kept because receiveResult below needs the same request intent to route
        // the answer back.
        Intent toSignIn = shadowOf(signUp).getNextStartedActivityForResult().intent;
        assertEquals(SignInStandInActivity.class.getName(), toSignIn.getComponent().getClassName());

        Activity signIn = Robolectric.buildActivity(SignInStandInActivity.class, toSignIn).setup().get();
        ViewGroup fields = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(1)).setText("+91 5550100003");
        ((Button) fields.getChildAt(2)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());

        // Separately built activities do not pass results to each other, so the sign-in result is
        // delivered to SignUpActivity by hand.
        shadowOf(signUp).receiveResult(toSignIn, Activity.RESULT_OK, shadowOf(signIn).getResultIntent());
        assertEquals(HomePageActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());

        // The uid comes from the typed number with non-digits dropped: "+91 5550100003" gives
        // "phone-915550100003". The row is written off the main thread, hence the polling.
        TestUtil.waitFor(() -> TestUtil.count("SELECT * FROM userTable WHERE uid = 'phone-915550100003'") == 1);
    }
}
