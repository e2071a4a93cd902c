package the.sanmobapps.android.civilcompletegateexam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.DexterActivity;
import com.razorpay.TestBilling;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import java.util.function.BooleanSupplier;

import the.sanmobapps.android.civilcompletegateexam.DataBase.AppDatabase;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

/**
 * Waits for the app's background work and reads its database as the app left it.
 */
public class TestUtil {

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    /**
     * Robolectric gives each test a new application and data folder, but the app's singletons
     * (and FileProvider's roots) live on in the same class loader; this forgets them so each test
     * opens its own database and folders.
     */
    public static void resetApp() throws Exception {
        for (Class<?> type : new Class<?>[]{AppDatabase.class, AppRepository.class}) {
            Field field = type.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        MyApplication.db = null;
        Field fileProviderRoots = FileProvider.class.getDeclaredField("sCache");
        fileProviderRoots.setAccessible(true);
        ((Map<?, ?>) fileProviderRoots.get(null)).clear();
        FirebaseAuth.getInstance().signOut();
        TestBilling.reset();
    }

    public static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Waits until the first launch's seeding has filled the database and marked it created.
     */
    public static AppDatabase seededDatabase() {
        AppDatabase database = app().getDatabase();
        database.getOpenHelper().getWritableDatabase();
        waitFor(() -> Boolean.TRUE.equals(database.getDatabaseCreated().getValue()));
        return database;
    }

    /**
     * A tap on the row at this position, as RecyclerItemClickListener receives it, long enough
     * after any earlier tap not to make a double tap with it.
     */
    public static void tapRow(RecyclerView recyclerView, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The drawable resource a view's background was made from.
     */
    public static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The text of the page a WebView was last given, read from the file it points at.
     */
    public static String loadedPage(WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        return new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), "UTF-8");
    }

    /**
     * Signs a user in as SignUpActivity does: the sign-in stand-in's user, stored through the
     * app's repository, under which the app then writes its documents.
     */
    public static String signIn() {
        FirebaseAuth.getInstance().signInWithPhoneNumber("+91 5550100004");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        UserEntity user = new UserEntity(uid, "+91 5550100004", "", "", "+91 5550100004");
        new Thread(() -> app().getRepository().insertUser(user)).start();
        waitFor(() -> count("SELECT * FROM userTable") == 1);
        return uid;
    }

    /**
     * The background of the number at this position of a question strip.
     */
    public static int headerRes(RecyclerView strip, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return backgroundRes(strip.getLayoutManager().findViewByPosition(position).findViewById(R.id.text));
    }

    /**
     * Puts an email app on the device, so that mail intents resolve.
     */
    public static void installMailApp() {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
    }

    /**
     * Lets Dexter's permission screens run as they are started, and returns the first other
     * activity the screen starts, such as its share intent.
     */
    public static Intent nextPastPermissions(Activity activity) {
        for (int i = 0; i < 3; i++) {
            waitFor(() -> true);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null || !DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            Robolectric.buildActivity(DexterActivity.class, next).setup();
        }
        return null;
    }

    public static int count(String sql, String... args) {
        try (Cursor cursor = app().getDatabase().getOpenHelper().getReadableDatabase().query(sql, args)) {
            return cursor.getCount();
        }
    }

    /**
     * The first column of the first row the query finds.
     */
    public static String value(String sql, String... args) {
        try (Cursor cursor = app().getDatabase().getOpenHelper().getReadableDatabase().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
