package app.entrypoint;

import android.app.Application;
import android.content.Context;

import app.appcontext.ApplicationContextProvider;
import app.component.ComponentManager;
import app.component.ComponentManagerHolder;
import app.component.EarlyComponentManager;
import app.component.Preconditions;
import app.hilt.annotations.EntryPoints;
import app.support.EntryPointMarker;

import java.lang.annotation.Annotation;

/**
 * Retrieves entry points through the application's component manager.
 */
public final class EarlyEntryPoints {

  /**
   * Returns the {@code entryPoint} using the {@link Application}.
   */
  @EntryPointMarker
  public static <T> T get(Context applicationContext, Class<T> entryPoint) {
    Application application = ApplicationContextProvider.getApplication(applicationContext);
    // Checked before the cast below, so an application without a component manager fails with this
    // message instead of a ClassCastException.
    Preconditions.checkState(
        application instanceof ComponentManagerHolder,
        "Expected application to implement GeneratedComponentManagerHolder. Check that you're "
            + "passing in an application context that uses Hilt. Application class found: %s",
        application.getClass());

    ComponentManager componentManager =
        ((ComponentManagerHolder) application).componentManager();

    if (componentManager instanceof EarlyComponentManager) {
      // Only entry points marked with RuntimeMarker may be taken from an early component manager.
      Preconditions.checkState(
          hasAnnotation(entryPoint, RuntimeMarker.class),
          "%s should be called with EntryPoints.get() rather than EarlyEntryPoints.get()",
          entryPoint.getCanonicalName());
      // The cast throws ClassCastException if the early manager's single entry point object does
      // not implement entryPoint.
      return entryPoint.cast(((EarlyComponentManager) componentManager).entryPoint());
    } else {
      return EntryPoints.get(application, entryPoint);
    }
  }

  private static boolean hasAnnotation(
      Class<?> entryPoint, Class<? extends Annotation> annotation) {
    // getAnnotations sees only runtime-retained annotations, which is why RuntimeMarker uses
    // RUNTIME retention; an interface inherits none from other interfaces.
    for (Annotation next : entryPoint.getAnnotations()) {
      if (next.annotationType().equals(annotation)) {
        return true;
      }
    }
    return false;
  }

  private EarlyEntryPoints() {}
}
