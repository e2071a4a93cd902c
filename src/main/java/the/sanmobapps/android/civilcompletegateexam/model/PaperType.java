/*
 * Contract exposing a single paper-type string that can be read and written.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface PaperType {
    String getPaperType();
    void setPaperType(String type);
}
