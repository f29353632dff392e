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
    private final Provider<TradeLetterRepository> firstProvider;

    private final Provider<TokenApi> secondProvider;

    private final Provider<DispatcherProvider> thirdProvider;

    public ModuleProviderFactory(
        Provider<TradeLetterRepository> firstProvider,
        Provider<TokenApi> secondProvider,
        Provider<DispatcherProvider> thirdProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public GetTradeLettersUseCase get() {
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }

    public static ModuleProviderFactory create(
        Provider<TradeLetterRepository> firstProvider,
        Provider<TokenApi> secondProvider,
        Provider<DispatcherProvider> thirdProvider
    ) {
        return new ModuleProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static GetTradeLettersUseCase newInstance(
        TradeLetterRepository tradeLetterRepository,
        TokenApi tokenApi,
        DispatcherProvider dispatcherProvider) {
        return new GetTradeLettersUseCase(tradeLetterRepository, tokenApi, dispatcherProvider);
    }
}
