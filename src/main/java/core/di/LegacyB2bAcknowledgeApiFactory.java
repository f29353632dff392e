/*
 * Provides B2bAcknowledgeApiService by passing the LegacyApi-qualified Retrofit to
 * ServiceModule.provideB2bAcknowledgeApiService. No scope is declared, so every get() calls the
 * module again instead of sharing one result.
 */
package core.di;

import com.prinonia.businessapp.core.data.remote.b2backnowledge.B2bAcknowledgeApiService;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@ScopeMetadata
public final class LegacyB2bAcknowledgeApiFactory implements Factory<B2bAcknowledgeApiService> {
  /**
   * Resolved on each get(); this factory never holds the Retrofit itself, only its provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LegacyB2bAcknowledgeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public B2bAcknowledgeApiService get() {
    return provideB2bAcknowledgeApiService(retrofitProvider.get());
  }

  public static LegacyB2bAcknowledgeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyB2bAcknowledgeApiFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides fails fast with a NullPointerException if the module returns null.
   */
  public static B2bAcknowledgeApiService provideB2bAcknowledgeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideB2bAcknowledgeApiService(retrofit));
  }
}
