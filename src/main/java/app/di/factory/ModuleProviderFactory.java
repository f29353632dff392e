/*
 * Builds a GetTradeLettersUseCase from three injected providers in the Dagger factory form. create
 * wraps the providers in a factory, and each get call pulls one value from every provider and
 * hands them to newInstance. newInstance can also be called directly with ready-made dependencies,
 * which skips the providers entirely.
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
public final class ModuleProviderFactory implements Factory<GetTradeLettersUseCase> {
    private final Provider<TradeLetterRepository> tradeLetterRepositoryProvider;

    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    public ModuleProviderFactory(
        Provider<TradeLetterRepository> tradeLetterRepositoryProvider,
        Provider<TokenApi> tokenApiProvider,
        Provider<DispatcherProvider> dispatcherProviderProvider
    ) {
        this.tradeLetterRepositoryProvider = tradeLetterRepositoryProvider;
        this.tokenApiProvider = tokenApiProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    @Override
    public GetTradeLettersUseCase get() {
        // Providers are queried on every call, not once at construction, so whether instances are
        // shared is up to the providers; each call still returns a new use case.
        return newInstance(tradeLetterRepositoryProvider.get(), tokenApiProvider.get(), dispatcherProviderProvider.get());
    }

    public static ModuleProviderFactory create(
        Provider<TradeLetterRepository> tradeLetterRepositoryProvider,
        Provider<TokenApi> tokenApiProvider,
        Provider<DispatcherProvider> dispatcherProviderProvider
    ) {
        return new ModuleProviderFactory(tradeLetterRepositoryProvider, tokenApiProvider, dispatcherProviderProvider);
    }

    public static GetTradeLettersUseCase newInstance(
        TradeLetterRepository tradeLetterRepository,
        TokenApi tokenApi,
        DispatcherProvider dispatcherProvider) {
        // The arguments must stay in repository, token API, dispatcher order to match the use case
        // constructor, while the sibling factory passes the token API first.
        return new GetTradeLettersUseCase(tradeLetterRepository, tokenApi, dispatcherProvider);
    }
}
