/*
 * Declares an empty user type with no fields or methods.
 */
package the.sanmobapps.android.civilcompletegateexam.Repository;

public class User {
}
