package session

/**
 * The source that the session view model ([app.dialog.SessionStore]) is built from; Dagger hands
 * it in through SessionStoreFactory.
 */
interface SessionSource
