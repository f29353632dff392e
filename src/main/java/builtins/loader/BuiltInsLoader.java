package builtins.loader;

import trading.orders.i0_2;
import trading.orders.n0_2;
import hr0.b_2;
import hr0.c_2;
import hr0.a_2;
import mp0.d0_2;
import mp0.e0_2;
import mp0.h0_2;

/**
 * Implementations are found through ServiceLoader, so each one must be listed under
 * META-INF/services for BuiltInsLoader.
 */
public interface BuiltInsLoader {
  @org.jetbrains.annotations.NotNull
  Companion COMPANION = Companion.INSTANCE;

  @org.jetbrains.annotations.NotNull
  n0_2 a(@org.jetbrains.annotations.NotNull vs0.n_2 storageManager, @org.jetbrains.annotations.NotNull i0_2 platformDependentModule, @org.jetbrains.annotations.NotNull Iterable<? extends b_2> packageFqNames, @org.jetbrains.annotations.NotNull c_2 platformDependentDeclarationFilterEnabled, @org.jetbrains.annotations.NotNull a_2 additionalClassPartsProvider, boolean addToScope);

  public static final class Companion {
    static final Companion INSTANCE;

    // resolved once, on first access, from the registered implementations
    @org.jetbrains.annotations.NotNull
    private static final d0_2<BuiltInsLoader> b;

    @org.jetbrains.annotations.NotNull
    public final BuiltInsLoader a() {
      // Every call returns the value held by b. No ServiceLoader lookup is made in this method.
      return b.getValue();
    }

    static {
      INSTANCE = new Companion();
      b = e0_2.c(h0_2.PUBLICATION, BuiltInsLoaderInitializer.INSTANCE);
    }

    private Companion() {

    }

  }

}
