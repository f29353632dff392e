/*
 * Fills the inactivityTimeoutHandler field of a BaseActivity for Dagger. An instance keeps a
 * Provider, and each injectMembers call takes one handler from it and passes it to the static
 * injectInactivityTimeoutHandler, which does the plain field write. create builds the injector,
 * and the static setter can also be called with a handler already in hand.
 */
package ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import app.shared.ui.InactivityTimeoutHandler;

@QualifierMetadata
@DaggerGenerated
public final class InactivityHandlerFactory implements MembersInjector<BaseActivity> {
    private final Provider<InactivityTimeoutHandler> inactivityTimeoutHandlerProvider;

    public InactivityHandlerFactory(
            Provider<InactivityTimeoutHandler> inactivityTimeoutHandlerProvider) {
        this.inactivityTimeoutHandlerProvider = inactivityTimeoutHandlerProvider;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<InactivityTimeoutHandler> inactivityTimeoutHandlerProvider) {
        return new InactivityHandlerFactory(inactivityTimeoutHandlerProvider);
    }

    @InjectedFieldSignature("com.prinonia.businessapp.shared.ui.base.BaseActivity.inactivityTimeoutHandler")
    public static void injectInactivityTimeoutHandler(BaseActivity instance,
                                                      InactivityTimeoutHandler inactivityTimeoutHandler) {
        instance.inactivityTimeoutHandler = inactivityTimeoutHandler;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // get() runs on every call, so whether two activities share one handler depends on how the
        // provider is scoped.
        injectInactivityTimeoutHandler(instance, inactivityTimeoutHandlerProvider.get());
    }
}
