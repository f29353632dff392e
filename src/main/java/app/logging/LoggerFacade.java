/*
 * Level checks and message methods for trace, debug, info, warn and error. trace and error are
 * overloaded with a Throwable, while info2, warn2 and debug2 are the Throwable forms of the other
 * three.
 */
package app.logging;

public interface LoggerFacade {
   boolean isWarnEnabled();

   boolean isDebugEnabled();

   boolean isInfoEnabled();

   boolean isTraceEnabled();

   void debug(String msg);

    void info2(String msg, Throwable t);

   void error(String msg);

    void warn2(String msg, Throwable t);

    void trace(String msg, Throwable t);

   String getName();

   boolean isErrorEnabled();

    void debug2(String msg, Throwable t);

   void info(String msg);

   void trace(String msg);

   void warn(String msg);

    void error(String msg, Throwable t);
}
