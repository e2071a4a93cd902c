package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test code's only way to make the billing stand-ins answer paid: Checkout confirms payments, and
 * the Razorpay client's account holds the payments added here.
 */
public class TestBilling {

    public static void confirmPayments(boolean confirm) {
        Checkout.confirmsPayments = confirm;
    }

    public static void addPayment(String email, String status, String description) throws JSONException {
        synchronized (RazorpayClient.PAYMENTS) {
            RazorpayClient.PAYMENTS.add(new Payment(new JSONObject()
                    .put("email", email).put("status", status).put("description", description)));
        }
    }

    public static void reset() {
        Checkout.confirmsPayments = false;
        synchronized (RazorpayClient.PAYMENTS) {
            RazorpayClient.PAYMENTS.clear();
        }
    }
}
