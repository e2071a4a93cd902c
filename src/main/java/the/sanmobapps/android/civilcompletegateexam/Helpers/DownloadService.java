package the.sanmobapps.android.civilcompletegateexam.Helpers;

import android.app.IntentService;
import android.content.Intent;

/**
 * Restores purchases off the main thread: looks up the payments made with the given email and
 * tells the app, and only the app, whether any were found.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean restored = FirebaseUtiities.FillCCAvenueEmailID(intent.getStringExtra("Email ID"));
        Intent result = new Intent(restored ? ConstDeclaration.MOCK_RESTORE_SUCCESS : ConstDeclaration.MOCK_RESTORE_FAILED);
        result.setPackage(getPackageName());
        sendBroadcast(result);
    }
}
