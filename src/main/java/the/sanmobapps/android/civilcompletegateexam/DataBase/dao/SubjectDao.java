/*
 * Declares the Room operations on subjectTable: it reads all subjects as LiveData or as a plain
 * list, looks one up by name, and inserts, updates or deletes rows. Inserts skip rows that
 * conflict, and update and delete match on the entity's primary key.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;

@Dao
public interface SubjectDao {

    @Query("SELECT * FROM subjectTable")
    LiveData<List<SubjectEntity>> getAll();

    @Query("SELECT * FROM subjectTable")
    List<SubjectEntity> getAllSubjectsObject();

    /**
     * Returns a single entity, which is null when no row has that subName; when several rows
     * match, Room keeps only the first.
     */
    @Query("SELECT * FROM subjectTable WHERE subName IN (:subject_name)")
    SubjectEntity getSubject(String subject_name);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(SubjectEntity... subjects);

    /**
     * Rows are matched by primary key; an entity with no matching row changes nothing.
     */
    @Update
    void update(SubjectEntity... subjects);

    @Delete
    void delete(SubjectEntity subject);

    @Query("DELETE FROM subjectTable")
    void deleteAll();


}
