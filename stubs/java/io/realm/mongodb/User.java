package io.realm.mongodb;

/**
 * Stand-in for Realm Sync's user (the served sync library is the whole Realm engine, whose core classes the
 * Realm stand-in beside this one already replaces). The app opens no synced realm: only the type is here,
 * which app.realm.sync.UserSessionListener names.
 */
public class User {
}
