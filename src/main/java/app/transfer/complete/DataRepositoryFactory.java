/*
 * Dagger factory that builds a TransferMoneyFinalViewModel from a SetEventUseCase and a
 * DispatcherProvider. get() pulls one instance from each provider and passes them to
 * newInstance(), so every call yields a new view model. create() and newInstance() let generated
 * code build either the factory or the object directly.
 */
package app.transfer.complete;

import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataRepositoryFactory implements Factory<TransferMoneyFinalViewModel> {
  private final Provider<SetEventUseCase> contextProvider;

  private final Provider<DispatcherProvider> dataSourceProvider;

  public DataRepositoryFactory(Provider<SetEventUseCase> contextProvider,
      Provider<DispatcherProvider> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TransferMoneyFinalViewModel get() {
    // Argument order follows the constructor: the use case comes first and the dispatcher provider
    // second.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static DataRepositoryFactory create(Provider<SetEventUseCase> contextProvider,
      Provider<DispatcherProvider> dataSourceProvider) {
    return new DataRepositoryFactory(contextProvider, dataSourceProvider);
  }

  public static TransferMoneyFinalViewModel newInstance(SetEventUseCase context,
      DispatcherProvider dataSource) {
    return new TransferMoneyFinalViewModel(context, dataSource);
  }
}
