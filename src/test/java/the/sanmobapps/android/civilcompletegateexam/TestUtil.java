package the.sanmobapps.android.civilcompletegateexam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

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

    public static int count(String sql, String... args) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        try (Cursor cursor = app.getDatabase().getOpenHelper().getReadableDatabase().query(sql, args)) {
            return cursor.getCount();
        }
    }
}
