/*
 * Builds AddMoneyAmountViewModel instances for Dagger from four providers. On each call, get()
 * takes one value from each provider and passes them in order to provideService, which calls the
 * view model constructor, so every get() yields a new view model. create and the constructor are
 * two equal ways to build the factory. provideService can be called directly when the four
 * dependencies are already at hand.
 */
package app.addmoney.amount;

import app.common.DispatcherProvider;
import app.cashmanagement.usecases.GetAddMoneyChargeUseCase;
import javax.inject.Provider;
import app.domain.usecases.GetSuggestedAmountsUseCase;
import app.domain.usecases.SetEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<AddMoneyAmountViewModel> {
  /**
   * Field names do not follow their types: contextProvider supplies the suggested-amounts use
   * case, connectorProvider the charge use case, repositoryProvider the event use case and
   * settingsProvider the dispatcher provider.
   */
  private final Provider<GetSuggestedAmountsUseCase> contextProvider;

  private final Provider<GetAddMoneyChargeUseCase> connectorProvider;

  private final Provider<SetEventUseCase> repositoryProvider;

  private final Provider<DispatcherProvider> settingsProvider;

  public ServiceFactory(Provider<GetSuggestedAmountsUseCase> contextProvider,
      Provider<GetAddMoneyChargeUseCase> connectorProvider,
      Provider<SetEventUseCase> repositoryProvider,
      Provider<DispatcherProvider> settingsProvider) {
    this.contextProvider = contextProvider;
    this.connectorProvider = connectorProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AddMoneyAmountViewModel get() {
    // Each provider's get() runs once per call, left to right in argument order.
    return provideService(contextProvider.get(), connectorProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }

  public static ServiceFactory create(Provider<GetSuggestedAmountsUseCase> contextProvider,
      Provider<GetAddMoneyChargeUseCase> connectorProvider,
      Provider<SetEventUseCase> repositoryProvider,
      Provider<DispatcherProvider> settingsProvider) {
    return new ServiceFactory(contextProvider, connectorProvider, repositoryProvider, settingsProvider);
  }

  public static AddMoneyAmountViewModel provideService(GetSuggestedAmountsUseCase getSuggestedAmountsUseCase,
      GetAddMoneyChargeUseCase getAddMoneyChargeUseCase, SetEventUseCase setEventUseCase,
      DispatcherProvider dispatcherProvider) {
    // Arguments pass straight through to the view model constructor in the same order, and no null
    // checks are made here.
    return new AddMoneyAmountViewModel(getSuggestedAmountsUseCase, getAddMoneyChargeUseCase, setEventUseCase, dispatcherProvider);
  }
}
