/*
 * Exposes a subject row through the Subject interface, where getName and setName map onto the
 * subName field.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.Subject;

/**
 * One row of subjectTable, keyed by subName. purchaseStatus is "NOT_PURCHASED" until a payment
 * or a restore marks it "PURCHASED".
 */
public class SubjectEntity implements Subject {

    public String subName;
    /**
     * Held as text; this class neither parses nor formats it.
     */
    public String price;
    public String description;
    /**
     * Separate from purchaseStr; the markers named in the class comment go in this field, and
     * purchaseStr is untouched by them.
     */
    public String purchaseStatus;
    public String purchaseStr;

    @Override
    public String getName() {
        return subName;
    }

    /**
     * Writes subName, the row key, so renaming the object changes which row it maps to.
     */
    @Override
    public void setName(String subjectName) {
        this.subName = subjectName;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String getPurchaseStr() {
        return purchaseStr;
    }

    @Override
    public void setPurchaseStr(String purchaseStr) {
        this.purchaseStr = purchaseStr;
    }

    @Override
    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    @Override
    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }
}
