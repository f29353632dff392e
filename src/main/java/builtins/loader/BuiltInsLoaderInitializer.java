/*
 * Supplies the lazy initializer behind BuiltInsLoader.Companion. invoke() asks ServiceLoader,
 * using the interface's own class loader, for registered BuiltInsLoader implementations and
 * returns the first one. It fails with IllegalStateException when none is registered.
 */
package builtins.loader;

import java.util.ServiceLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

final class BuiltInsLoaderInitializer extends Lambda<BuiltInsLoader> implements Function0<BuiltInsLoader> {
  public static final BuiltInsLoaderInitializer INSTANCE = new BuiltInsLoaderInitializer();

  BuiltInsLoaderInitializer() {
    // Arity 0 marks this as a no-argument function, matching Function0.
    super(0);
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public final BuiltInsLoader invoke() {
    // takes the first implementation registered under META-INF/services
    ServiceLoader<BuiltInsLoader> implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
    Intrinsics.checkNotNullExpressionValue(implementations, "implementations");
    // firstOrNull stops after the first element, so only the first registered provider is
    // instantiated and any further registrations are ignored.
    BuiltInsLoader loader = (BuiltInsLoader) CollectionsKt.firstOrNull(implementations);
    if (loader == null) throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
    return loader;
  }

}
