/*
 * Declares PaperTypeEntity data operations: observe all rows as LiveData, insert several rows,
 * delete one row, or delete every row.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PaperTypeEntity;

public interface PaperTypeDao {
    LiveData<List<PaperTypeEntity>> getAll();


    void insertAll(PaperTypeEntity... paperTypeTables);


    void delete(PaperTypeEntity paperTypeTable);

    void deleteAll();


}
