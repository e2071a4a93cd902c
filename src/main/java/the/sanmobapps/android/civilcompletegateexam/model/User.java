/*
 * Read-only contract with five string getters for user details and no setters.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface User {

    String getUserName();
    String getEmail();
    String getPhotoUri();
    String getUid();
    String getMobileNumber();


}
