/*
 * Declares the contract for building a PackageFragmentProvider from a storage manager, a module,
 * class descriptor factories, a declaration filter and extra class parts, and exposes one shared
 * implementation through Companion. Reading the COMPANION constant triggers Companion's static
 * setup, which wraps BuiltInsLoaderInitializer in a Kotlin Lazy. The first call to Companion.a()
 * runs the service lookup, and later calls reuse its result.
 */
package builtins.loader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface BuiltInsLoader {
  @org.jetbrains.annotations.NotNull
  Companion COMPANION = Companion.INSTANCE;

  @org.jetbrains.annotations.NotNull
  PackageFragmentProvider a(@org.jetbrains.annotations.NotNull StorageManager storageManager, @org.jetbrains.annotations.NotNull ModuleDescriptor platformDependentModule, @org.jetbrains.annotations.NotNull Iterable<? extends ClassDescriptorFactory> packageFqNames, @org.jetbrains.annotations.NotNull PlatformDependentDeclarationFilter platformDependentDeclarationFilterEnabled, @org.jetbrains.annotations.NotNull AdditionalClassPartsProvider additionalClassPartsProvider, boolean addToScope);

  public static final class Companion {
    static final Companion INSTANCE;

    // resolved once, on first access, from the registered implementations
    @org.jetbrains.annotations.NotNull
    private static final Lazy<BuiltInsLoader> b;

    @org.jetbrains.annotations.NotNull
    public final BuiltInsLoader a() {
      // Blocks only on the first access; afterwards it returns the stored loader, or rethrows
      // nothing further once a value is set.
      return b.getValue();
    }

    static {
      INSTANCE = new Companion();
      // PUBLICATION mode lets threads racing on the first access each run the initializer, but
      // only the first value stored is kept and returned to all of them.
      b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BuiltInsLoaderInitializer.INSTANCE);
    }

    private Companion() {

    }

  }

}
