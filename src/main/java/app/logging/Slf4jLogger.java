/*
 * Implements LoggerFacade by forwarding each call to an SLF4J logger fetched by name. The enabled
 * checks and the output both come from whichever SLF4J binding is present at runtime.
 */
package app.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Slf4jLogger implements LoggerFacade {
   private final Logger logger;

   /**
    * The name passed in becomes the SLF4J logger name, which getName reports back.
    */
   Slf4jLogger(String name) {
      this.logger = LoggerFactory.getLogger(name);
   }

   @Override
   public boolean isWarnEnabled() {
      return this.logger.isWarnEnabled();
   }

   @Override
   public boolean isDebugEnabled() {
      return this.logger.isDebugEnabled();
   }

   @Override
   public boolean isInfoEnabled() {
      return this.logger.isInfoEnabled();
   }

   @Override
   public boolean isTraceEnabled() {
      return this.logger.isTraceEnabled();
   }

   @Override
   public void debug(String msg) {
      this.logger.debug(msg);
   }

    @Override
    public void info2(String msg, Throwable ex) {
      // info2, warn2 and debug2 map onto SLF4J's (String, Throwable) overloads, so the stack trace
      // is logged with the message.
      this.logger.info(msg, ex);
   }

   @Override
   public void error(String msg) {
      this.logger.error(msg);
   }

    @Override
    public void warn2(String msg, Throwable ex) {
      this.logger.warn(msg, ex);
   }

    /**
     * The two trace overloads differ only by the Throwable, which SLF4J prints after the message.
     */
    @Override
    public void trace(String msg, Throwable ex) {
      this.logger.trace(msg, ex);
   }

   @Override
   public String getName() {
      return this.logger.getName();
   }

   @Override
   public boolean isErrorEnabled() {
      return this.logger.isErrorEnabled();
   }

    @Override
    public void debug2(String msg, Throwable ex) {
      this.logger.debug(msg, ex);
   }

   @Override
   public void info(String msg) {
      this.logger.info(msg);
   }

   @Override
   public void trace(String msg) {
      this.logger.trace(msg);
   }

    @Override
    public void warn(String msg) {
      this.logger.warn(msg);
   }

    @Override
    public void error(String msg, Throwable ex) {
      this.logger.error(msg, ex);
   }
}
