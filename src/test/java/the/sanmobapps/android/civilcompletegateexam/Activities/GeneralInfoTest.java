/*
 * Drives the general-information screens under Robolectric and checks that each tap reaches a
 * GeneralInfoActivity4 page whose heading appears both on screen and in the HTML asset it loads.
 * The path runs from the home page's entry into the list rows, then into the sub-menus, the
 * formula dialog and the testimonial dialog. clickRow and open turn taps into started intents and
 * then into built activities. Each of them takes the activity's next started intent, so clicks and
 * reads must alternate in order. Two smaller tests page through the college pages and check the
 * college index-to-file mapping at both ends of its range.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class GeneralInfoTest {

    /**
     * Prefix of URLs a WebView loads from the app's assets; cutting it off leaves the path that
     * asset() opens.
     */
    private static final String ASSET = "file:///android_asset/";

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from the state TestUtil.resetApp sets up
        // rather than what an earlier test left behind.
        TestUtil.resetApp();
    }

    private static String asset(String path) throws Exception {
        // Reads the whole asset as UTF-8 text and closes the stream before returning; a path that
        // does not exist makes open throw and fails the calling test.
        try (InputStream in = TestUtil.app().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens the page an entry started, as GeneralInfoActivity4 shows it, and checks its asset. */
    private static void assertPage(Intent intent, String heading) throws Exception {
        assertEquals(GeneralInfoActivity4.class.getName(), intent.getComponent().getClassName());
        assertEquals(heading, intent.getStringExtra(ConstDeclaration.GEN_HEADING));
        // setup() takes the page through create, start and resume, so its views are filled before
        // they are read.
        GeneralInfoActivity4 page = Robolectric.buildActivity(GeneralInfoActivity4.class, intent).setup().get();
        assertEquals(heading, ((TextView) page.findViewById(R.id.gen_heading)).getText().toString());
        // The loaded URL must begin with ASSET; for example ASSET +
        // "generalinfo/topcolleges/1.html" becomes "generalinfo/topcolleges/1.html", which is then
        // read back from the assets and must contain the heading as an h2.
        String url = shadowOf((WebView) page.findViewById(R.id.statisticsWebView)).getLastLoadedUrl();
        assertTrue(asset(url.substring(ASSET.length())).contains("<h2>" + heading + "</h2>"));
    }

    private static Intent clickRow(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Idling before and after the scroll lets the RecyclerView lay out and bind the row, so
        // findViewHolderForAdapterPosition finds a holder even for a row that started off screen.
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item).performClick();
        // Returns the intent the click started, or null when the row opens a dialog instead;
        // reading it also removes it, so the next read sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every entry of a menu screen: each row opens a page whose asset ships and names it. */
    private static void assertEveryEntry(Activity menu) throws Exception {
        // Takes the first child of the content view as the row container, so only its direct
        // children are visited and rows nested deeper are not.
        ViewGroup rows = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof LinearLayout && row.getId() != View.NO_ID) {
                // Only LinearLayout children that carry an id are clicked. Intents to other
                // screens, and clicks that start nothing, are consumed and skipped. The heading
                // checked is the one the intent itself carries.
                row.performClick();
                Intent next = shadowOf(menu).getNextStartedActivity();
                if (next != null && GeneralInfoActivity4.class.getName().equals(next.getComponent().getClassName())) {
                    assertPage(next, next.getStringExtra(ConstDeclaration.GEN_HEADING));
                }
            }
        }
    }

    @Test
    public void theGeneralInformationEntriesOpenTheirPages() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.general_info).performClick();
        GeneralInfoActivity info = open(GeneralInfoActivity.class, shadowOf(home).getNextStartedActivity());
        // Rows 2, 3 and 5 open a page directly, while rows 0, 4 and 6 lead to a sub-menu, the
        // formula screen and a dialog.
        assertPage(clickRow(info, 2), "PSUs Information");
        assertPage(clickRow(info, 3), "Alternative PG Entrances");
        assertPage(clickRow(info, 5), "Useful Links");

        GeneralInfoActivity2 gate = open(GeneralInfoActivity2.class, clickRow(info, 0));
        gate.findViewById(R.id.referencebooks).performClick();
        assertPage(shadowOf(gate).getNextStartedActivity(), "Reference Books");
        assertEveryEntry(gate);
        // assertEveryEntry consumed and dropped the syllabus intent because it targets
        // GeneralInfoActivity3, so the button is clicked again here to get that screen.
        gate.findViewById(R.id.syllabus).performClick();
        GeneralInfoActivity3 syllabus = open(GeneralInfoActivity3.class, shadowOf(gate).getNextStartedActivity());
        syllabus.findViewById(R.id.subjectGeo).performClick();
        assertPage(shadowOf(syllabus).getNextStartedActivity(), "Syllabus - Geotech");
        assertEveryEntry(syllabus);

        GeneralInfoFormula formula = open(GeneralInfoFormula.class, clickRow(info, 4));
        assertEveryEntry(formula);
        // Clearing the recorded dialogs makes getLatestAlertDialog return the one this click
        // shows, not one left from earlier.
        ShadowAlertDialog.reset();
        formula.findViewById(R.id.formulaMath).performClick();
        AlertDialog maths = ShadowAlertDialog.getLatestAlertDialog();
        // Each list item opens a page headed "Math Formula - " followed by that item's text, so
        // the loop covers every item the dialog offers.
        for (int i = 0; i < maths.getListView().getAdapter().getCount(); i++) {
            shadowOf(maths).clickOnItem(i);
            assertPage(shadowOf(formula).getNextStartedActivity(), "Math Formula - " + maths.getListView().getAdapter().getItem(i));
        }

        ShadowAlertDialog.reset();
        // Row 6 shows the testimonial dialog rather than starting an activity, so the returned
        // intent is ignored.
        clickRow(info, 6);
        AlertDialog testimonials = ShadowAlertDialog.getLatestAlertDialog();
        // The third item of the dialog must open the page whose heading is
        // ConstDeclaration.TESTIMONIAL_3.
        shadowOf(testimonials).clickOnItem(2);
        assertPage(shadowOf(info).getNextStartedActivity(), ConstDeclaration.TESTIMONIAL_3);
    }

    @Test
    public void theCollegePagesAreTurnedWithPreviousAndNext() throws Exception {
        GeneralInfoActivity info = Robolectric.buildActivity(GeneralInfoActivity.class).setup().get();
        GeneralInfoTopColleges colleges = open(GeneralInfoTopColleges.class, clickRow(info, 1));
        WebView page = colleges.findViewById(R.id.feature);
        // Pages start at 1. After next reaches 2, two presses of prev still leave page 1, so there
        // is no page below 1, and next then returns to 2.
        assertEquals(ASSET + "generalinfo/topcolleges/1.html", shadowOf(page).getLastLoadedUrl());
        colleges.findViewById(R.id.next).performClick();
        assertEquals(ASSET + "generalinfo/topcolleges/2.html", shadowOf(page).getLastLoadedUrl());
        colleges.findViewById(R.id.prev).performClick();
        colleges.findViewById(R.id.prev).performClick();
        assertEquals(ASSET + "generalinfo/topcolleges/1.html", shadowOf(page).getLastLoadedUrl());
        colleges.findViewById(R.id.next).performClick();
        assertEquals(ASSET + "generalinfo/topcolleges/2.html", shadowOf(page).getLastLoadedUrl());
        // Assets 1 through 50 must all ship, and each must name its own number as Top College n.
        for (int i = 1; i <= 50; i++) {
            assertTrue(asset("generalinfo/topcolleges/" + i + ".html").contains("<h2>Top College " + i + "</h2>"));
        }
    }

    @Test
    public void theCollegeFileOfAnIndexIsItsPageAndNoneOutsideTheFifty() {
        // The index is zero-based and the file name one-based: 0 maps to "1.html" and 49 to
        // "50.html", while 50 and -1 fall outside and give the empty string.
        assertEquals("1.html", AppRepository.GetCollegeFile(0));
        assertEquals("50.html", AppRepository.GetCollegeFile(49));
        assertEquals("", AppRepository.GetCollegeFile(50));
        assertEquals("", AppRepository.GetCollegeFile(-1));
    }
}
