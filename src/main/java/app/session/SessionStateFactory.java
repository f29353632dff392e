package app.session;

import api.session.TokenApi;

import app.common.DispatcherProvider;

import app.di.core.Provider;

import app.di.internal.GeneratedCode;
import app.di.internal.InstanceFactory;
import app.di.internal.QualifierInfo;
import app.di.internal.ScopeInfo;

import customer.CustomerInputContract;

/**
 * Factory for use with {@link Provider}.
 * <p>
 */
@GeneratedCode
@QualifierInfo
@ScopeInfo
public final class SessionStateFactory implements InstanceFactory<ReferralReportUseCase> {
    /**
     * Each provider is kept unresolved here; get() asks it for a value on every call.
     */
    private final Provider<CustomerInputContract> stateProvider;

    private final Provider<TokenApi> settingsProvider;

    private final Provider<DispatcherProvider> clockProvider;

    public SessionStateFactory(
        Provider<CustomerInputContract> stateProvider,
        Provider<TokenApi> settingsProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }

    public static SessionStateFactory create(
        Provider<CustomerInputContract> stateProvider,
        Provider<TokenApi> settingsProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        return new SessionStateFactory(stateProvider, settingsProvider, clockProvider);
    }

    /**
     * Arguments pass straight through in the ReferralReportUseCase constructor order, for callers
     * that already hold the dependencies.
     */
    public static ReferralReportUseCase newInstance(
        CustomerInputContract state,
        TokenApi settings,
        DispatcherProvider clock
    ) {
        return new ReferralReportUseCase(state, settings, clock);
    }

    @Override
    public ReferralReportUseCase get() {
        // Builds a new use case on every call; each provider decides whether its dependency is
        // fresh or shared.
        return newInstance(stateProvider.get(), settingsProvider.get(), clockProvider.get());
    }
}
