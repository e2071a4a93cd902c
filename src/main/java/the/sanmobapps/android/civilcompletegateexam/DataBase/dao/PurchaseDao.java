/*
 * Declares Room access to purchaseTable: observe all purchases, store a batch, or clear the table.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;

@Dao
public interface PurchaseDao {

    @Query("SELECT * FROM purchaseTable")
    LiveData<List<PurchaseEntity>> getAll();

    /**
     * A purchase that clashes on a key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(PurchaseEntity... purchases);

    @Query("DELETE FROM purchaseTable")
    void deleteAll();
}
