package io.realm.exceptions;

/** Stand-in for Realm's file error (see io.realm.Realm); the in-memory stand-in never throws it. */
public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
