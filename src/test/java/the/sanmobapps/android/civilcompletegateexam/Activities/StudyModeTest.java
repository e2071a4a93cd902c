/*
 * Drives the study-mode screens under Robolectric against a seeded database: the year list and its
 * filter dialog, the one-question-at-a-time pager in StudyModeActivity2, answer checking for
 * choice and typed questions, the answer paper, bookmarks, the report mail, sharing and the
 * calculator. Most tests reach StudyModeActivity2 through openYear, which writes the chosen year
 * and subject into MyApplication's shared preferences and then builds the activity with no extras,
 * so the selection reaches the activity through preferences. Assertions read back what the
 * activity shows: its web page text, view background drawables, toasts, started intents and
 * database rows.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class StudyModeTest {

    /**
     * Resets the app and seeds the database before each test so every test starts from the same
     * data; the bookmark test counts exact rows and depends on this.
     */
    @Before
    public void setUp() throws Exception {
        TestUtil.resetApp();
        TestUtil.seededDatabase();
    }

    /**
     * Stores year and subject with commit, which writes synchronously, so both values are in place
     * before the activity is created. An empty subject, as in the pager test, shows questions of
     * several subjects of that year together. Returns only once the study web view reports a last
     * loaded URL, because the page arrives after setup has returned.
     */
    private static StudyModeActivity2 openYear(String year, String subject) {
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, year).commit();
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, subject).commit();
        StudyModeActivity2 activity = Robolectric.buildActivity(StudyModeActivity2.class).setup().get();
        TestUtil.waitFor(() -> shadowOf((WebView) activity.findViewById(R.id.web_view_study)).getLastLoadedUrl() != null);
        return activity;
    }

    /**
     * Reads, through TestUtil.loadedPage, the page the study web view last loaded; tests match
     * substrings such as the question heading.
     */
    private static String shownPage(Activity activity) throws Exception {
        return TestUtil.loadedPage(activity.findViewById(R.id.web_view_study));
    }

    /**
     * Lists the labels of an alert dialog's list items in adapter order, using toString on each
     * item, so they can be compared with an expected array.
     */
    private static String[] choices(AlertDialog dialog) {
        String[] items = new String[dialog.getListView().getAdapter().getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = dialog.getListView().getAdapter().getItem(i).toString();
        }
        return items;
    }

    @Test
    public void theYearListAndTheFilterOpenTheChosenYearAndSubject() {
        // The year list shows two rows, newest first, so row 0 is 2019.
        StudyModeActivity activity = Robolectric.buildActivity(StudyModeActivity.class).setup().get();
        RecyclerView years = activity.findViewById(R.id.recyclerView);
        // Waits for the adapter count first and then for attached children, because getChildAt
        // only finds rows that have been laid out.
        TestUtil.waitFor(() -> years.getAdapter() != null && years.getAdapter().getItemCount() == 2);
        TestUtil.waitFor(() -> years.getChildCount() == 2);
        assertEquals("2019", ((TextView) years.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // In the filter dialog ll_2 selects year-wise mode, which hides the subject picker; ll_1
        // selects subject-wise and shows it again, so the subject picker used below is reachable.
        activity.findViewById(R.id.filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.ll_2).performClick();
        assertEquals("Year wise", ((TextView) filter.findViewById(R.id.txt_2)).getText().toString());
        assertEquals(View.GONE, filter.findViewById(R.id.prevSubjectSelectionLayout).getVisibility());
        filter.findViewById(R.id.ll_1).performClick();
        assertEquals("Subject wise", ((TextView) filter.findViewById(R.id.txt_1)).getText().toString());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.prevSubjectSelectionLayout).getVisibility());

        filter.findViewById(R.id.prevYearSelectionLayout).performClick();
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertArrayEquals(new String[]{"2019", "2018"}, choices(ShadowAlertDialog.getLatestAlertDialog()));
        // Item 1 of the year choices is 2018.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // Clears the recorded alert dialogs so the wait below only passes for the new subject
        // dialog, not the year dialog still held as the latest.
        ShadowAlertDialog.reset();
        filter.findViewById(R.id.prevSubjectSelectionLayout).performClick();
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog subjects = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new String[]{"Geotech", "Maths", "Structures"}, choices(subjects));
        shadowOf(subjects).clickOnItem(1);
        assertEquals("Maths", ((TextView) filter.findViewById(R.id.prevSubjectSelection)).getText().toString());

        // Done starts StudyModeActivity2 and leaves the picks, 2018 and Maths, in preferences, the
        // same channel openYear writes to.
        filter.findViewById(R.id.done).performClick();
        assertEquals(StudyModeActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2018", MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_YEAR, ""));
        assertEquals("Maths", MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, ""));
    }

    @Test
    public void questionsOfAYearAreShownOneAtATimeAndMovedThroughByNextBackAndTheStrip() throws Exception {
        // With an empty subject all 2019 questions are paged; the strip has at least four rows,
        // since row 3 is tapped below.
        StudyModeActivity2 activity = openYear("2019", "");
        assertTrue(shownPage(activity).contains("Question 1 of 2019 (Maths)"));
        assertEquals("2019", ((TextView) activity.findViewById(R.id.subject)).getText().toString());

        // After Next, strip rows 0 and 1 (the first and the current question) share
        // circle_textview4 while the unreached row 2 keeps circle_textview1.
        activity.findViewById(R.id.next_btn).performClick();
        assertTrue(shownPage(activity).contains("Question 2 of 2019 (Structures)"));
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        assertEquals(R.drawable.circle_textview4, TestUtil.headerRes(strip, 0));
        assertEquals(R.drawable.circle_textview4, TestUtil.headerRes(strip, 1));
        assertEquals(R.drawable.circle_textview1, TestUtil.headerRes(strip, 2));
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(shownPage(activity).contains("Question 1 of 2019"));

        // Rows are zero-based, so tapping row 3 jumps straight to question 4.
        TestUtil.tapRow(activity.findViewById(R.id.recyclerView), 3);
        assertTrue(shownPage(activity).contains("Question 4 of 2019 (General Aptitude)"));
    }

    @Test
    public void aChosenOptionShowsRightOrWrongAgainstTheStoredAnswer() {
        // Option 1 gets active_radio; choosing option 2 then gives it wrong_answer_radio and
        // returns option 1 to the plain radio background, so only the latest choice stays
        // highlighted.
        StudyModeActivity2 activity = openYear("2019", "Maths");
        activity.findViewById(R.id.radio_ll_1).performClick();
        assertEquals(R.drawable.active_radio, TestUtil.backgroundRes(activity.findViewById(R.id.radio_1)));
        activity.findViewById(R.id.radio_ll_2).performClick();
        assertEquals(R.drawable.wrong_answer_radio, TestUtil.backgroundRes(activity.findViewById(R.id.radio_2)));
        assertEquals(R.drawable.radio, TestUtil.backgroundRes(activity.findViewById(R.id.radio_1)));
    }

    @Test
    public void aTypedAnswerIsCheckedAgainstTheStoredRange() {
        // The 2019 Geotech question is numeric with the stored answer 2.5 - 2.7 (checked in
        // SeedDataTest), so 2.6 falls inside the range and 2.8 outside.
        StudyModeActivity2 activity = openYear("2019", "Geotech");
        EditText input = activity.findViewById(R.id.inputAnswer);
        input.setText("2.6");
        // onEditorAction with IME_ACTION_DONE runs the check as pressing Done on the keyboard
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Correct Answer", ShadowToast.getTextOfLatestToast());
        input.setText("2.8");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
        // Toasts are cleared before the non-numeric entry so the Wrong Answer read next can only
        // come from this entry, not from the previous one.
        ShadowToast.reset();
        input.setText("-");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAnswerButtonOpensTheQuestionsAnswerPaper() throws Exception {
        StudyModeActivity2 activity = openYear("2018", "Structures");
        // The answer button passes the answer paper's file name as the ANSWER_FILE_NAME extra;
        // building AnswerActivity from that same intent checks the page it then renders.
        activity.findViewById(R.id.answer).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2018_2_a.html", intent.getStringExtra("ANSWER_FILE_NAME"));

        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        assertTrue(TestUtil.loadedPage(answer.findViewById(R.id.web_view)).contains("The answer is 12."));
    }

    @Test
    public void aBookmarkIsStoredOnceCountedOnTheHomePageAndListedFromThere() throws Exception {
        // Opens bookmark mode before any bookmark exists; the back button only gets its listener
        // after loading, hence the wait, and pressing it finishes the activity.
        Intent none = new Intent(TestUtil.app(), StudyModeActivity2.class).putExtra(ConstDeclaration.BOOKMARK_TYPE, ConstDeclaration.BOOKMARK_TYPE);
        StudyModeActivity2 empty = Robolectric.buildActivity(StudyModeActivity2.class, none).setup().get();
        TestUtil.waitFor(() -> empty.findViewById(R.id.back).hasOnClickListeners());
        empty.findViewById(R.id.back).performClick();
        assertTrue(empty.isFinishing());

        StudyModeActivity2 activity = openYear("2019", "Structures");
        activity.findViewById(R.id.bookmark).performClick();
        TestUtil.waitFor(() -> "Saved to bookmark".equals(ShadowToast.getTextOfLatestToast()));
        // A second bookmark of the same question is refused with Already Bookmarked, so the table
        // keeps a single row for that paper, year and number.
        activity.findViewById(R.id.bookmark).performClick();
        TestUtil.waitFor(() -> "Already Bookmarked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestUtil.count("SELECT * FROM bookmarkTable WHERE questionPaper = '2019_2_q.html' AND year = '2019' AND number = 1"));

        // The home page shows the bookmark count in study_bookmark, and tapping it starts
        // StudyModeActivity2 with the BOOKMARK_TYPE extra.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TextView count = home.findViewById(R.id.study_bookmark);
        TestUtil.waitFor(() -> "1".contentEquals(count.getText()));
        count.performClick();
        Intent bookmarks = shadowOf(home).getNextStartedActivity();
        assertEquals(ConstDeclaration.BOOKMARK_TYPE, bookmarks.getStringExtra(ConstDeclaration.BOOKMARK_TYPE));

        // Maths is put in preferences first, yet the list shows the bookmarked Structures
        // question, so bookmark mode does not filter by the selected subject.
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "Maths").commit();
        StudyModeActivity2 listed = Robolectric.buildActivity(StudyModeActivity2.class, bookmarks).setup().get();
        TestUtil.waitFor(() -> shadowOf((WebView) listed.findViewById(R.id.web_view_study)).getLastLoadedUrl() != null);
        assertTrue(shownPage(listed).contains("Question 2 of 2019 (Structures)"));

        // Bookmarking the Maths question from another activity grows the open list's strip to two
        // rows; row 1 then shows the Maths question, so the list updates while open and the
        // earlier bookmark stays at row 0.
        openYear("2019", "Maths").findViewById(R.id.bookmark).performClick();
        RecyclerView strip = listed.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> strip.getAdapter().getItemCount() == 2);
        TestUtil.tapRow(strip, 1);
        assertTrue(shownPage(listed).contains("Question 1 of 2019 (Maths)"));
    }

    @Test
    public void theReportDialogSendsAnEmailAboutTheQuestion() {
        // Installs a mail handler before the activity starts so the report's ACTION_SENDTO intent
        // has somewhere to go.
        TestUtil.installMailApp();
        StudyModeActivity2 activity = openYear("2019", "Maths");

        activity.findViewById(R.id.reports).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((RadioGroup) report.findViewById(R.id.radioGroup)).check(R.id.radioButton13);
        ((EditText) report.findViewById(R.id.editText6)).setText("option B is right");
        // OK sends a mail to the support address whose body names the question number, year and
        // subject, then the picked reason's label and a newline, plus the typed text.
        report.findViewById(R.id.dialog_ok).performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The expected label is read from the radio button instead of written out, so it follows
        // the string resource.
        String picked = ((RadioButton) report.findViewById(R.id.radioButton13)).getText().toString();
        assertTrue(body.contains("Question number 1 from Year 2019 of subject Maths is " + picked + "\n"));
        assertTrue(body.contains("option B is right"));
    }

    @Test
    public void shareCapturesTheScreenAndSendsItThroughTheFileProvider() {
        // Storage permissions are granted up front; TestUtil.nextPastPermissions then yields the
        // intent started after any permission handling.
        shadowOf(TestUtil.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StudyModeActivity2 activity = openYear("2019", "Maths");

        // Share saves a PixelShot_ picture under screenshots and sends it as an ACTION_SEND stream
        // whose URI carries the app's FileProvider authority, not a plain file path.
        activity.findViewById(R.id.share).performClick();
        Intent send = TestUtil.nextPastPermissions(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("the.sanmobapps.android.civilcompletegateexam.fileprovider", image.getAuthority());
        assertTrue(image.getPath().startsWith("/screenshots/PixelShot_"));
    }

    @Test
    public void theCalculatorOpensTheCalculatorPage() {
        StudyModeActivity2 activity = openYear("2019", "Maths");
        // The calculator is an alert dialog whose view is a web view loading gatecalc.html from
        // the app's assets.
        activity.findViewById(R.id.calculator).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals("file:///android_asset/gatecalc.html", shadowOf(page).getLastLoadedUrl());
    }
}
