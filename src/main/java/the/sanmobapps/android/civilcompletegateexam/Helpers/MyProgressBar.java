package the.sanmobapps.android.civilcompletegateexam.Helpers;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress dialog an exam builds while it saves its answers.
 */
public class MyProgressBar extends ProgressDialog {

    public MyProgressBar(Activity activity) {
        super(activity);
    }
}
