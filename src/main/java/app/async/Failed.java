package app.async;

/**
 * The Failed type
 * <p>
 */
public abstract class Failed {}
