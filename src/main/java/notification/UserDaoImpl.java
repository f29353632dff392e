package notification;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import data.notification.AccountDao;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AccountDao for the users table, in the form CoreDatabase_Impl builds it.
 */
public final class UserDaoImpl implements AccountDao {
  private final RoomDatabase __db;

  public UserDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * This DAO needs no type converters, so Room gets an empty list.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
