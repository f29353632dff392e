package app.async;

/**
 * The Callback type
 * <p>
 */
public abstract class Callback {}
