package app.async;

/**
 * The Queue class
 * <p>
 */
public abstract class Queue {}
