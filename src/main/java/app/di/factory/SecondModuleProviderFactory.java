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
    private final Provider<TokenApi> firstProvider;

    private final Provider<TradeLetterRepository> secondProvider;

    private final Provider<DispatcherProvider> thirdProvider;

    public SecondModuleProviderFactory(
        Provider<TokenApi> firstProvider,
        Provider<TradeLetterRepository> secondProvider,
        Provider<DispatcherProvider> thirdProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public UpdateTradeLetterStateUseCase get() {
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }

    public static SecondModuleProviderFactory create(
            Provider<TokenApi> firstProvider,
            Provider<TradeLetterRepository> secondProvider,
            Provider<DispatcherProvider> thirdProvider
    ) {
        return new SecondModuleProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static UpdateTradeLetterStateUseCase newInstance(
        TokenApi tokenApi,
        TradeLetterRepository tradeLetterRepository,
        DispatcherProvider dispatcherProvider) {
        return new UpdateTradeLetterStateUseCase(tokenApi, tradeLetterRepository, dispatcherProvider);
    }
}
