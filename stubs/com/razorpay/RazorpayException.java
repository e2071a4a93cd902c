// Stand-in for razorpay-java's exception (billing; its API host is fixed and cannot be pointed at
// this machine).
package com.razorpay;

public class RazorpayException extends Exception {

    public RazorpayException(String message) {
        super(message);
    }
}
