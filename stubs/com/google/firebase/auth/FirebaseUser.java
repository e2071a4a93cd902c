// Stand-in for Firebase Authentication's user (sign-in service, not served here): a phone-number
// user with a uid made from the number and no name, email or photo.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public boolean isEmailVerified() {
        return false;
    }

    public String getUid() {
        return "phone-" + phoneNumber.replaceAll("[^0-9]", "");
    }
}
