/*
 * Exercises HomePageActivity under Robolectric: the options card and quote toggles, the Q and A
 * toast, the share chooser, and the notification dialog. The dialog takes its text either from a
 * launch extra that SpleshActivity passes on, or from NOTIFICATION_PREF in
 * MyApplication.sharedPreferences. The notification tests open the home screen several times.
 * Which dialog button was pressed decides whether the text stays in the preference and so shows
 * again on the next open.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.resetApp();
        // Resetting comes before seeding, so the database is filled into the freshly reset state.
        TestUtil.seededDatabase();
    }

    private static HomePageActivity openHome(Intent intent) {
        // A null intent gives the activity no extras, so any notification must come from the
        // stored preference.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // Running the main looper's pending work lets what the activity posts during start-up
        // finish before the test reads the screen or the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String message(AlertDialog dialog) {
        // AlertDialog places its message in the android.R.id.message TextView, so this returns the
        // text the dialog was given.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theOptionsCardTheQuoteTheQAndAAndTheShareButtonDoWhatTheySay() {
        HomePageActivity home = openHome(null);
        View card = home.findViewById(R.id.options_card);
        // The options card starts hidden, and each click on tab5 flips it between GONE and
        // VISIBLE.
        assertEquals(View.GONE, card.getVisibility());
        home.findViewById(R.id.tab5).performClick();
        assertEquals(View.VISIBLE, card.getVisibility());
        home.findViewById(R.id.tab5).performClick();
        assertEquals(View.GONE, card.getVisibility());

        View quote = home.findViewById(R.id.quote_ll);
        home.findViewById(R.id.quote).performClick();
        assertEquals(View.VISIBLE, quote.getVisibility());
        home.findViewById(R.id.quote_close).performClick();
        assertEquals(View.GONE, quote.getVisibility());

        home.findViewById(R.id.q_and_a).performClick();
        assertEquals("Coming Soon!!", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.shareImageView).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The share button starts a chooser whose EXTRA_INTENT holds the plain-text share intent,
        // and that intent is what is checked.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Civil Gate Question Bank"));
    }

    @Test
    public void aNotificationPassedFromTheSplashIsShownAndItsButtonsKeepOrClearIt() {
        Intent launch = new Intent().putExtra(ConstDeclaration.NOTIFICATION_INTENT_STR, "New papers are added");
        SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class, launch).setup().get();
        // Advancing the main looper clock by 600 ms lets the splash's delayed start of the next
        // screen run, so that intent can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent signUp = shadowOf(splash).getNextStartedActivity();
        assertEquals("New papers are added", signUp.getStringExtra(ConstDeclaration.NOTIFICATION_INTENT_STR));

        // putExtras copies every extra of the splash's outgoing intent, so the home screen gets
        // the notification exactly as the splash passed it on.
        openHome(new Intent().putExtras(signUp));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New papers are added", message(dialog));
        // The negative button keeps the message by saving it to NOTIFICATION_PREF, which is why a
        // later open with no extras shows it again.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New papers are added", MyApplication.sharedPreferences.getString(ConstDeclaration.NOTIFICATION_PREF, ""));

        ShadowAlertDialog.reset();
        openHome(null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New papers are added", message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default "x" tells an absent key apart from an empty one, so this proves the positive
        // button wrote an empty string.
        assertEquals("", MyApplication.sharedPreferences.getString(ConstDeclaration.NOTIFICATION_PREF, "x"));

        MyApplication.editor.putString(ConstDeclaration.NOTIFICATION_PREF, "Version 13 is out").commit();
        HomePageActivity home = openHome(null);
        // The neutral button opens the app's store listing, and it also empties the stored
        // notification.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=the.sanmobapps.android.civilcompletegateexam", shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals("", MyApplication.sharedPreferences.getString(ConstDeclaration.NOTIFICATION_PREF, "x"));
    }

    @Test
    public void aFormsNotificationOpensItsLinkAndIsThenCleared() {
        MyApplication.editor.putString(ConstDeclaration.NOTIFICATION_PREF, "GForms: Share your feedback at https://forms.example/feedback?id=7 by Friday").commit();
        HomePageActivity home = openHome(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A stored text beginning "GForms: " is shown without that prefix.
        assertEquals("Share your feedback at https://forms.example/feedback?id=7 by Friday", message(dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the negative button the whole prefixed text is still stored, so the next open
        // treats it again as a forms notice.
        assertTrue(MyApplication.sharedPreferences.getString(ConstDeclaration.NOTIFICATION_PREF, "").startsWith("GForms: "));

        ShadowAlertDialog.reset();
        home = openHome(null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The positive button opens only the address taken from the message, ending before the
        // trailing " by Friday", and then empties the preference.
        assertEquals("https://forms.example/feedback?id=7", link.getDataString());
        assertEquals("", MyApplication.sharedPreferences.getString(ConstDeclaration.NOTIFICATION_PREF, "x"));
    }
}
