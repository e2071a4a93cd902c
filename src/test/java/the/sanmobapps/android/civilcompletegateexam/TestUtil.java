package the.sanmobapps.android.civilcompletegateexam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import the.sanmobapps.android.civilcompletegateexam.DataBase.AppDatabase;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

/**
 * Waits for the app's background work and reads its database as the app left it.
 */
public class TestUtil {

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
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
     * live on in the same class loader; this forgets them so each test opens its own database.
     */
    public static void resetApp() throws Exception {
        for (Class<?> type : new Class<?>[]{AppDatabase.class, AppRepository.class}) {
            Field field = type.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        MyApplication.db = null;
        FirebaseAuth.getInstance().signOut();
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

    public static int count(String sql, String... args) {
        try (Cursor cursor = app().getDatabase().getOpenHelper().getReadableDatabase().query(sql, args)) {
            return cursor.getCount();
        }
    }
}
