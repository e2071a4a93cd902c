/*
 * Contract for a purchase record in which every field, including the amount and both status
 * values, is a String, so callers must parse values for numeric use.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface PurchaseDetails {
    String getSubject();
    void setSubject(String subject);

    String getUserID();
    void setUserID(String id);

    String getTransaction_Id();
    void setTransaction_Id(String id);

    String getPurchase_status();
    void setPurchase_status(String purchase_status);

    String getDateTime();
    void setDateTime(String dateTime);

    String getAmount();
    void setAmount(String amount);

    String getStatus();
    void setStatus(String status);



}
