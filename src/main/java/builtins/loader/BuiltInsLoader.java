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
  @jx0.l_2
  Companion COMPANION = Companion.INSTANCE;

  @jx0.l_2
  n0_2 a(@jx0.l_2 vs0.n_2 storageManager, @jx0.l_2 i0_2 platformDependentModule, @jx0.l_2 Iterable<? extends b_2> packageFqNames, @jx0.l_2 c_2 platformDependentDeclarationFilterEnabled, @jx0.l_2 a_2 additionalClassPartsProvider, boolean addToScope);

  public static final class Companion {
    static final Companion INSTANCE;

    // resolved once, on first access, from the registered implementations
    @jx0.l_2
    private static final d0_2<BuiltInsLoader> b;

    @jx0.l_2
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
