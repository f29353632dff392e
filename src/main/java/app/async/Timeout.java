package app.async;

/**
 * The Timeout type
 * <p>
 */
public abstract class Timeout {}
