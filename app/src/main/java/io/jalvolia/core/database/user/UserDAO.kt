package io.jalvolia.core.database.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.jalvolia.eliqmodels.login.UserModel
import kotlinx.coroutines.flow.Flow

/**
 * The UserModel table holds the logged-in user; the reads take its first row.
 */
@Dao
interface UserDAO {

    /**
     * Saving the same user again replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserModel)

    @Update
    fun updateUser(user: UserModel)

    @Query("SELECT * FROM UserModel")
    fun getUser(): UserModel?

    /**
     * 0 when no user is stored.
     */
    @Query("SELECT id FROM UserModel")
    suspend fun getUserId(): Int

    @Query("SELECT COUNT(*) = 1 FROM UserModel")
    fun isUserLoggedIn(): Flow<Boolean>

    @Query("SELECT email FROM UserModel LIMIT 1")
    fun getEmail(): String?

    @Query("SELECT phone FROM UserModel LIMIT 1")
    fun getPhone(): String?

    @Query("SELECT language_code FROM UserModel LIMIT 1")
    suspend fun getUserLanguageCode(): String?

    @Query("DELETE FROM UserModel")
    fun deleteUser()
}
