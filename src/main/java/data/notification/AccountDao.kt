package data.notification

import androidx.room.Dao

/**
 * Room DAO of the users table (CoreDatabase.accountDao); notification.UserDaoImpl implements it.
 * No caller queries it yet, so it declares no queries.
 */
@Dao
interface AccountDao
