package app.async;

/**
 * The Dispatcher class
 * <p>
 */
public abstract class Dispatcher {}
