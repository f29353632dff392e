package ui.base;

import pj0.k_2;
import pj0.w_2;
import app.shared.ui.InactivityTimeoutHandler;

/**
 * Sets BaseActivity.inactivityTimeoutHandler from the provider given at construction.
 */
@pj0.e_2
@w_2
public final class InactivityHandlerFactory implements ii0.g_2<BaseActivity> {
    private final jp0.c_2<InactivityTimeoutHandler> inactivityTimeoutHandlerProvider;

    public InactivityHandlerFactory(
            jp0.c_2<InactivityTimeoutHandler> inactivityTimeoutHandlerProvider) {
        this.inactivityTimeoutHandlerProvider = inactivityTimeoutHandlerProvider;
    }

    /**
     * Same result as calling the constructor, but typed as the interface.
     */
    public static ii0.g_2<BaseActivity> create(
            jp0.c_2<InactivityTimeoutHandler> inactivityTimeoutHandlerProvider) {
        return new InactivityHandlerFactory(inactivityTimeoutHandlerProvider);
    }

    @k_2("com.prinonia.businessapp.shared.ui.base.BaseActivity.inactivityTimeoutHandler")
    public static void injectInactivityTimeoutHandler(BaseActivity instance,
                                                      InactivityTimeoutHandler inactivityTimeoutHandler) {
        // Writes the field directly, so it must stay non-private and reachable from this package.
        instance.inactivityTimeoutHandler = inactivityTimeoutHandler;
    }

    @Override
    public void a(BaseActivity instance) {
        // The provider is asked again on every call; whether activities share one handler depends
        // on what the provider returns.
        injectInactivityTimeoutHandler(instance, inactivityTimeoutHandlerProvider.get());
    }
}
