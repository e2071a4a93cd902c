/*
 * Contract pairing a topic name with a subject name, both settable.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface Topic {
    void setName(String name);
    void setSubject_name(String name);

    String getName();
    String getSubject_name();
}
