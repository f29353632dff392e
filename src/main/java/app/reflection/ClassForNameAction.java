/*
 * Privileged action that loads and initializes a class by name and returns null on any Exception;
 * Errors such as linkage failures still propagate.
 */
package app.reflection;

import java.security.PrivilegedAction;

public final class ClassForNameAction implements PrivilegedAction {
   public final String className;

   public ClassForNameAction(String className) {
      this.className = className;
   }

   @Override
   public final Object run() {
      try {
         return Class.forName(this.className);
      } catch (Exception e) {
         return null;
      }
   }
}
