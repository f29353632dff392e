/*
 * Dagger factory that builds InternalWebBrowserViewModel from a DispatcherProvider and the String
 * bound under the qualifier named in QualifierMetadata. Each call to get pulls both values from
 * their providers and passes them to newInstance, which also serves as the direct construction
 * path. Any scoping belongs to those providers.
 */
package app.di.providers2;

import app.common.DispatcherProvider;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage"})
@DaggerGenerated
public final class GenericErrorMessageFactory implements Factory<InternalWebBrowserViewModel> {
   private final Provider<DispatcherProvider> dataProvider;
   private final Provider<String> messageProvider;

   public GenericErrorMessageFactory(Provider<DispatcherProvider> dataProvider, Provider<String> messageProvider) {
      this.dataProvider = dataProvider;
      this.messageProvider = messageProvider;
   }

   @Override
   public InternalWebBrowserViewModel get() {
      return newInstance(this.dataProvider.get(), this.messageProvider.get());
   }

   // Only stores the providers; nothing is resolved until get is called.
   public static GenericErrorMessageFactory create(Provider<DispatcherProvider> dataProvider, Provider<String> messageProvider) {
      return new GenericErrorMessageFactory(dataProvider, messageProvider);
   }

   public static InternalWebBrowserViewModel newInstance(DispatcherProvider data, String message) {
      return new InternalWebBrowserViewModel(data, message);
   }
}
