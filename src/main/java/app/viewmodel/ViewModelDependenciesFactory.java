/*
 * Builds TransferMoneyAmountViewModel objects for Dagger from four stored providers. Despite their
 * names, the providers supply, in order, a GetSuggestedAmountsUseCase, a
 * GetTransferMoneyChargeUseCase, a SetEventUseCase and a DispatcherProvider. Each get() resolves
 * all four and passes them in that order to newInstance, which calls the ViewModel constructor.
 * Nothing is cached, so every request creates a new ViewModel.
 */
package app.viewmodel;

import app.common.DispatcherProvider;
import app.cashmanagement.usecases.GetTransferMoneyChargeUseCase;
import app.domain.usecases.GetSuggestedAmountsUseCase;
import app.domain.usecases.SetEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelDependenciesFactory implements Factory<TransferMoneyAmountViewModel> {
  /**
   * Supplies a GetSuggestedAmountsUseCase, the first constructor argument.
   */
  private final javax.inject.Provider<GetSuggestedAmountsUseCase> viewModelDepsProvider;

  /**
   * Supplies a GetTransferMoneyChargeUseCase, the second constructor argument.
   */
  private final javax.inject.Provider<GetTransferMoneyChargeUseCase> dataProvider;

  /**
   * Supplies a SetEventUseCase, the third constructor argument.
   */
  private final javax.inject.Provider<SetEventUseCase> cacheProvider;

  private final javax.inject.Provider<DispatcherProvider> dispatcherProvider;

  public ViewModelDependenciesFactory(
      javax.inject.Provider<GetSuggestedAmountsUseCase> viewModelDepsProvider,
      javax.inject.Provider<GetTransferMoneyChargeUseCase> dataProvider,
      javax.inject.Provider<SetEventUseCase> cacheProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    this.viewModelDepsProvider = viewModelDepsProvider;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransferMoneyAmountViewModel get() {
    // Each call resolves every provider again and returns a new ViewModel.
    return newInstance(viewModelDepsProvider.get(), dataProvider.get(), cacheProvider.get(), dispatcherProvider.get());
  }

  public static ViewModelDependenciesFactory create(
      javax.inject.Provider<GetSuggestedAmountsUseCase> viewModelDepsProvider,
      javax.inject.Provider<GetTransferMoneyChargeUseCase> dataProvider,
      javax.inject.Provider<SetEventUseCase> cacheProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new ViewModelDependenciesFactory(viewModelDepsProvider, dataProvider, cacheProvider, dispatcherProvider);
  }

  /**
   * Builds the ViewModel directly when the dependencies are already resolved, passing them in
   * constructor order.
   */
  public static TransferMoneyAmountViewModel newInstance(
      GetSuggestedAmountsUseCase viewModelDeps, GetTransferMoneyChargeUseCase data,
      SetEventUseCase cache, DispatcherProvider dispatcher) {
    return new TransferMoneyAmountViewModel(viewModelDeps, data, cache, dispatcher);
  }
}
