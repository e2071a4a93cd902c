// Stand-in for razorpay-java's server API client (billing; its API host is fixed and cannot be
// pointed at this machine). It answers unpaid: the account holds no payments, so fetchAll gives
// an empty page. Only test code puts payments in it.
package com.razorpay;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RazorpayClient {

    static final List<Payment> PAYMENTS = new ArrayList<>();

    public final PaymentClient Payments = new PaymentClient();

    public RazorpayClient(String key, String secret) throws RazorpayException {
    }

    public static class PaymentClient {

        /**
         * One page of the account's payments: "count" of them after skipping "skip".
         */
        public List<Payment> fetchAll(JSONObject options) throws RazorpayException {
            int skip = options.optInt("skip", 0);
            int count = options.optInt("count", 10);
            synchronized (PAYMENTS) {
                int from = Math.min(skip, PAYMENTS.size());
                return new ArrayList<>(PAYMENTS.subList(from, Math.min(from + count, PAYMENTS.size())));
            }
        }
    }
}
