/*
 * Supplies B2bNotificationRepositoryImpl instances through Dagger's Factory interface. The
 * constructor or the static create captures the providers; get() resolves them and hands the
 * values to newInstance, which forwards them unchanged to the repository constructor. No instance
 * is retained, so each get() yields a new repository. Whether repositories share the CoreDatabase
 * or CoroutineScope depends only on what those providers return.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.local.db.CoreDatabase;
import com.prinonia.businessapp.core.data.remote.b2backnowledge.B2bAcknowledgeApiService;

import androidx.work.WorkManager;

import kotlinx.coroutines.CoroutineScope;

import api.session.TokenApi;
import api.session.AccountRepository;
import app.common.DispatcherProvider;
import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;

/**
 * Builds a new B2bNotificationRepositoryImpl on each get() from nine providers, including the
 * CoreDatabase and an CoroutineScope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class B2bAcknowledgeViewModelFactory implements Factory<B2bNotificationRepositoryImpl> {
  /**
   * Trace dependencies by declared type rather than field name: ledgerProvider supplies the
   * TokenApi, preferencesProvider the WorkManager, repository the ErrorWrapper and
   * dispatcherProvider the CoroutineScope.
   */
  private final Provider<TokenApi> ledgerProvider;

  private final Provider<AccountRepository> accountProvider;

  private final Provider<B2bAcknowledgeApiService> apiService;

  private final Provider<CoreDatabase> database;

  private final Provider<CorePreferenceContract> sessionProvider;

  private final Provider<WorkManager> preferencesProvider;

  private final Provider<ErrorWrapper> repository;

  private final Provider<DispatcherProvider> configProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  public B2bAcknowledgeViewModelFactory(Provider<TokenApi> ledgerProvider,
      Provider<AccountRepository> accountProvider, Provider<B2bAcknowledgeApiService> apiService,
      Provider<CoreDatabase> database, Provider<CorePreferenceContract> sessionProvider,
      Provider<WorkManager> preferencesProvider, Provider<ErrorWrapper> repository,
      Provider<DispatcherProvider> configProvider, Provider<CoroutineScope> dispatcherProvider) {
    // Providers are copied without checking for null and are not queried until get(), where a null
    // one surfaces as a NullPointerException.
    this.ledgerProvider = ledgerProvider;
    this.accountProvider = accountProvider;
    this.apiService = apiService;
    this.database = database;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.repository = repository;
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public B2bNotificationRepositoryImpl get() {
    // The nine get() calls run left to right, so ledgerProvider is resolved first and
    // dispatcherProvider last. An exception from any provider stops the chain before the
    // repository is constructed, and the providers after it are never asked.
    return newInstance(ledgerProvider.get(), accountProvider.get(), apiService.get(), database.get(), sessionProvider.get(), preferencesProvider.get(), repository.get(), configProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to the public constructor with the same nine providers in the same order; a new
   * factory is returned on every call.
   */
  public static B2bAcknowledgeViewModelFactory create(Provider<TokenApi> ledgerProvider,
      Provider<AccountRepository> accountProvider,
      Provider<B2bAcknowledgeApiService> apiService, Provider<CoreDatabase> database,
      Provider<CorePreferenceContract> sessionProvider,
      Provider<WorkManager> preferencesProvider, Provider<ErrorWrapper> repository,
      Provider<DispatcherProvider> configProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    return new B2bAcknowledgeViewModelFactory(ledgerProvider, accountProvider, apiService, database, sessionProvider, preferencesProvider, repository, configProvider, dispatcherProvider);
  }

  /**
   * Parameter order follows the B2bNotificationRepositoryImpl constructor, with TokenApi first and
   * CoroutineScope last. Any reordering there must be mirrored here.
   */
  public static B2bNotificationRepositoryImpl newInstance(TokenApi ledgerProvider,
      AccountRepository accountProvider, B2bAcknowledgeApiService apiService, CoreDatabase database,
      CorePreferenceContract sessionProvider, WorkManager preferencesProvider,
      ErrorWrapper repository, DispatcherProvider configProvider,
      CoroutineScope dispatcherProvider) {
    // Arguments pass straight through with no transformation or null check.
    return new B2bNotificationRepositoryImpl(ledgerProvider, accountProvider, apiService, database, sessionProvider, preferencesProvider, repository, configProvider, dispatcherProvider);
  }
}
