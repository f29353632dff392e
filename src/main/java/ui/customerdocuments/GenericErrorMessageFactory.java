/*
 * Dagger factory that builds UploadCustomerDocumentsViewModel from six providers: two service
 * APIs, an event API, a qualified message string, a dispatcher provider and a SavedStateHandle.
 * create wraps the providers, and get pulls one value from each and passes them in a fixed order
 * to newInstance, which calls the view model's constructor. The qualifier metadata names the
 * GenericErrorMessage qualifier.
 */
package ui.customerdocuments;

import androidx.lifecycle.SavedStateHandle;

import api.session.EventApi;
import app.common.DispatcherProvider;
import app.customerservice.api.CustomerDocumentService;
import app.customerservice.api.ServiceConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class GenericErrorMessageFactory implements Factory<UploadCustomerDocumentsViewModel> {
  /**
   * Each provider is held, not resolved, so values are fetched only when get runs.
   */
  private final Provider<ServiceConfigService> primaryProvider;

  private final Provider<CustomerDocumentService> secondaryProvider;

  private final Provider<EventApi> resourcesProvider;

  /**
   * The String dependency that the qualifier distinguishes from other strings in the graph.
   */
  private final Provider<String> messageProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the SavedStateHandle passed last to the view model.
   */
  private final Provider<SavedStateHandle> lifecycleProvider;

  public GenericErrorMessageFactory(Provider<ServiceConfigService> primaryProvider,
      Provider<CustomerDocumentService> secondaryProvider, Provider<EventApi> resourcesProvider,
      Provider<String> messageProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> lifecycleProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.resourcesProvider = resourcesProvider;
    this.messageProvider = messageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public UploadCustomerDocumentsViewModel get() {
    // Calls each provider anew on every get, so unscoped bindings yield new objects each time.
    // Argument order must match newInstance.
    return newInstance(primaryProvider.get(), secondaryProvider.get(), resourcesProvider.get(), messageProvider.get(), dispatcherProvider.get(), lifecycleProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers in a new factory.
   */
  public static GenericErrorMessageFactory create(Provider<ServiceConfigService> primaryProvider,
      Provider<CustomerDocumentService> secondaryProvider, Provider<EventApi> resourcesProvider,
      Provider<String> messageProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> lifecycleProvider) {
    return new GenericErrorMessageFactory(primaryProvider, secondaryProvider, resourcesProvider, messageProvider, dispatcherProvider, lifecycleProvider);
  }

  /**
   * Builds the view model directly from resolved values; the parameter order mirrors the
   * constructor.
   */
  public static UploadCustomerDocumentsViewModel newInstance(ServiceConfigService primary,
      CustomerDocumentService secondary, EventApi resources, String message,
      DispatcherProvider dispatcher, SavedStateHandle lifecycle) {
    return new UploadCustomerDocumentsViewModel(primary, secondary, resources, message, dispatcher, lifecycle);
  }
}
