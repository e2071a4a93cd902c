/*
 * Declares Room queries over resultTable filtered by session and examType, plus synchronous
 * inserts and deletes.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;

@Dao
public interface ResultDao {

    @Query("SELECT * FROM resultTable")
    LiveData<List<ResultEntity>> getAll();

    @Query("SELECT * FROM resultTable WHERE  session IN (:sessions)")
    LiveData<List<ResultEntity>> getResultBySession(String sessions);

    /**
     * Returns a plain list, not LiveData, so it blocks the caller and fails on the main thread
     * unless Room allows main-thread queries.
     */
    @Query("SELECT * FROM resultTable WHERE  examType IN (:examType)")
    List<ResultEntity> getResultByExamType(String examType);

    @Query("SELECT * FROM resultTable WHERE  examType IN (:examType) and session IN (:session)")
    LiveData<List<ResultEntity>> getResultByExamTypeAndSession(String examType, String session);

    /**
     * Results that clash with a stored key are dropped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(ResultEntity... result);

    @Delete
    void delete(ResultEntity result);

    @Query("DELETE FROM resultTable")
    void deleteAll();
}
