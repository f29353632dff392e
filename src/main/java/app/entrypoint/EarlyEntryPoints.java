/*
 * Given any context, get finds its Application and requires it to be a
 * GeneratedComponentManagerHolder. It then picks a source by the manager's type: a
 * TestSingletonComponentManager hands back its early singleton component cast to the requested
 * interface, and any other manager defers to EntryPoints.get. The early path is gated by
 * hasAnnotation. No state is kept between calls.
 */
package app.entrypoint;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.TestSingletonComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.EntryPoints;
import javax.annotation.Nonnull;

import java.lang.annotation.Annotation;

/**
 * Retrieves entry points through the application's component manager.
 */
public final class EarlyEntryPoints {

  /**
   * Returns the {@code entryPoint} using the {@link Application}.
   */
  @Nonnull
  public static <T> T get(Context applicationContext, Class<T> entryPoint) {
    Application application = Contexts.getApplication(applicationContext);
    // Fails with an IllegalStateException that names the application class, before the cast below
    // could throw a less helpful ClassCastException.
    Preconditions.checkState(
        application instanceof GeneratedComponentManagerHolder,
        "Expected application to implement GeneratedComponentManagerHolder. Check that you're "
            + "passing in an application context that uses Hilt. Application class found: %s",
        application.getClass());

    GeneratedComponentManager<?> componentManager =
        ((GeneratedComponentManagerHolder) application).componentManager();

    if (componentManager instanceof TestSingletonComponentManager) {
      // Only entry points marked with RuntimeMarker may be taken from an early component manager.
      Preconditions.checkState(
          hasAnnotation(entryPoint, RuntimeMarker.class),
          "%s should be called with EntryPoints.get() rather than EarlyEntryPoints.get()",
          entryPoint.getCanonicalName());
      // The cast throws ClassCastException if the early component does not implement the requested
      // interface.
      return entryPoint.cast(((TestSingletonComponentManager) componentManager).earlySingletonComponent());
    } else {
      return EntryPoints.get(application, entryPoint);
    }
  }

  private static boolean hasAnnotation(
      Class<?> entryPoint, Class<? extends Annotation> annotation) {
    // getAnnotations sees RuntimeMarker only because it has runtime retention; on an interface,
    // annotations declared on its super-interfaces are not returned.
    for (Annotation next : entryPoint.getAnnotations()) {
      if (next.annotationType().equals(annotation)) {
        return true;
      }
    }
    return false;
  }

  private EarlyEntryPoints() {}
}
