/*
 * Declares the Room queries for yearTable: a LiveData of the rows for one year, a batch insert
 * that skips rows clashing with stored ones, and a delete that clears the table.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.YearEntity;

@Dao
public interface YearDao {

    @Query("SELECT * FROM yearTable WHERE year IN (:year)")
    LiveData<List<YearEntity>> getSubject(String year);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(YearEntity... years);

    @Query("DELETE FROM yearTable")
    void deleteAll();
}
