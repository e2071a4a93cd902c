/*
 * Holds a user's uid, name, email, profile photo URI and mobile number as public strings, built
 * empty, from five explicit values, or by copying from a User; it does not itself implement User.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.User;

public class UserEntity {

    public String uid;
    public String name;
    public String email;
    public String profile_photo_uri;
    public String mobile_number;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfile_photo_uri() {
        return profile_photo_uri;
    }

    public void setProfile_photo_uri(String profile_photo_uri) {
        this.profile_photo_uri = profile_photo_uri;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    /**
     * Leaves every field null until the fields or setters are filled one by one.
     */
    public UserEntity() {
    }

    /**
     * All five parameters are Strings, so passing them out of this order still compiles and
     * silently stores values in the wrong fields.
     */
    public UserEntity(String uid, String name, String email, String profile_photo_uri, String mobile_number) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.profile_photo_uri = profile_photo_uri;
        this.mobile_number = mobile_number;
    }

    /**
     * Copies each value from the User once, mapping getUserName to name and getPhotoUri to
     * profile_photo_uri; a null user throws NullPointerException on the first call.
     */
    public UserEntity(User user) {
        this.uid = user.getUid();
        this.name = user.getUserName();
        this.email = user.getEmail();
        this.mobile_number = user.getMobileNumber();
        this.profile_photo_uri = user.getPhotoUri();
    }
}
