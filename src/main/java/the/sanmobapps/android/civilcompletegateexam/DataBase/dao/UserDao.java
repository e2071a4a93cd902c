/*
 * Declares the Room queries for userTable: a LiveData of every row, a batch insert that replaces
 * rows with clashing keys, and two deletes that each clear the whole table with the same SQL.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.UserEntity;

@Dao
public interface UserDao {

    @Query("SELECT * FROM userTable")
    LiveData<List<UserEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(UserEntity... users);

    @Query("DELETE FROM userTable")
    void deleteAllEntries();

    @Query("DELETE FROM userTable")
    void deleteAll();
}
