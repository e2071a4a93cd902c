// Stand-in for Razorpay's checkout (billing; the payment gateway cannot be reached here). It
// answers unpaid: open tells the activity that the payment did not go through. Only test code may
// make it confirm a payment.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    static boolean confirmsPayments;

    public void setKeyID(String keyId) {
    }

    public void open(final Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (confirmsPayments) {
                listener.onPaymentSuccess("pay_" + Long.toString(System.nanoTime(), 36));
            } else {
                listener.onPaymentError(0, "Payment not completed");
            }
        });
    }
}
