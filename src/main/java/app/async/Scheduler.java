package app.async;

/**
 * The Scheduler class
 * <p>
 */
public abstract class Scheduler {}
