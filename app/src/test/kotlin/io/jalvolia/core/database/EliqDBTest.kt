/*
 * Checks on an in-memory Room database that an inserted user makes the user DAO report a login,
 * and that clearAllData removes it again. Each test gets a fresh database from open, closed again
 * in close.
 */
package io.jalvolia.core.database

import androidx.room.Room
import io.jalvolia.eliqmodels.login.Custom
import io.jalvolia.eliqmodels.login.UserModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EliqDBTest {

    private lateinit var db: EliqDB

    private val user = UserModel(
        client_id = 2821733926,
        email = "ann@example.com",
        forname = "Ann",
        id = 7,
        language_code = "sv",
        surname = "Berg",
        custom = Custom(ext = "C-1001"),
    )

    @Before
    fun open() {
        // Nothing outlives the test, and main-thread queries are allowed because the DAO calls run
        // directly in the test coroutine.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EliqDB::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun opensWithEveryTableAndClearsThemAll() = runTest {
        db.userDao().insertUser(user)
        // first() reads the flow's first value once instead of collecting later emissions.
        assertTrue(db.userDao().isUserLoggedIn().first())

        // Touches every table through its DAO; fails if a table or DAO of the schema is missing.
        db.clearAllData()

        assertFalse(db.userDao().isUserLoggedIn().first())
        // After clearing, both the login flag and the stored user are gone.
        assertNull(db.userDao().getUser())
    }
}
