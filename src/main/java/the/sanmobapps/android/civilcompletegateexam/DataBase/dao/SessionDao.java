/*
 * Declares the Room queries for sessions: it reads and changes sessionTable, and it reads
 * questionTable grouped by sessionType or by n4. Reads return LiveData that refresh on table
 * changes, inserts skip conflicting rows, and delete matches the entity's primary key.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SessionEntity;

@Dao
public interface SessionDao {

    @Query("SELECT * FROM sessionTable")
    LiveData<List<SessionEntity>> getAll();

    /**
     * DISTINCT keeps one row for each n4 value among questions of the given sessionType, each
     * mapped to a QuestionEntity.
     */
    @Query("SELECT DISTINCT n4 FROM questionTable WHERE sessionType IN (:type)")
    LiveData<List<QuestionEntity>> getSessionType(String type);

    @Query("SELECT * FROM questionTable WHERE n4 IN (:type)")
    LiveData<List<QuestionEntity>> getSessionVal(String type);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(SessionEntity... sessions);

    @Delete
    void delete(SessionEntity session);

    /**
     * Removes all rows of sessionTable; questionTable is left as it is.
     */
    @Query("DELETE FROM sessionTable")
    void deleteAll();

}
