/*
 * Stores and reads user data in the SQLite table UserModel through Room, handling a single
 * UserModel at a time. Writes use two statement adapters that are built once in init and hold the
 * SQL and the order in which fields are bound. The nested Custom object is flattened into the ext
 * column when written and rebuilt from it when read. Blocking reads and writes go through
 * performBlocking, two lookups suspend through performSuspending, and the login state is a Flow
 * that reruns its query whenever the UserModel table changes.
 */
package io.jalvolia.core.database.user

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import io.jalvolia.eliqmodels.login.Custom
import io.jalvolia.eliqmodels.login.UserModel

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements UserDAO on a RoomDatabase that the caller passes in; the database is the only shared
 * state, so instances over the same database see the same rows.
 */
public class UserDAO_Impl(
  __db: RoomDatabase,
) : UserDAO {
  private val __db: RoomDatabase

  /**
   * Built once and reused by insertUser. Its column list and bind order must stay in step with the
   * UserModel columns.
   */
  private val __insertAdapterOfUserModel: EntityInsertAdapter<UserModel>

  /**
   * Used by updateUser. It binds the same 12 columns as the insert adapter, plus the id again for
   * the WHERE clause.
   */
  private val __updateAdapterOfUserModel: EntityDeleteOrUpdateAdapter<UserModel>
  init {
    this.__db = __db
    this.__insertAdapterOfUserModel = object : EntityInsertAdapter<UserModel>() {
      // OR REPLACE means that a row which breaks a unique or primary key constraint is deleted and
      // the new row is written in its place, so the insert does not fail.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserModel` (`client_id`,`created_date`,`email`,`ext_ref`,`forname`,`id`,`language_code`,`phone`,`surname`,`terms_accepted`,`name`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list in createQuery, from 1 to 12. If a column is
      // added or reordered, both the query and these binds must change together.
      protected override fun bind(statement: SQLiteStatement, entity: UserModel) {
        // client_id and id are bound without a null check, so both are non-null numbers. They are
        // widened to Long because SQLite integers are 64-bit.
        statement.bindLong(1, entity.client_id.toLong())
        val _tmpCreated_date: String? = entity.created_date
        if (_tmpCreated_date == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCreated_date)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmail)
        }
        val _tmpExt_ref: String? = entity.ext_ref
        if (_tmpExt_ref == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpExt_ref)
        }
        val _tmpForname: String? = entity.forname
        if (_tmpForname == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpForname)
        }
        statement.bindLong(6, entity.id.toLong())
        val _tmpLanguage_code: String? = entity.language_code
        if (_tmpLanguage_code == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLanguage_code)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPhone)
        }
        val _tmpSurname: String? = entity.surname
        if (_tmpSurname == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSurname)
        }
        val _tmpTerms_accepted: String? = entity.terms_accepted
        if (_tmpTerms_accepted == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTerms_accepted)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpName)
        }
        // Custom has no table of its own. A null custom and a custom whose ext is null both store
        // NULL in column 12, so the two cases can't be told apart after a round trip.
        val _tmpCustom: Custom? = entity.custom
        if (_tmpCustom != null) {
          val _tmpExt: String? = _tmpCustom.ext
          if (_tmpExt == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpExt)
          }
        } else {
          statement.bindNull(12)
        }
      }
    }
    this.__updateAdapterOfUserModel = object : EntityDeleteOrUpdateAdapter<UserModel>() {
      // OR ABORT stops the statement on a constraint violation. If no row has the entity's id,
      // nothing is changed and no error is raised.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserModel` SET `client_id` = ?,`created_date` = ?,`email` = ?,`ext_ref` = ?,`forname` = ?,`id` = ?,`language_code` = ?,`phone` = ?,`surname` = ?,`terms_accepted` = ?,`name` = ?,`ext` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserModel) {
        statement.bindLong(1, entity.client_id.toLong())
        val _tmpCreated_date: String? = entity.created_date
        if (_tmpCreated_date == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCreated_date)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmail)
        }
        val _tmpExt_ref: String? = entity.ext_ref
        if (_tmpExt_ref == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpExt_ref)
        }
        val _tmpForname: String? = entity.forname
        if (_tmpForname == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpForname)
        }
        statement.bindLong(6, entity.id.toLong())
        val _tmpLanguage_code: String? = entity.language_code
        if (_tmpLanguage_code == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLanguage_code)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPhone)
        }
        val _tmpSurname: String? = entity.surname
        if (_tmpSurname == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSurname)
        }
        val _tmpTerms_accepted: String? = entity.terms_accepted
        if (_tmpTerms_accepted == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTerms_accepted)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpName)
        }
        val _tmpCustom: Custom? = entity.custom
        if (_tmpCustom != null) {
          val _tmpExt: String? = _tmpCustom.ext
          if (_tmpExt == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpExt)
          }
        } else {
          statement.bindNull(12)
        }
        // The WHERE parameter reuses the same id that was bound to SET at position 6. This update
        // therefore never moves a row to a different id; that takes a delete and an insert.
        statement.bindLong(13, entity.id.toLong())
      }
    }
  }

  /**
   * The arguments to performBlocking request a writable connection inside a transaction, and the
   * call blocks the calling thread until the write finishes.
   */
  public override fun insertUser(user: UserModel) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserModel.insert(_connection, user)
    }
  }

  /**
   * The number of rows that handle reports as changed is dropped, so a caller can't tell whether
   * any row matched.
   */
  public override fun updateUser(user: UserModel) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserModel.handle(_connection, user)
    }
  }

  public override fun getUser(): UserModel? {
    // ext is selected first, so the column indexes below are fixed by this list's order rather
    // than looked up by name. Editing the list means renumbering them.
    val _sql: String = "SELECT `ext`, `UserModel`.`client_id` AS `client_id`, `UserModel`.`created_date` AS `created_date`, `UserModel`.`email` AS `email`, `UserModel`.`ext_ref` AS `ext_ref`, `UserModel`.`forname` AS `forname`, `UserModel`.`id` AS `id`, `UserModel`.`language_code` AS `language_code`, `UserModel`.`phone` AS `phone`, `UserModel`.`surname` AS `surname`, `UserModel`.`terms_accepted` AS `terms_accepted`, `UserModel`.`name` AS `name` FROM UserModel"
    // Read-only and not in a transaction, so it blocks the calling thread.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfExt: Int = 0
        val _columnIndexOfClientId: Int = 1
        val _columnIndexOfCreatedDate: Int = 2
        val _columnIndexOfEmail: Int = 3
        val _columnIndexOfExtRef: Int = 4
        val _columnIndexOfForname: Int = 5
        val _columnIndexOfId: Int = 6
        val _columnIndexOfLanguageCode: Int = 7
        val _columnIndexOfPhone: Int = 8
        val _columnIndexOfSurname: Int = 9
        val _columnIndexOfTermsAccepted: Int = 10
        val _columnIndexOfName: Int = 11
        val _result: UserModel?
        if (_stmt.step()) {
          val _tmpClient_id: Long
          _tmpClient_id = _stmt.getLong(_columnIndexOfClientId)
          val _tmpCreated_date: String?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreated_date = null
          } else {
            _tmpCreated_date = _stmt.getText(_columnIndexOfCreatedDate)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpExt_ref: String?
          if (_stmt.isNull(_columnIndexOfExtRef)) {
            _tmpExt_ref = null
          } else {
            _tmpExt_ref = _stmt.getText(_columnIndexOfExtRef)
          }
          val _tmpForname: String?
          if (_stmt.isNull(_columnIndexOfForname)) {
            _tmpForname = null
          } else {
            _tmpForname = _stmt.getText(_columnIndexOfForname)
          }
          val _tmpId: Int
          // The column is read as a 64-bit Long and narrowed to Int. Values above Int.MAX_VALUE
          // would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLanguage_code: String?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguage_code = null
          } else {
            _tmpLanguage_code = _stmt.getText(_columnIndexOfLanguageCode)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpSurname: String?
          if (_stmt.isNull(_columnIndexOfSurname)) {
            _tmpSurname = null
          } else {
            _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          }
          val _tmpTerms_accepted: String?
          if (_stmt.isNull(_columnIndexOfTermsAccepted)) {
            _tmpTerms_accepted = null
          } else {
            _tmpTerms_accepted = _stmt.getText(_columnIndexOfTermsAccepted)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCustom: Custom?
          if (!(_stmt.isNull(_columnIndexOfExt) && _stmt.isNull(_columnIndexOfExt))) {
            val _tmpExt: String?
            if (_stmt.isNull(_columnIndexOfExt)) {
              _tmpExt = null
            } else {
              _tmpExt = _stmt.getText(_columnIndexOfExt)
            }
            _tmpCustom = Custom(_tmpExt)
          } else {
            _tmpCustom = null
          }
          // The arguments follow the constructor's parameter order, which differs from the select
          // order because ext comes last here.
          _result = UserModel(_tmpClient_id,_tmpCreated_date,_tmpEmail,_tmpExt_ref,_tmpForname,_tmpId,_tmpLanguage_code,_tmpPhone,_tmpSurname,_tmpTerms_accepted,_tmpName,_tmpCustom)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even if a read or the constructor
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the id of the first row. With an empty table it returns 0, which can't be told apart
   * from a stored id of 0.
   */
  public override suspend fun getUserId(): Int {
    val _sql: String = "SELECT id FROM UserModel"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun isUserLoggedIn(): Flow<Boolean> {
    // This is 1 only when the table holds exactly one row. Zero rows give false, and so do two or
    // more rows.
    val _sql: String = "SELECT COUNT(*) = 1 FROM UserModel"
    // createFlow watches the UserModel table and reruns the query after each change to it. For
    // example, deleteUser makes the flow emit false.
    return createFlow(__db, false, arrayOf("UserModel")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // SQLite returns the comparison as the integer 0 or 1, which is mapped to a Boolean
          // here. An aggregate query always yields a row, so the else branch is only a fallback.
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null both when there is no row and when the email column is NULL.
   */
  public override fun getEmail(): String? {
    val _sql: String = "SELECT email FROM UserModel LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as getEmail, for the phone column. LIMIT 1 reads only the first row in the table's
   * unspecified order.
   */
  public override fun getPhone(): String? {
    val _sql: String = "SELECT phone FROM UserModel LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A suspending read, so it can be called from a coroutine without blocking the thread. As with
   * the other lookups, a null result can mean either no row or a NULL value.
   */
  public override suspend fun getUserLanguageCode(): String? {
    val _sql: String = "SELECT language_code FROM UserModel LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row, not just one user. It runs in a write transaction, and Room then notifies
   * the observer of isUserLoggedIn.
   */
  public override fun deleteUser() {
    val _sql: String = "DELETE FROM UserModel"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // DELETE produces no result rows, so a single step runs the statement to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column in this DAO is a plain Long or String and needs
     * no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
