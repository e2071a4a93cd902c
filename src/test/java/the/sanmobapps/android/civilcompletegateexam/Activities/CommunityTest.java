/*
 * Robolectric tests for the community features reached from the home page: the rules dialog in
 * front of the WhatsApp and Telegram group lists, the links those groups open, the work-with-us
 * email drafts, the video lecture screen with its full-screen hand-off, and the partners screen.
 * Each test starts from the HomePageActivity built in setUp. Robolectric only records the intents
 * an activity starts, so every step reads that intent and builds the next activity from it.
 * install adds packages to the shadow package manager, which changes what a tapped group opens.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Built again before every test, so no test sees clicks or started intents from another.
     */
    private HomePageActivity home;

    @Before
    public void setUp() throws Exception {
        // Called before the activity is built, so the home page is created on the state the reset
        // leaves.
        TestUtil.resetApp();
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /**
     * The PackageInfo carries only a package name, and that is all the installed-app checks in
     * these tests need, e.g. "com.whatsapp".
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(TestUtil.app().getPackageManager()).installPackage(info);
    }

    /**
     * Clicks the row's item view and returns the intent that click started, or null if it started
     * none. getNextStartedActivity removes the intent it returns, so each call sees only its own
     * click's result.
     */
    private static Intent tapGroup(JoinWhatsappActivity groups, int position) {
        RecyclerView rows = groups.findViewById(R.id.recyclerView);
        // Rows are bound after the adapter gets its data, so tapping position 1 has to wait until
        // there are at least two children.
        TestUtil.waitFor(() -> rows.getChildCount() > position);
        rows.getChildAt(position).findViewById(R.id.item).performClick();
        return shadowOf(groups).getNextStartedActivity();
    }

    /**
     * Goes through the rules dialog by agreeing. It checks that the started intent targets
     * JoinWhatsappActivity, then builds that activity from the same intent so any extras reach it.
     */
    private JoinWhatsappActivity agreeToTheRules() {
        home.findViewById(R.id.join_whatsapp).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        rules.findViewById(R.id.agree).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(JoinWhatsappActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(JoinWhatsappActivity.class, intent).setup().get();
    }

    @Test
    public void theRulesDialogLeadsToTheGroupsOnlyWhenAgreed() {
        home.findViewById(R.id.join_whatsapp).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        rules.findViewById(R.id.disagree).performClick();
        // Disagreeing only closes the dialog; the null next intent shows that no group list was
        // started.
        assertFalse(rules.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        JoinWhatsappActivity groups = agreeToTheRules();
        RecyclerView rows = groups.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("Civil Gate Group 1", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        ((TabLayout) groups.findViewById(R.id.tabs)).getTabAt(1).select();
        // Lets the tab-selection callbacks run before the list is read again.
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up afresh after the switch, so the check reads whichever list is in place for the
        // Telegram tab.
        RecyclerView telegram = groups.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> telegram.getChildCount() > 0);
        assertEquals("Civil Telegram Group 1", ((TextView) telegram.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aWhatsAppGroupOpensInWhatsApp() {
        JoinWhatsappActivity groups = agreeToTheRules();
        // With WhatsApp absent, the tap starts nothing and shows only a toast.
        assertNull(tapGroup(groups, 0));
        assertEquals("WhatsApp is not installed in your mobile!!", ShadowToast.getTextOfLatestToast());
        install("com.whatsapp");
        // After install, a different row is tapped. The intent is now a VIEW pinned to the
        // WhatsApp package with a chat.whatsapp.com link.
        Intent link = tapGroup(groups, 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("com.whatsapp", link.getPackage());
        assertTrue(link.getDataString().startsWith("https://chat.whatsapp.com/"));
    }

    @Test
    public void aTelegramGroupOpensInTelegramOrElseItsStorePage() {
        JoinWhatsappActivity groups = agreeToTheRules();
        ((TabLayout) groups.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Telegram is not installed yet, so the row opens the Telegram Play Store page instead.
        Intent store = tapGroup(groups, 0);
        assertEquals("https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=ja", store.getDataString());

        install("org.telegram.messenger");
        // Once the package exists, the link goes to the Telegram app itself with that group's t.me
        // invite.
        Intent link = tapGroup(groups, 2);
        assertEquals("org.telegram.messenger", link.getPackage());
        assertEquals("https://t.me/joinchat/TELEGRAM_GROUP_INVITE_3", link.getDataString());
    }

    @Test
    public void workWithUsComposesAnEmailToTheTeam() {
        TestUtil.installMailApp();
        home.findViewById(R.id.work_with_us).performClick();
        WorkWithUsActivity work = Robolectric.buildActivity(WorkWithUsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        work.findViewById(R.id.content_development).performClick();
        // Each email intent is taken before the next click, because the shadow hands out started
        // intents one at a time in order.
        Intent email = shadowOf(work).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Interested in working with Gradeway  - Content Development", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Two page notes"));
        work.findViewById(R.id.video_lectures).performClick();
        email = shadowOf(work).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Interested in working with Gradeway - Work as Faculty", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void videoLecturesPlayTheIntroductionShowItsDescriptionAndToggleFullScreen() throws Exception {
        home.findViewById(R.id.video_lectures).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoLecturesActivity.class.getName(), intent.getComponent().getClassName());
        VideoLecturesActivity video = Robolectric.buildActivity(VideoLecturesActivity.class, intent).setup().get();
        VideoView player = video.findViewById(R.id.videoView);
        assertTrue(shadowOf(player).getVideoURIString().contains("Gradeway%20Live%20Launch.mp4"));
        assertTrue(shadowOf((WebView) video.findViewById(R.id.description)).getLastLoadData().data.contains("Introduction to Gradeway Live"));

        // VideoView has no public getter for its controller, so the private field is read by
        // reflection. This throws NoSuchFieldException if the framework lacks a field by that
        // name.
        Field controllerField = VideoView.class.getDeclaredField("mMediaController");
        controllerField.setAccessible(true);
        MediaController controller = (MediaController) controllerField.get(player);
        // Anchoring lets the controller lay out its views. The test treats the last child as the
        // full-screen button the activity added.
        controller.setAnchorView(player);
        ImageButton fullScreen = (ImageButton) controller.getChildAt(controller.getChildCount() - 1);
        // Seeking to 42000 ms lets the test check that the position carries over. The full-screen
        // intent is marked fullScreenInd "y", and after preparing, the new player stands at 42000.
        player.seekTo(42000);
        fullScreen.performClick();
        Intent full = shadowOf(video).getNextStartedActivity();
        assertEquals("y", full.getStringExtra("fullScreenInd"));
        VideoLecturesActivity fullVideo = Robolectric.buildActivity(VideoLecturesActivity.class, full).setup().get();
        assertFalse(fullVideo.getSupportActionBar().isShowing());
        VideoView fullPlayer = fullVideo.findViewById(R.id.videoView);
        // Robolectric never prepares media by itself, so the prepared callback is called directly
        // with null.
        shadowOf(fullPlayer).getOnPreparedListener().onPrepared(null);
        assertEquals(42000, fullPlayer.getCurrentPosition());

        video.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The contact text is searched through the whole window's view tree, not one known view.
        assertTrue(findText(video.getWindow().getDecorView(), "Contact: +915550100001/+915550100002"));
    }

    /**
     * Depth-first search that stops at the first TextView whose text equals the string exactly; a
     * TextView that only contains it does not match.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void partnersOpensItsScreen() {
        home.findViewById(R.id.partners).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        PartnersActivity partners = Robolectric.buildActivity(PartnersActivity.class, intent).setup().get();
        // The partners screen's content view has a TextView reading "Partners" as its first child.
        assertEquals("Partners", ((TextView) ((ViewGroup) partners.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
