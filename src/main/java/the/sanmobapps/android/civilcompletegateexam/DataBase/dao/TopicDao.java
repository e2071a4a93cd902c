/*
 * Declares Room access to topicTable: topics for one subject as LiveData, batch insert, and
 * clearing the table.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;

@Dao
public interface TopicDao {

    @Query("SELECT * FROM topicTable WHERE subject_name IN (:subjectName)")
    LiveData<List<TopicEntity>> getAllTopic(String subjectName);

    /**
     * A topic that clashes with a stored key is skipped rather than thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(TopicEntity... topics);

    @Query("DELETE FROM topicTable")
    void deleteAll();
}
