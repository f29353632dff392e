package app.common

/**
 * Uses the interface's default dispatchers as they are: Main, Unconfined, Default and IO.
 */
class DefaultDispatcherProvider : DispatcherProvider
