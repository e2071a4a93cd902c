/*
 * Exercises MyAccountActivity under Robolectric: the shown user name, payment history, restoring
 * purchases by email, signing out, the hidden buttons, and the email lookup
 * FirebaseUtiities.FillCCAvenueEmailID against payments added through TestBilling. A restore asks
 * for an email, or takes the device's account, and starts DownloadService with it under "Email
 * ID". Its outcome then shows as a toast and as rows in purchaseTable and subjectTable. setUp only
 * resets and seeds, so each test that needs a user calls TestUtil.signIn itself, which lets one
 * test run signed out.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.SignInStandInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.razorpay.TestBilling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.DownloadService;
import the.sanmobapps.android.civilcompletegateexam.Helpers.FirebaseUtiities;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.resetApp();
        TestUtil.seededDatabase();
    }

    private static MyAccountActivity openAccount() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        TextView name = account.findViewById(R.id.display_username);
        // The name fills asynchronously, so a non-empty text shows the account screen has loaded
        // the user.
        TestUtil.waitFor(() -> name.getText().length() > 0);
        return account;
    }

    /** Restores with the email typed into the restore dialog, and runs the service it starts. */
    private static void restoreWith(MyAccountActivity account, String email) {
        ShadowAlertDialog.reset();
        account.findViewById(R.id.restore_purchase).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(email);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(() -> true);
        Intent service = shadowOf(TestUtil.app()).getNextStartedService();
        // No service is started when nothing is asked, as with an empty email. When one is,
        // handleIntent runs it right here so its results can be checked.
        if (service != null) {
            assertEquals(email, service.getStringExtra("Email ID"));
            Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        }
        TestUtil.waitFor(() -> true);
    }

    @Test
    public void theScreenShowsTheSignedInUsersName() {
        TestUtil.signIn();
        MyAccountActivity account = openAccount();
        // The display name shown is the signed-in user's phone number.
        assertEquals("+91 5550100004", ((TextView) account.findViewById(R.id.display_username)).getText().toString());
    }

    @Test
    public void paymentHistoryListsTheStoredPurchases() {
        TestUtil.signIn();
        TestBilling.confirmPayments(true);
        // The order goes straight to PaymentActivity with subject, amount and details but no
        // order_id, and confirmed payments let it succeed.
        Intent order = new Intent(TestUtil.app(), PaymentActivity.class).putExtra("amount", "99")
                .putExtra("SUBJECT", "Railway").putExtra("DETAILS", ConstDeclaration.MOCK_RAILWAY_PAPERS_BUY);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        TestUtil.waitFor(payment::isFinishing);

        MyAccountActivity account = openAccount();
        account.findViewById(R.id.payment_history).performClick();
        Intent history = shadowOf(account).getNextStartedActivity();
        assertEquals(PaymentHistoryActivity.class.getName(), history.getComponent().getClassName());
        PaymentHistoryActivity screen = Robolectric.buildActivity(PaymentHistoryActivity.class, history).setup().get();
        // The history screen's content root is the RecyclerView itself, and the one payment gives
        // exactly one row.
        RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TestUtil.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Railway", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("SUCCESS", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void aRestoreWithNoPaidPaymentsFindsNothingToRestore() {
        TestUtil.signIn();
        MyAccountActivity account = openAccount();
        restoreWith(account, "reader@mail.example");
        assertEquals("Nothing to restore", ShadowToast.getTextOfLatestToast());
        // With no payments added for the email, the restore changes neither table.
        assertEquals(0, TestUtil.count("SELECT * FROM purchaseTable"));
        assertEquals(11, TestUtil.count("SELECT * FROM subjectTable WHERE purchaseStatus = 'NOT_PURCHASED'"));
    }

    @Test
    public void aRestoreOfACapturedPaymentMarksItsSubjectBought() throws Exception {
        TestUtil.signIn();
        // The payment is added under a differently cased email than the one restored with, so
        // success shows the lookup ignores case.
        TestBilling.addPayment("Reader@Mail.example", "captured", ConstDeclaration.MOCK_STRUCTURES_PAPERS_BUY);
        MyAccountActivity account = openAccount();
        restoreWith(account, "reader@mail.example");
        assertEquals("Restore successful", ShadowToast.getTextOfLatestToast());
        // A successful restore goes on to MockTestActivity.
        assertEquals(MockTestActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        TestUtil.waitFor(() -> TestUtil.count("SELECT * FROM purchaseTable WHERE subject = 'Structure' AND status = 'SUCCESS'") == 1);
        assertEquals(1, TestUtil.count("SELECT * FROM subjectTable WHERE purchaseStatus = 'PURCHASED' AND subName = 'Structure'"));
    }

    @Test
    public void aRestoreUsesTheDevicesAccountWhenThereIsOne() {
        TestUtil.signIn();
        // With a device account of this type present, the restore button starts the service with
        // that account's email and shows no dialog.
        shadowOf(AccountManager.get(TestUtil.app())).addAccount(new Account("owner@mail.example", "com.google"));
        MyAccountActivity account = openAccount();
        account.findViewById(R.id.restore_purchase).performClick();
        assertEquals("owner@mail.example", shadowOf(TestUtil.app()).getNextStartedService().getStringExtra("Email ID"));
    }

    @Test
    public void aRestoreStartsNothingWithAnEmptyEmailOrWithAPurchaseAlreadyStored() throws Exception {
        TestUtil.signIn();
        MyAccountActivity account = openAccount();
        restoreWith(account, "");
        assertNull(shadowOf(TestUtil.app()).getNextStartedService());
        // Waits until every shown dialog has closed, so the next click's dialog is the only one
        // open.
        TestUtil.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        account.findViewById(R.id.restore_purchase).performClick();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        TestUtil.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        TestBilling.addPayment("reader@mail.example", "captured", ConstDeclaration.MOCK_RCC_PAPERS_BUY);
        restoreWith(account, "reader@mail.example");
        TestUtil.waitFor(() -> TestUtil.count("SELECT * FROM purchaseTable") == 1);
        // Once the stored purchase reaches the screen, the button says so and asks for nothing.
        ShadowToast.reset();
        TestUtil.waitFor(() -> {
            // The click is repeated inside the wait because the screen must first pick up the
            // stored purchase before it answers "Nothing to restore".
            account.findViewById(R.id.restore_purchase).performClick();
            return "Nothing to restore".equals(ShadowToast.getTextOfLatestToast());
        });
        assertNull(shadowOf(TestUtil.app()).getNextStartedService());
    }

    @Test
    public void signingOutLeavesNoUserAndAsksForSignInAgain() {
        TestUtil.signIn();
        MyAccountActivity account = openAccount();
        account.findViewById(R.id.sign_out).performClick();
        // Sign-out clears the current user and then starts SignUpActivity.
        TestUtil.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent signUp = shadowOf(account).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class, signUp).setup().get();
        // With no user, SignUpActivity at once starts SignInStandInActivity.
        assertEquals(SignInStandInActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserNotSignedInIsOfferedSignIn() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        TextView signOut = account.findViewById(R.id.sign_out_view);
        // Without a signed-in user the sign-out label reads "Sign In".
        TestUtil.waitFor(() -> "Sign In".contentEquals(signOut.getText()));
    }

    @Test
    public void theHiddenButtonsOpenTheirScreens() {
        TestUtil.signIn();
        MyAccountActivity account = openAccount();
        // Buttons and screens are paired by index, and each screen must still be running after
        // setup rather than finishing at once.
        int[] buttons = {R.id.change_password, R.id.about_us, R.id.use_of_content, R.id.edit};
        Class<?>[] screens = {ChangePasswordActivity.class, AboutUsActivity.class, UseOfContentActivity.class, EditAccountActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            account.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(account).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertFalse(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent).setup().get().isFinishing());
        }
    }

    @Test
    public void theRestoreLookupMatchesEmailIgnoringCaseCountsOnlyCapturedOrAuthorizedAndReadsEveryPage() throws Exception {
        TestBilling.addPayment("other@mail.example", "captured", ConstDeclaration.MOCK_AIRPORT_PAPERS_BUY);
        // Only this mix counts: a failed status for the right email, "Authorized" with a capital
        // letter, and other emails are all among the added payments.
        TestBilling.addPayment("READER@mail.example", "failed", ConstDeclaration.MOCK_BM_PAPERS_BUY);
        TestBilling.addPayment("reader@MAIL.example", "Authorized", ConstDeclaration.MOCK_GEOTECH_PAPERS_BUY);
        for (int i = 0; i < 9; i++) {
            TestBilling.addPayment("other@mail.example", "captured", ConstDeclaration.MOCK_ENV_PAPERS_BUY);
        }
        // The RCC payment comes thirteenth, behind the other-email entries, so finding it shows
        // the lookup goes on through every page.
        TestBilling.addPayment("reader@mail.example", "captured", ConstDeclaration.MOCK_RCC_PAPERS_BUY);

        assertTrue(FirebaseUtiities.FillCCAvenueEmailID("reader@mail.example"));
        // Geotech (authorized) and RCC (captured) are flagged. BM (failed) and the other email's
        // Airport and environment purchases stay unset.
        assertTrue(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_GEOTECH_PREF, false));
        assertTrue(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_RCC_PREF, false));
        assertFalse(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_BM_PREF, false));
        assertFalse(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_AIRPORT_PREF, false));
        assertFalse(MyApplication.sharedPreferences.getBoolean(ConstDeclaration.MOCK_ENV_PREF, false));
        // An email with no matching payments returns false.
        assertFalse(FirebaseUtiities.FillCCAvenueEmailID("nobody@mail.example"));
    }
}
