package app.async;

/**
 * The Cancelled type
 * <p>
 */
public abstract class Cancelled {}
