/*
 * Declares the Room queries for mock tests. Reads come back as LiveData that refresh when their
 * table changes, and writes run on the caller's thread.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;

@Dao
public interface MockTestDao {

    @Query("SELECT * FROM mockTestTable")
    LiveData<List<MockTestEntity>> getAll();

    /**
     * Queries the questions table, not mockTestTable. The single bound string makes IN an exact
     * match on questionPaper.
     */
    @Query("SELECT * FROM questions WHERE  questionPaper IN (:idList)")
    LiveData<List<QuestionEntity>> getQuestion(String idList);

    @Query("SELECT * FROM mockTestTable WHERE session IN (:questionSession)")
    LiveData<List<MockTestEntity>> getMockTests(String questionSession);

    /**
     * Rows that clash with a stored key are skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(MockTestEntity... mockTestEntity);

    @Delete
    void delete(MockTestEntity mockTestEntity);

    @Query("DELETE FROM mockTestTable")
    void deleteAll();
}
