/*
 * Declares Room queries over the questions table, filtering by subject, topic, year and question
 * paper. List reads return LiveData, while getQuestionFromPaper and the writes block the caller.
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

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;

@Dao
public interface QuestionDao {

    @Query("SELECT * FROM questions")
    LiveData<List<QuestionEntity>> getAll();

    @Query("SELECT * FROM questions WHERE  subject_name IN (:subjectName) and topic_name IN (:topicName)")
    LiveData<List<QuestionEntity>> getAllQuestions(String subjectName, String topicName);

    /**
     * GROUP BY gives one row per distinct year, taken from an arbitrary question of that year and
     * sorted by year descending. Rows whose year is None are excluded.
     */
    @Query("SELECT * FROM questions WHERE year != \"None\" GROUP BY year ORDER BY year DESC")
    LiveData<List<QuestionEntity>> getAllPreviousYears();

    @Query("SELECT * FROM questions WHERE year != \"None\" AND subject_name IN(:sub)")
    LiveData<List<QuestionEntity>> getAllPreviousYearsBySubject(String sub);

    @Query("SELECT * FROM questions WHERE year IN(:year) GROUP BY subject_name")
    LiveData<List<QuestionEntity>> getSubjectFromYear(String year);

    @Query("SELECT * FROM questions WHERE year IN(:year) AND subject_name IN(:subject)")
    LiveData<List<QuestionEntity>> getQuestionsFromSubjectYear(String year, String subject);

    @Query("SELECT * FROM questions WHERE year IN(:year)")
    LiveData<List<QuestionEntity>> getQuestionsFromYear(String year);

    /**
     * Returns the first match or null, synchronously. Room refuses this call on the main thread
     * unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM questions WHERE questionPaper IN(:qp)")
    QuestionEntity getQuestionFromPaper(String qp);

    @Query("SELECT * FROM questions WHERE questionPaper IN(:qp)")
    LiveData<QuestionEntity> getQuestionsFromQuestionPaper(String qp);

    /**
     * Uses the default ABORT strategy: a key clash throws and rolls the whole batch back.
     */
    @Insert
    void insertAll(QuestionEntity... questions);

    /**
     * Inserts with REPLACE, so a question with a stored key is overwritten and a new one is added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(QuestionEntity... q);

    @Delete
    void delete(QuestionEntity q);

    @Query("DELETE FROM questions")
    void deleteAll();
}
