/*
 * Callback that receives a Realm User when it is opened and when it is closed.
 */
package app.realm.sync;

import io.realm.mongodb.User;

public interface UserSessionListener {

    void onUserOpened(User user);

    void onUserClosed(User user);
}
