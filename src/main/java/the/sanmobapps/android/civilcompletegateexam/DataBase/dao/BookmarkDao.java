/*
 * Declares the queries and writes on bookmarkTable. Room supplies BookmarkDao_Impl, which runs
 * each one. getAll is observable, and the other reads return a list once on the caller's thread.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;

@Dao
public interface BookmarkDao {

    /**
     * The LiveData emits again whenever bookmarkTable changes.
     */
    @Query("SELECT * FROM bookmarkTable")
    LiveData<List<BookmarkEntity>> getAll();

    @Query("SELECT * FROM bookmarkTable")
    List<BookmarkEntity> getAllBookmarks();

    /**
     * IN with one bound value acts as equality. A null argument matches no rows.
     */
    @Query("SELECT * FROM bookmarkTable WHERE questionPaper IN (:questionPaper)")
    List<BookmarkEntity> getBookmarkedQuestion(String questionPaper);

    @Query("SELECT * FROM bookmarkTable WHERE year IN (:year)")
    List<BookmarkEntity> getBookmarkedYear(String year);

    /**
     * A question already bookmarked is ignored, so it is stored once.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(BookmarkEntity... bookmarks);

    /**
     * Removes every bookmark, leaving the table empty but in place.
     */
    @Query("DELETE FROM bookmarkTable")
    void deleteAll();
}
