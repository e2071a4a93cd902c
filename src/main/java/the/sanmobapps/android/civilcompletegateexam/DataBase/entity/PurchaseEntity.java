/*
 * Carries one payment record through the PurchaseDetails interface, with every value held as a
 * String, amount and dateTime included.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.PurchaseDetails;

/**
 * One row of purchaseTable, keyed by transaction_Id.
 */
public class PurchaseEntity implements PurchaseDetails {

    public String transaction_Id;
    public String subject;
    public String userID;
    /**
     * purchase_status and status are separate fields with their own accessors; setting one leaves
     * the other unchanged.
     */
    public String purchase_status;
    public String dateTime;
    /**
     * Kept as text, so any sum or comparison must parse it first; this class does no parsing.
     */
    public String amount;
    public String status;

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String getUserID() {
        return userID;
    }

    /**
     * The parameter is named id but writes userID.
     */
    @Override
    public void setUserID(String id) {
        this.userID = id;
    }

    @Override
    public String getTransaction_Id() {
        return transaction_Id;
    }

    /**
     * Writes transaction_Id, the row key, so changing it changes which row the object maps to.
     */
    @Override
    public void setTransaction_Id(String id) {
        this.transaction_Id = id;
    }

    @Override
    public String getPurchase_status() {
        return purchase_status;
    }

    @Override
    public void setPurchase_status(String purchase_status) {
        this.purchase_status = purchase_status;
    }

    @Override
    public String getDateTime() {
        return dateTime;
    }

    @Override
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }
}
