/*
 * Robolectric tests for previous-year exam mode: choosing a year and subject, sitting the paper in
 * ExamModeActivity2, the palette's question states, scoring, what is stored in the local
 * resultTable and mockTestTable and in Firestore, the performance screen and the home page
 * statistics. setUp resets the app, seeds the question data and signs in. openExam puts the
 * selection into shared preferences and builds the exam without an intent, so the exam learns the
 * selection only from there. submit returns the started performance intent, whose session id links
 * the stored rows and documents.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class ExamModeTest {

    /**
     * The signed-in user's id, used to read results under Users/uid/Results/session in Firestore.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        TestUtil.resetApp();
        TestUtil.seededDatabase();
        uid = TestUtil.signIn();
    }

    /**
     * Both values are committed before the activity is built, because the exam reads them during
     * creation. An empty subject gives the whole year: 2018 with "" has three questions, while
     * "Maths" has one. The wait ends once the web view has loaded its first question.
     */
    private static ExamModeActivity2 openExam(String year, String subject) {
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, year).commit();
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, subject).commit();
        ExamModeActivity2 exam = Robolectric.buildActivity(ExamModeActivity2.class).setup().get();
        TestUtil.waitFor(() -> shadowOf((WebView) exam.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        return exam;
    }

    /**
     * The started activity is not recorded at once after the click, so it polls with peek, which
     * leaves the intent in place, and only then takes it.
     */
    private static Intent submit(ExamModeActivity2 exam) {
        exam.findViewById(R.id.submit).performClick();
        TestUtil.waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        return shadowOf(exam).getNextStartedActivity();
    }

    /**
     * The 2018 paper: question 1 answered right (D), question 2 typed wrong, question 3 left.
     */
    private static Intent sit2018(ExamModeActivity2 exam) {
        exam.findViewById(R.id.radio_ll_4).performClick();
        exam.findViewById(R.id.save_and_next).performClick();
        ((EditText) exam.findViewById(R.id.inputAnswer)).setText("10");
        exam.findViewById(R.id.save_and_next).performClick();
        return submit(exam);
    }

    @Test
    public void theYearListAndTheDialogOpenTheExamForTheChosenYearAndSubject() {
        ExamModeActivity activity = Robolectric.buildActivity(ExamModeActivity.class).setup().get();
        RecyclerView years = activity.findViewById(R.id.recyclerView);
        // Two seeded years give two rows; the first row's count reads 4, the size of the 2019
        // paper in the other tests.
        TestUtil.waitFor(() -> years.getChildCount() == 2);
        assertEquals("4", ((TextView) years.getChildAt(0).findViewById(R.id.numberOfPrevQues)).getText().toString());

        activity.findViewById(R.id.filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.prevYearSelectionLayout).performClick();
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Clears the last alert dialog, so the next wait passes only when the subject list opens,
        // not on the year list still being latest.
        ShadowAlertDialog.reset();
        dialog.findViewById(R.id.prevSubjectSelectionLayout).performClick();
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog subjects = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("General Aptitude", subjects.getListView().getAdapter().getItem(0));
        shadowOf(subjects).clickOnItem(0);
        dialog.findViewById(R.id.done).performClick();

        assertEquals(ExamModeActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opens the exam from whatever the dialog saved, which checks that "done" stored the
        // choice; year item 0 turns out to be 2019.
        ExamModeActivity2 exam = openExam(
                MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_YEAR, ""),
                MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, ""));
        assertEquals("2019 - General Aptitude", ((TextView) exam.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anExamEndsOnThePerformanceScreenWithItsCountsSavedAndStored() throws Exception {
        ExamModeActivity2 exam = openExam("2018", "");
        assertTrue(TestUtil.loadedPage(exam.findViewById(R.id.web_view)).contains("Question 1 of 2018 (Maths)"));
        Intent performance = sit2018(exam);
        String session = performance.getStringExtra(ConstDeclaration.TEST_SESSION_ID);
        // The clock is moved four hours ahead, then a short real sleep and a second idle let
        // background work post back. The null next intent shows that nothing, the timer included,
        // starts a second screen once the exam is submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(exam).getNextStartedActivity());
        assertEquals(TestPerformanceActivity.class.getName(), performance.getComponent().getClassName());

        // The session extra keys the result row: 3 questions with 1 right, 1 wrong and 1 left.
        // Counts are stored as text, and the column name is kept as the table spells it.
        assertEquals(1, TestUtil.count("SELECT * FROM resultTable WHERE session = ? AND examType = ? AND totalQuestions = '3'"
                + " AND numberOfCorrectAnswers = '1' AND numberOfWrongAswers = '1' AND numberOfNotAnswered = '1'",
                session, ConstDeclaration.EXAM_TYPE_PREVIOUS_YEARS));
        // Question 2's row records its page file '2018_2_q.html', the typed '10' and a fail
        // result.
        assertEquals(1, TestUtil.count("SELECT * FROM mockTestTable WHERE session = ? AND questionPaper = '2018_2_q.html'"
                + " AND givenAnswer = '10' AND questionResult = ?", session, ConstDeclaration.Q_RESULT_FAIL));
        // In Firestore the result document is named by the session id and holds its counts as
        // strings. Each question has a document under MockExamResultQuestions named by its number;
        // option 4 is stored as "D".
        Map<String, Object> stored = FirebaseFirestore.getInstance().collection("Users").document(uid)
                .collection("Results").document(session).get().getResult().getData();
        assertEquals("1", stored.get("NumCorrectAnswers"));
        assertEquals(ConstDeclaration.EXAM_TYPE_PREVIOUS_YEARS, stored.get("ExamType"));
        Map<String, Object> question = FirebaseFirestore.getInstance().collection("Users").document(uid)
                .collection("Results").document(session).collection("MockExamResultQuestions").document("1")
                .get().getResult().getData();
        assertEquals("D", question.get("GivenAnswer"));

        TestPerformanceActivity screen = Robolectric.buildActivity(TestPerformanceActivity.class, performance).setup().get();
        TextView score = screen.findViewById(R.id.score);
        // The score is correct over total, 1 of 3. It fills in after the activity is built, so the
        // test waits for it.
        TestUtil.waitFor(() -> "1 / 3".contentEquals(score.getText()));
        assertEquals("Correct(1)", ((TextView) screen.findViewById(R.id.correct)).getText().toString());
        assertEquals("Incorrect(1)", ((TextView) screen.findViewById(R.id.incorrect)).getText().toString());
        assertEquals("Unattempted(1)", ((TextView) screen.findViewById(R.id.unattempted)).getText().toString());
        RecyclerView questions = screen.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> questions.getChildCount() == 3);
        assertEquals("Question 2", ((TextView) questions.getChildAt(1).findViewById(R.id.question)).getText().toString());

        // Tapping a question row opens ExamModeActivity2 again as a review of question 2, with the
        // typed answer shown. Tapping the strip's first row then shows question 1 with option 4
        // still highlighted.
        TestUtil.tapRow(questions, 1);
        Intent reopen = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExamModeActivity2.class.getName(), reopen.getComponent().getClassName());
        ExamModeActivity2 review = Robolectric.buildActivity(ExamModeActivity2.class, reopen).setup().get();
        TestUtil.waitFor(() -> shadowOf((WebView) review.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        assertTrue(TestUtil.loadedPage(review.findViewById(R.id.web_view)).contains("Question 2 of 2018 (Structures)"));
        assertEquals("10", ((EditText) review.findViewById(R.id.inputAnswer)).getText().toString());
        RecyclerView strip = review.findViewById(R.id.recyclerView);
        TestUtil.tapRow(strip, 0);
        assertEquals(R.drawable.active_radio, TestUtil.backgroundRes(review.findViewById(R.id.radio_4)));
        assertEquals(R.drawable.answered, TestUtil.headerRes(strip, 0));
    }

    @Test
    public void theExamsCalculatorOpensAndThePerformanceScreenSharesAScreenshot() {
        ExamModeActivity2 exam = openExam("2018", "Maths");
        exam.findViewById(R.id.calculator).performClick();
        // The calculator dialog's view is a WebView loading the bundled gatecalc.html asset.
        WebView calculator = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("file:///android_asset/gatecalc.html", shadowOf(calculator).getLastLoadedUrl());

        // Storage permissions are granted first, so the share button can reach the send intent.
        // The image it attaches comes through the app's fileprovider authority.
        shadowOf(TestUtil.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestPerformanceActivity screen = Robolectric.buildActivity(TestPerformanceActivity.class, submit(exam)).setup().get();
        screen.findViewById(R.id.share).performClick();
        Intent send = TestUtil.nextPastPermissions(screen);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("the.sanmobapps.android.civilcompletegateexam.fileprovider", image.getAuthority());
    }

    @Test
    public void theHomePageShowsTheExamAttemptsAndTheirAverageScore() {
        sit2018(openExam("2018", ""));
        ExamModeActivity2 second = openExam("2019", "");
        second.findViewById(R.id.radio_ll_1).performClick();
        second.findViewById(R.id.save_and_next).performClick();
        second.findViewById(R.id.radio_ll_3).performClick();
        second.findViewById(R.id.save_and_next).performClick();
        submit(second);

        // Built only after both exams are submitted, so it counts both; the wait ends when the
        // attempt count reads 2.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TextView attempts = home.findViewById(R.id.examAttempt);
        TestUtil.waitFor(() -> "2".contentEquals(attempts.getText()));
        // 1 of 3 and 2 of 4: 33.3 % is added as 33, then 50 %, over two attempts.
        assertEquals("41 %", ((TextView) home.findViewById(R.id.examMarkedQ)).getText().toString());
    }

    @Test
    public void theTimerRunningOutSubmitsTheExam() {
        ExamModeActivity2 exam = openExam("2018", "Maths");
        exam.findViewById(R.id.radio_ll_4).performClick();
        exam.findViewById(R.id.save_and_next).performClick();
        // For this one-question paper, four minutes on the main looper's clock is enough for the
        // exam to submit itself. The stored result is 1 right of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        TestUtil.waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        assertEquals(TestPerformanceActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, TestUtil.count("SELECT * FROM resultTable WHERE numberOfCorrectAnswers = '1' AND totalQuestions = '1'"));
    }

    @Test
    public void eachQuestionsStateInThePaletteFollowsWhatIsDoneWithIt() {
        ExamModeActivity2 exam = openExam("2019", "");
        RecyclerView palette = exam.findViewById(R.id.recyclerView);
        // At the start the current question shows not_ans and the next one visited_yet.
        assertEquals(R.drawable.not_ans, TestUtil.headerRes(palette, 0));
        assertEquals(R.drawable.visited_yet, TestUtil.headerRes(palette, 1));

        exam.findViewById(R.id.radio_ll_1).performClick();
        // Picking an option marks the question answered right away, before save and next.
        assertEquals(R.drawable.answered, TestUtil.headerRes(palette, 0));
        exam.findViewById(R.id.save_and_next).performClick();

        exam.findViewById(R.id.radio_ll_3).performClick();
        exam.findViewById(R.id.mark_review).performClick();
        // An answered question sent to review shows marked_for_reviewed; with no answer (question
        // 3 below) it shows marked.
        assertEquals(R.drawable.marked_for_reviewed, TestUtil.headerRes(palette, 1));

        exam.findViewById(R.id.mark_review).performClick();
        assertEquals(R.drawable.marked, TestUtil.headerRes(palette, 2));

        // Jumping to question 2 from the palette leaves question 4 seen but unanswered: not_ans
        // with white text, stored as VISITED_NOT_ANSWERED.
        TestUtil.tapRow(palette, 1);
        assertEquals(R.drawable.not_ans, TestUtil.headerRes(palette, 3));
        int white = exam.getResources().getColor(R.color.white);
        TextView leftUnanswered = palette.getLayoutManager().findViewByPosition(3).findViewById(R.id.text);
        assertEquals(white, leftUnanswered.getCurrentTextColor());

        submit(exam);
        assertEquals(1, TestUtil.count("SELECT * FROM mockTestTable WHERE questionNumber = '1' AND questionStatus = ?", ConstDeclaration.ANSWERED));
        assertEquals(1, TestUtil.count("SELECT * FROM mockTestTable WHERE questionNumber = '3' AND questionStatus = ?", ConstDeclaration.MARKED));
        assertEquals(1, TestUtil.count("SELECT * FROM mockTestTable WHERE questionNumber = '4' AND questionStatus = ?", ConstDeclaration.VISITED_NOT_ANSWERED));
    }

    @Test
    public void eachAnswerIsKeptShownAndScoredHoweverItsQuestionIsLeft() {
        ExamModeActivity2 exam = openExam("2019", "");
        RecyclerView palette = exam.findViewById(R.id.recyclerView);
        exam.findViewById(R.id.radio_ll_1).performClick();
        TestUtil.tapRow(palette, 1);
        // Question 2 does not inherit question 1's choice; its option 1 shows the plain radio
        // background.
        assertEquals(R.drawable.radio, TestUtil.backgroundRes(exam.findViewById(R.id.radio_1)));
        exam.findViewById(R.id.radio_ll_3).performClick();
        // Clearing the response sends the header back to not_ans, although option 3 was picked.
        exam.findViewById(R.id.clear_response).performClick();
        assertEquals(R.drawable.not_ans, TestUtil.headerRes(palette, 1));
        exam.findViewById(R.id.save_and_next).performClick();
        ((EditText) exam.findViewById(R.id.inputAnswer)).setText("-");
        exam.findViewById(R.id.save_and_next).performClick();
        exam.findViewById(R.id.radio_ll_2).performClick();
        exam.findViewById(R.id.save_and_next).performClick();
        // Save and next on the last question keeps it shown, with option 2 active and its header
        // answered.
        assertEquals(R.drawable.active_radio, TestUtil.backgroundRes(exam.findViewById(R.id.radio_2)));
        assertEquals(R.drawable.answered, TestUtil.headerRes(palette, 3));

        TestUtil.tapRow(palette, 0);
        // Question 1's option, picked but never saved with save and next, is still selected when
        // the question is opened again.
        assertEquals(R.drawable.active_radio, TestUtil.backgroundRes(exam.findViewById(R.id.radio_1)));
        TestUtil.tapRow(palette, 1);
        assertEquals(R.drawable.answered, TestUtil.headerRes(palette, 0));
        exam.findViewById(R.id.radio_ll_3).performClick();
        // Question 2 is answered, then submitted without saving, and still counts as right.
        submit(exam);
        // 1, 2 and 4 right; 3 answered with no number.
        assertEquals(1, TestUtil.count("SELECT * FROM resultTable WHERE totalQuestions = '4' AND numberOfCorrectAnswers = '3'"
                + " AND numberOfWrongAswers = '1' AND numberOfNotAnswered = '0'"));

        ExamModeActivity2 blank = openExam("2018", "Structures");
        // Saving with nothing chosen leaves the question not answered.
        blank.findViewById(R.id.save_and_next).performClick();
        submit(blank);
        assertEquals(1, TestUtil.count("SELECT * FROM resultTable WHERE totalQuestions = '1' AND numberOfNotAnswered = '1'"));
    }

    @Test
    public void theStatisticsTabsOpenTheirPages() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // Each idle lets the tab's fragment transaction commit before visibility is checked by
        // fragment tag.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = activity;
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("fragmentYearWise").isVisible());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("fragmentSectionWise").isVisible());
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("fragmentYearWise").isVisible());
    }
}
