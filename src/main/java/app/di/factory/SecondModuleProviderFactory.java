/*
 * Builds an UpdateTradeLetterStateUseCase from three injected providers in the Dagger factory
 * form. create wraps the providers in a factory, and each get call resolves one value from every
 * provider and passes them to newInstance. newInstance can also be called directly with existing
 * dependencies, which bypasses the providers.
 */
package app.di.factory;

import app.common.DispatcherProvider;
import javax.inject.Provider;
import app.notification.TradeLetterRepository;
import api.session.TokenApi;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecondModuleProviderFactory implements Factory<UpdateTradeLetterStateUseCase> {
    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<TradeLetterRepository> tradeLetterRepositoryProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    public SecondModuleProviderFactory(
        Provider<TokenApi> tokenApiProvider,
        Provider<TradeLetterRepository> tradeLetterRepositoryProvider,
        Provider<DispatcherProvider> dispatcherProviderProvider
    ) {
        this.tokenApiProvider = tokenApiProvider;
        this.tradeLetterRepositoryProvider = tradeLetterRepositoryProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    @Override
    public UpdateTradeLetterStateUseCase get() {
        // The providers are resolved again on each get, so any sharing of instances depends on how
        // those providers are scoped; the use case itself is always newly constructed.
        return newInstance(tokenApiProvider.get(), tradeLetterRepositoryProvider.get(), dispatcherProviderProvider.get());
    }

    public static SecondModuleProviderFactory create(
            Provider<TokenApi> tokenApiProvider,
            Provider<TradeLetterRepository> tradeLetterRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider
    ) {
        return new SecondModuleProviderFactory(tokenApiProvider, tradeLetterRepositoryProvider, dispatcherProviderProvider);
    }

    public static UpdateTradeLetterStateUseCase newInstance(
        TokenApi tokenApi,
        TradeLetterRepository tradeLetterRepository,
        DispatcherProvider dispatcherProvider) {
        // Here the order is token API, repository, dispatcher, which is the reverse of the first
        // two in the other factory, so keep each call matched to its own constructor.
        return new UpdateTradeLetterStateUseCase(tokenApi, tradeLetterRepository, dispatcherProvider);
    }
}
