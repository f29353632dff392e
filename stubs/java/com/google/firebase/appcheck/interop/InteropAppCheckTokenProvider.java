package com.google.firebase.appcheck.interop;

/**
 * Stand-in for Firebase App Check's interop token provider (firebase-appcheck-interop is not served): the
 * type only, which auth.AuthInstance hands to the Firebase Auth stand-in; no App Check token is fetched.
 */
public interface InteropAppCheckTokenProvider {
}
