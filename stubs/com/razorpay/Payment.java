// Stand-in for razorpay-java's Payment (billing): one payment's fields by name.
package com.razorpay;

import org.json.JSONObject;

public class Payment {

    private final JSONObject fields;

    public Payment(JSONObject fields) {
        this.fields = fields;
    }

    public <T> T get(String key) {
        return (T) fields.opt(key);
    }
}
