package app.async;

/**
 * The Worker class
 * <p>
 */
public abstract class Worker {}
