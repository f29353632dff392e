package app.async;

/**
 * The Pending type
 * <p>
 */
public abstract class Pending {}
