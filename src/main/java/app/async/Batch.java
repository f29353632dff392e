package app.async;

/**
 * The Batch class
 * <p>
 */
public abstract class Batch {}
