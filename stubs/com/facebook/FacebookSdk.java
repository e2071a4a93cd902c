// Stand-in for the Facebook SDK (an analytics and ads SDK whose start-up reports to Facebook's
// servers): initialising it does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
