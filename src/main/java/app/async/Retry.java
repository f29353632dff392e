package app.async;

/**
 * The Retry type
 * <p>
 */
public abstract class Retry {}
