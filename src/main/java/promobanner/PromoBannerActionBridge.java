/*
 * Static bridge that calls resolveAction using Kotlin's default-argument convention, in which
 * defaultMask bits flag omitted parameters; only the checked parameter is defaulted here.
 */
package promobanner;

import java.util.List;

import app.promo.PromoBanner;
import kotlin.jvm.functions.Function1;
public abstract class PromoBannerActionBridge {
    // Uses false for "checked" when bit 2 of the default mask is set.
    public static void promoBannerAction$default(PromoBannerActionResolver resolver, PromoBanner promoBanner, List items, boolean checked, Function1 function, int defaultMask, Object superCall) {
        // A non-null superCall is rejected before delegation, so the resolver is not called in
        // that case.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: promoBannerAction");
        }
        // For example, mask 4 or 5 sends false, while mask 0 or 3 passes checked through, because
        // only the 4 bit is tested.
        resolver.resolveAction(promoBanner, items, (defaultMask & 4) != 0 ? false : checked, function);
    }
}
