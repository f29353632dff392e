/*
 * Implements LoggerFacade on java.util.logging. Levels map as trace to FINER, debug to FINE, info
 * to INFO, warn to WARNING and error to SEVERE. The variants that take a Throwable go through
 * logAtLevelWithThrowable, and the rest go through logAtLevel. Each enabled check asks the wrapped
 * logger's isLoggable at the matching level, so it follows that logger's effective configured
 * level.
 */
package app.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

class JdkLogger implements LoggerFacade {
   private final Logger logger;

   /**
    * Logger.getLogger returns the same logger for the same name, so instances built with one name
    * share level and handlers.
    */
   JdkLogger(String name) {
      this.logger = Logger.getLogger(name);
   }

   @Override
   public boolean isWarnEnabled() {
      return this.logger.isLoggable(Level.WARNING);
   }

   @Override
   public boolean isDebugEnabled() {
      return this.isLevelEnabled(Level.FINE);
   }

   @Override
   public boolean isInfoEnabled() {
      return this.logger.isLoggable(Level.INFO);
   }

   @Override
   public boolean isTraceEnabled() {
      // FINER, not FINEST, counts as trace, matching both trace methods below.
      return this.isLevelEnabled(Level.FINER);
   }

   private boolean isLevelEnabled(Level level) {
      return this.logger.isLoggable(level);
   }

   @Override
   public void debug(String msg) {
      this.logAtLevel(Level.FINE, msg);
   }

    @Override
    public void info2(String msg, Throwable ex) {
      this.logAtLevelWithThrowable(Level.INFO, msg, ex);
   }

   @Override
   public void error(String msg) {
      this.logAtLevel(Level.SEVERE, msg);
   }

    @Override
    public void warn2(String msg, Throwable ex) {
      this.logAtLevelWithThrowable(Level.WARNING, msg, ex);
   }

    @Override
    public void trace(String msg, Throwable ex) {
      this.logAtLevelWithThrowable(Level.FINER, msg, ex);
   }

   @Override
   public String getName() {
      return this.logger.getName();
   }

   @Override
   public boolean isErrorEnabled() {
      return this.logger.isLoggable(Level.SEVERE);
   }

    @Override
    public void debug2(String msg, Throwable ex) {
      this.logAtLevelWithThrowable(Level.FINE, msg, ex);
   }

   @Override
   public void info(String msg) {
      this.logAtLevel(Level.INFO, msg);
   }

   @Override
   public void trace(String msg) {
      this.logAtLevel(Level.FINER, msg);
   }

    @Override
    public void warn(String msg) {
      this.logAtLevel(Level.WARNING, msg);
   }

    @Override
    public void error(String msg, Throwable ex) {
      this.logAtLevelWithThrowable(Level.SEVERE, msg, ex);
   }

    private void logAtLevel(Level level, String msg) {
      this.logger.log(level, msg);
   }

    /**
     * This helper is public, so callers can log at any JDK level, including levels the facade has
     * no method for.
     */
    public void logAtLevelWithThrowable(Level level, String msg, Throwable ex) {
      this.logger.log(level, msg, ex);
   }
}
