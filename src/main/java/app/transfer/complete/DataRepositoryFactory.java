package app.transfer.complete;

import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@e_2
@w_2
@x_2
public final class DataRepositoryFactory implements h_2<TransferMoneyFinalViewModel> {
  /**
   * Field names do not match their types: contextProvider yields a SetEventUseCase and
   * dataSourceProvider a DispatcherProvider.
   */
  private final c_2<SetEventUseCase> contextProvider;

  private final c_2<DispatcherProvider> dataSourceProvider;

  public DataRepositoryFactory(c_2<SetEventUseCase> contextProvider,
      c_2<DispatcherProvider> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TransferMoneyFinalViewModel get() {
    // Both dependencies are resolved on every call, and newInstance always uses new, so each get()
    // returns a fresh view model.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static DataRepositoryFactory create(c_2<SetEventUseCase> contextProvider,
      c_2<DispatcherProvider> dataSourceProvider) {
    return new DataRepositoryFactory(contextProvider, dataSourceProvider);
  }

  /**
   * Argument order matches the TransferMoneyFinalViewModel constructor: the SetEventUseCase first,
   * then the DispatcherProvider.
   */
  public static TransferMoneyFinalViewModel newInstance(SetEventUseCase context,
      DispatcherProvider dataSource) {
    return new TransferMoneyFinalViewModel(context, dataSource);
  }
}
