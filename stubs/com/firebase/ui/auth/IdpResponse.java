// Stand-in for FirebaseUI's IdpResponse (sign-in service, not served here): the phone number that
// SignInStandInActivity returned, or null when the user left without signing in.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private final String phoneNumber;

    private IdpResponse(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra(SignInStandInActivity.EXTRA_PHONE)) {
            return null;
        }
        return new IdpResponse(data.getStringExtra(SignInStandInActivity.EXTRA_PHONE));
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
