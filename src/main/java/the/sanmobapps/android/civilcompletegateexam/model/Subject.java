/*
 * Contract for a subject entry with a name, price and description, plus getPurchaseStr and
 * getPurchaseStatus as two independently settable strings.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface Subject {
    String getName();
    void setName(String subjectName);
    String getPrice();
    void setPrice(String price);
    String getPurchaseStr();
    void setPurchaseStr(String purchaseStr);
    String getPurchaseStatus();
    void setPurchaseStatus(String purchaseStatus);
    String getDescription();
    void setDescription(String description);
}
