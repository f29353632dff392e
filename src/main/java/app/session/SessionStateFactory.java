/*
 * Builds a ReferralReportUseCase for dependency injection. The constructor or create stores three
 * providers, and each get() resolves them and hands the results to newInstance in the order
 * repository, token API, dispatcher provider. newInstance can be called directly when the
 * dependencies are already resolved.
 */
package app.session;

import api.session.TokenApi;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.ReferralReportRepository;

/**
 * Factory for use with {@link Provider}.
 * <p>
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionStateFactory implements Factory<ReferralReportUseCase> {
    /**
     * Supplies the referral report repository, which is the use case's first constructor argument.
     */
    private final Provider<ReferralReportRepository> stateProvider;

    /**
     * Supplies the token API, which is passed second.
     */
    private final Provider<TokenApi> settingsProvider;

    private final Provider<DispatcherProvider> clockProvider;

    public SessionStateFactory(
        Provider<ReferralReportRepository> stateProvider,
        Provider<TokenApi> settingsProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }

    public static SessionStateFactory create(
        Provider<ReferralReportRepository> stateProvider,
        Provider<TokenApi> settingsProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        return new SessionStateFactory(stateProvider, settingsProvider, clockProvider);
    }

    public static ReferralReportUseCase newInstance(
        ReferralReportRepository state,
        TokenApi settings,
        DispatcherProvider clock
    ) {
        return new ReferralReportUseCase(state, settings, clock);
    }

    @Override
    public ReferralReportUseCase get() {
        // Each call resolves all three providers anew and returns a new use case, because no
        // instance is cached here.
        return newInstance(stateProvider.get(), settingsProvider.get(), clockProvider.get());
    }
}
