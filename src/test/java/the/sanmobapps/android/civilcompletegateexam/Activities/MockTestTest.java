/*
 * Runs the mock-test flow end to end under Robolectric. It covers the subject list of
 * MockTestActivity built from the seeded database, the offer dialog and PaymentActivity against
 * TestBilling, the purchase stored locally and in Firestore, and the set-up dialog choosing size
 * and topic. It also covers TestActivity answering and submitting, and the results read back by
 * TestPerformanceActivity and the home screen. setUp resets, seeds and signs in, and the helpers
 * chain: openList waits for all eleven rows, tapSubject opens a row's dialog, payNow and startTest
 * read the list's next started intent, and pay waits for the payment screen to finish.
 * TestBilling.confirmPayments(true) makes payments succeed; the one test that leaves it out sees
 * the payment fail.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.razorpay.TestBilling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class MockTestTest {

    /**
     * Adapter positions in the subject list: the Airport row is first, the Geotech row fourth and
     * the previous-papers row, which offers the Maths and Structures topics, is last of the
     * eleven.
     */
    private static final int AIRPORT = 0, GEOTECH = 3, PREVIOUS_PAPERS = 10;

    /**
     * The signed-in user's id, used to find the purchase stored under that user in Firestore.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        TestUtil.resetApp();
        TestUtil.seededDatabase();
        uid = TestUtil.signIn();
    }

    private static MockTestActivity openList() {
        MockTestActivity list = Robolectric.buildActivity(MockTestActivity.class).setup().get();
        RecyclerView subjects = list.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so this waits until the adapter is attached and holds all
        // eleven seeded subjects.
        TestUtil.waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 11);
        return list;
    }

    private static View subjectRow(MockTestActivity list, int position) {
        RecyclerView subjects = list.findViewById(R.id.recyclerView);
        subjects.scrollToPosition(position);
        // Scrolling and then advancing the looper 100 ms binds the row, so its view holder exists
        // even for positions that start off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return subjects.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog tapSubject(MockTestActivity list, int position) {
        ShadowDialog.reset();
        subjectRow(list, position).findViewById(R.id.item).performClick();
        // The recorded dialogs are cleared first, so this wait ends only on the dialog this tap
        // shows, and that dialog is returned.
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static PaymentActivity pay(Intent order) {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        // A finishing PaymentActivity has handled the gateway's answer, so the toast and the
        // tables can be checked afterwards.
        TestUtil.waitFor(payment::isFinishing);
        return payment;
    }

    private static Intent payNow(MockTestActivity list, int position) {
        Dialog offer = tapSubject(list, position);
        offer.findViewById(R.id.pay_now).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static void choose(View field, int item) {
        ShadowAlertDialog.reset();
        field.performClick();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // A selection field shows an AlertDialog list when clicked; item is the zero-based index
        // of the entry to pick.
        shadowOf(choices).clickOnItem(item);
    }

    private static TestActivity startTest(MockTestActivity list, Dialog setUp) {
        setUp.findViewById(R.id.done).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        TestActivity test = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        // Waits until the question WebView has loaded a URL, that is, until the first question is
        // on screen.
        TestUtil.waitFor(() -> shadowOf((WebView) test.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        return test;
    }

    private static String price(MockTestActivity list, int position) {
        return ((TextView) subjectRow(list, position).findViewById(R.id.price)).getText().toString();
    }

    @Test
    public void theListShowsEverySeededSubjectUnboughtWithItsPrice() {
        MockTestActivity list = openList();
        for (int i = 0; i < 11; i++) {
            // Every row shows a price with the same prefix as the Geotech row's "149" while
            // nothing is bought.
            assertTrue(price(list, i).startsWith("\u20B9 "));
        }
        assertEquals("\u20B9 149", price(list, GEOTECH));
        assertEquals(View.VISIBLE, list.findViewById(R.id.buyall).getVisibility());
    }

    @Test
    public void aSubjectNotBoughtOffersItsDescriptionAndAPaymentThatTheGatewayDoesNotConfirm() {
        MockTestActivity list = openList();
        Dialog offer = tapSubject(list, AIRPORT);
        assertTrue(shadowOf((WebView) offer.findViewById(R.id.feature)).getLastLoadDataWithBaseURL().data.contains("airport planning"));
        TextView payNow = offer.findViewById(R.id.pay_now);
        // The button text is left empty and the price sits in its hint.
        assertEquals("", payNow.getText().toString());
        assertEquals("99 - PAY NOW", payNow.getHint().toString());
        payNow.performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        // The amount travels as the string "99", and order_id must be all digits.
        assertEquals("99", order.getStringExtra("amount"));
        assertEquals("Airport", order.getStringExtra("SUBJECT"));
        assertEquals(ConstDeclaration.MOCK_AIRPORT_PAPERS_BUY, order.getStringExtra("DETAILS"));
        assertEquals("INR", order.getStringExtra("currency"));
        assertTrue(order.getStringExtra("order_id").matches("[0-9]+"));

        pay(order);
        assertEquals("Payment failed: Payment not completed", ShadowToast.getTextOfLatestToast());
        // Advancing the looper 500 ms lets any delayed work from the failed payment run, so the
        // counts show it changed nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(11, TestUtil.count("SELECT * FROM subjectTable WHERE purchaseStatus = 'NOT_PURCHASED'"));
        assertEquals(0, TestUtil.count("SELECT * FROM purchaseTable"));
    }

    @Test
    public void aConfirmedPaymentMarksTheSubjectBoughtAndStoresThePurchase() {
        TestBilling.confirmPayments(true);
        MockTestActivity list = openList();
        pay(payNow(list, GEOTECH));
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestUtil.count("SELECT * FROM subjectTable WHERE subName = 'Geotech' AND purchaseStatus = 'PURCHASED'"));
        // The purchase row stores the amount as the text '149', and the transaction id returned by
        // the gateway starts with "pay_".
        assertEquals(1, TestUtil.count("SELECT * FROM purchaseTable WHERE subject = 'Geotech' AND amount = '149'"
                + " AND purchase_status = 'PURCHASED' AND status = 'SUCCESS' AND transaction_Id LIKE 'pay_%' AND dateTime IS NOT NULL"));
        String transaction = TestUtil.value("SELECT transaction_Id FROM purchaseTable");
        // The purchase is stored under Users, the user's uid, Purchases and the transaction id,
        // holding the subject and the user id.
        Map<String, Object> stored = FirebaseFirestore.getInstance().collection("Users").document(uid)
                .collection("Purchases").document(transaction).get().getResult().getData();
        assertEquals("Geotech", stored.get("Subject"));
        assertEquals(uid, stored.get("UserID"));
        // The list row's price turns into "Purchased" only after the list picks up the new state,
        // hence the wait.
        TestUtil.waitFor(() -> "Purchased".equals(price(list, GEOTECH)));
    }

    @Test
    public void aPaymentMadeBeforeAnyUserIsStoredInThisRunIsKeptOnTheDevice() throws Exception {
        // Resetting and seeding again after setUp's sign-in runs this payment in the state
        // resetApp leaves. The purchase must still reach the local purchaseTable.
        TestUtil.resetApp();
        TestUtil.seededDatabase();
        TestBilling.confirmPayments(true);
        pay(payNow(openList(), AIRPORT));
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestUtil.count("SELECT * FROM purchaseTable WHERE subject = 'Airport' AND status = 'SUCCESS'"));
    }

    @Test
    public void buyingAllSubjectsMarksEveryOneBoughtAndHidesTheBuyAllRow() {
        TestBilling.confirmPayments(true);
        MockTestActivity list = openList();
        list.findViewById(R.id.buyall).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        // Buy all sends "AllTest" as its subject, and a successful payment marks all eleven
        // subjects bought.
        assertEquals("AllTest", order.getStringExtra("SUBJECT"));
        assertEquals(ConstDeclaration.MOCK_ALL_PAPERS_BUY, order.getStringExtra("DETAILS"));
        pay(order);
        assertEquals(11, TestUtil.count("SELECT * FROM subjectTable WHERE purchaseStatus = 'PURCHASED'"));
        // A list opened afresh hides the buy-all row once every subject is bought.
        assertEquals(View.GONE, openList().findViewById(R.id.buyall).getVisibility());
    }

    /**
     * The right option letter for Airport questions 1 to 4 in order; question 5 takes a typed
     * answer instead, and "5" is the right one.
     */
    private static final String[] AIRPORT_ANSWERS = {"A", "C", "B", "D"};
    /**
     * The clickable option rows for A, B, C and D, indexed 0 to 3.
     */
    private static final int[] OPTIONS = {R.id.radio_ll_1, R.id.radio_ll_2, R.id.radio_ll_3, R.id.radio_ll_4};

    /** Answers the shown Airport question right, or wrong, and returns its number. */
    private static int answer(TestActivity test, boolean right) throws Exception {
        // Questions come in a shuffled order, so the number is read from the loaded page text; the
        // pattern takes a single digit.
        Matcher shown = Pattern.compile("Question (\\d) of the Airport").matcher(TestUtil.loadedPage(test.findViewById(R.id.web_view)));
        assertTrue(shown.find());
        int number = Integer.parseInt(shown.group(1));
        if (number == 5) {
            ((EditText) test.findViewById(R.id.inputAnswer)).setText(right ? "5" : "7");
        } else {
            int option = "ABCD".indexOf(AIRPORT_ANSWERS[number - 1]);
            // A wrong answer picks the next option, wrapping round: for question 2 the right
            // answer C is index 2 and the wrong pick is D at index 3, while for D the pick is (3 +
            // 1) % 4 = 0, option A.
            test.findViewById(OPTIONS[right ? option : (option + 1) % 4]).performClick();
        }
        // Saving moves on to the next question. The returned number lets callers map palette
        // positions to question numbers.
        test.findViewById(R.id.save_and_next).performClick();
        return number;
    }

    @Test
    public void eachMockAnswerIsKeptShownAndScoredHoweverItsQuestionIsLeft() throws Exception {
        TestBilling.confirmPayments(true);
        MockTestActivity list = openList();
        pay(payNow(list, AIRPORT));
        TestUtil.waitFor(() -> "Purchased".equals(price(list, AIRPORT)));
        Dialog setUp = tapSubject(list, AIRPORT);
        choose(setUp.findViewById(R.id.mockNumSelection), 0);
        TestActivity test = startTest(list, setUp);
        RecyclerView palette = test.findViewById(R.id.recyclerView);
        int[] number = new int[5];
        for (int i = 0; i < 5; i++) {
            number[i] = answer(test, true);
        }
        // After all five are answered, the last palette entry shows the answered drawable.
        assertEquals(R.drawable.answered, TestUtil.headerRes(palette, 4));

        String order = "" + number[0] + number[1] + number[2] + number[3] + number[4];
        // If the shown order was 3, 5, 1, 4, 2 then order is "35142", typed = 1, first = 2 and
        // second = 3. If 5 came last, typed = 4 and the others wrap to 0 and 1.
        int typed = order.indexOf('5'), first = (typed + 1) % 5, second = (typed + 2) % 5;
        TestUtil.tapRow(palette, typed);
        EditText field = test.findViewById(R.id.inputAnswer);
        // Returning to the typed question shows the saved "5", which is then replaced by "-" and
        // saved.
        assertEquals("5", field.getText().toString());
        field.setText("-");
        test.findViewById(R.id.save_and_next).performClick();

        TestUtil.tapRow(palette, first);
        int option = "ABCD".indexOf(AIRPORT_ANSWERS[number[first] - 1]);
        int[] radios = {R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4};
        // The first question's saved right answer is shown with the active radio background before
        // its response is cleared.
        assertEquals(R.drawable.active_radio, TestUtil.backgroundRes(test.findViewById(radios[option])));
        test.findViewById(R.id.clear_response).performClick();
        assertEquals(R.drawable.not_ans, TestUtil.headerRes(palette, first));
        // No save follows this wrong choice. Leaving through the palette must still keep it, since
        // the result counts it as wrong.
        test.findViewById(OPTIONS[(option + 1) % 4]).performClick();
        TestUtil.tapRow(palette, second);
        test.findViewById(OPTIONS[("ABCD".indexOf(AIRPORT_ANSWERS[number[second] - 1]) + 1) % 4]).performClick();
        test.findViewById(R.id.submit).performClick();
        // peekNextStartedActivity does not consume the intent, so waiting on it leaves the start
        // for later reads.
        TestUtil.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        // The typed answer and the two changed choices are wrong, the other two right.
        assertEquals(1, TestUtil.count("SELECT * FROM resultTable WHERE totalQuestions = '5' AND numberOfCorrectAnswers = '2'"
                + " AND numberOfWrongAswers = '3' AND numberOfNotAnswered = '0'"));
        // The "-" typed for the numeric question is stored as given and scored with Q_RESULT_FAIL.
        assertEquals(1, TestUtil.count("SELECT * FROM mockTestTable WHERE givenAnswer = '-' AND questionResult = ?", ConstDeclaration.Q_RESULT_FAIL));
    }

    @Test
    public void aBoughtSubjectsMockTestHasTheChosenSizeAndEndsWithItsCounts() throws Exception {
        TestBilling.confirmPayments(true);
        MockTestActivity list = openList();
        pay(payNow(list, AIRPORT));
        TestUtil.waitFor(() -> "Purchased".equals(price(list, AIRPORT)));

        Dialog setUp = tapSubject(list, AIRPORT);
        // Airport offers no topic choice, so only the question count is picked, and entry 0 gives
        // 5 questions.
        assertEquals(View.GONE, setUp.findViewById(R.id.mockTopicSelectionLayout).getVisibility());
        choose(setUp.findViewById(R.id.mockNumSelection), 0);
        assertEquals("5 Questions", ((TextView) setUp.findViewById(R.id.mockNumSelection)).getText().toString());
        TestActivity test = startTest(list, setUp);
        assertEquals(5, ((RecyclerView) test.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        answer(test, true);
        answer(test, false);
        test.findViewById(R.id.submit).performClick();
        TestUtil.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent performance = shadowOf(test).getNextStartedActivity();
        // Five distinct stored papers show that no question repeats within one mock.
        assertEquals(5, TestUtil.count("SELECT DISTINCT questionPaper FROM mockTestTable"));
        // One right, one wrong and three untouched answers must produce one result row of type
        // EXAM_TYPE_MOCK with those counts.
        assertEquals(1, TestUtil.count("SELECT * FROM resultTable WHERE examType = ? AND totalQuestions = '5' AND numberOfCorrectAnswers = '1'"
                + " AND numberOfWrongAswers = '1' AND numberOfNotAnswered = '3'", ConstDeclaration.EXAM_TYPE_MOCK));

        TestPerformanceActivity screen = Robolectric.buildActivity(TestPerformanceActivity.class, performance).setup().get();
        TextView score = screen.findViewById(R.id.score);
        TestUtil.waitFor(() -> "1 / 5".contentEquals(score.getText()));
        assertEquals("Unattempted(3)", ((TextView) screen.findViewById(R.id.unattempted)).getText().toString());
        RecyclerView questions = screen.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> questions.getChildCount() > 1);
        TestUtil.tapRow(questions, 1);
        Intent reopen = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), reopen.getComponent().getClassName());
        // The position extra is zero-based while questionNumber is one-based, so position 1 shows
        // the paper stored for question '2'.
        assertEquals(1, reopen.getIntExtra(ConstDeclaration.QUESTION_POSITION_FROM_INTENT, -1));
        TestActivity review = Robolectric.buildActivity(TestActivity.class, reopen).setup().get();
        TestUtil.waitFor(() -> shadowOf((WebView) review.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        String paper = TestUtil.value("SELECT questionPaper FROM mockTestTable WHERE questionNumber = '2'");
        assertTrue(shadowOf((WebView) review.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/" + paper));
        // Tapping palette row 0 in the review reloads the WebView with question 1's paper.
        TestUtil.tapRow(review.findViewById(R.id.recyclerView), 0);
        String first = TestUtil.value("SELECT questionPaper FROM mockTestTable WHERE questionNumber = '1'");
        assertTrue(shadowOf((WebView) review.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/" + first));
        String given = TestUtil.value("SELECT givenAnswer FROM mockTestTable WHERE questionNumber = '1'");
        // A letter answer is shown as the active radio for that option, and any other answer is
        // shown as text in the input field.
        if ("ABCD".contains(given)) {
            int[] radios = {R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4};
            assertEquals(R.drawable.active_radio, TestUtil.backgroundRes(review.findViewById(radios["ABCD".indexOf(given)])));
        } else {
            assertEquals(given, ((EditText) review.findViewById(R.id.inputAnswer)).getText().toString());
        }

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TextView attempts = home.findViewById(R.id.mockAttempt);
        TestUtil.waitFor(() -> "1".contentEquals(attempts.getText()));
        // One attempt and one right answer out of five give "20 %" on the home screen.
        assertEquals("20 %", ((TextView) home.findViewById(R.id.mockMarkedQ)).getText().toString());
    }

    @Test
    public void topicsAreChosenByTheirDisplayNamesAndTestTheQuestionsStoredUnderThem() throws Exception {
        TestBilling.confirmPayments(true);
        MockTestActivity list = openList();
        list.findViewById(R.id.buyall).performClick();
        pay(shadowOf(list).getNextStartedActivity());
        TestUtil.waitFor(() -> "Purchased".equals(price(list, GEOTECH)));

        Dialog setUp = tapSubject(list, GEOTECH);
        choose(setUp.findViewById(R.id.mockTopicSelection), 2);
        choose(setUp.findViewById(R.id.mockNumSelection), 1);
        // The dialog shows the topic's display name while the preference keeps its stored key,
        // "Consolidation" against "topic5".
        assertEquals("Consolidation", ((TextView) setUp.findViewById(R.id.mockTopicSelection)).getText().toString());
        assertEquals("topic5", MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_TOPIC_NAME, ""));
        assertEquals(10, ConstDeclaration.getNumSelMockQuestions(MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_NUM_QUESTIONS, "")));
        TestActivity geotech = startTest(list, setUp);
        // Ten questions were chosen, but only two are stored under topic5, so the palette holds
        // two.
        assertEquals(2, ((RecyclerView) geotech.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(TestUtil.loadedPage(geotech.findViewById(R.id.web_view)).contains("of the Geotech mock test (topic5)"));

        setUp = tapSubject(list, PREVIOUS_PAPERS);
        setUp.findViewById(R.id.done).performClick();
        // Pressing done without a count and a topic starts nothing and asks for both.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("Choose the number of questions and the topic", ShadowToast.getTextOfLatestToast());
        choose(setUp.findViewById(R.id.mockNumSelection), 0);
        ShadowAlertDialog.reset();
        setUp.findViewById(R.id.mockTopicSelection).performClick();
        AlertDialog topics = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Maths", topics.getListView().getAdapter().getItem(0));
        assertEquals("Structures", topics.getListView().getAdapter().getItem(1));
        shadowOf(topics).clickOnItem(1);
        TestActivity previous = startTest(list, setUp);
        assertEquals(2, ((RecyclerView) previous.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(TestUtil.loadedPage(previous.findViewById(R.id.web_view)).contains("(Structures)"));
    }

    @Test
    public void theNumberOfQuestionsIsReadFromTheStoredChoice() {
        // The count is read from the start of the stored choice: "20 Questions" gives 20, and
        // "None" gives 0.
        assertEquals(20, ConstDeclaration.getNumSelMockQuestions("20 Questions"));
        assertEquals(0, ConstDeclaration.getNumSelMockQuestions("None"));
    }
}
