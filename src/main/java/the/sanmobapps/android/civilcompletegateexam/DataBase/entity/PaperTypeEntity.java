/*
 * Wraps a single paper type string behind the PaperType getter and setter; the field is
 * package-private and null until set.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.PaperType;

public class PaperTypeEntity implements PaperType {

    String paperType;

    @Override
    public String getPaperType() {
        return paperType;
    }

    @Override
    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }
}
