/*
 * Contract pairing a year string with a subject string, both settable.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface Year {
    String getYear();
    void setYear(String year);
    String getSubject();
    void setSubject(String subject);
}
