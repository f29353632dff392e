package app.di.factory;

import app.common.DispatcherProvider;
import app.di.core.Provider;
import app.notification.TradeLetterRepository;
import api.session.TokenApi;

import dashboard.summary.Factory;
import dashboard.summary.Generated;
import dashboard.summary.QualifierMetadata;
import dashboard.summary.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class ModuleProviderFactory implements Factory<TradeLetterStatusUseCase> {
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
    public TradeLetterStatusUseCase get() {
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }

    public static ModuleProviderFactory create(
        Provider<TradeLetterRepository> firstProvider,
        Provider<TokenApi> secondProvider,
        Provider<DispatcherProvider> thirdProvider
    ) {
        return new ModuleProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static TradeLetterStatusUseCase newInstance(
        TradeLetterRepository tradeLetterRepository,
        TokenApi tokenApi,
        DispatcherProvider dispatcherProvider) {
        return new TradeLetterStatusUseCase(tradeLetterRepository, tokenApi, dispatcherProvider);
    }
}
