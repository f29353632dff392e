package app.async;

/**
 * The Resolved type
 * <p>
 */
public abstract class Resolved {}
