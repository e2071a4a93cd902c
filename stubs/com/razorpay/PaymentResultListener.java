// Stand-in for Razorpay's checkout callback (billing): how Checkout reports a payment's outcome.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
