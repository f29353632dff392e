/*
 * Builds AgentStatusApiService from the LegacyApi-qualified Retrofit through
 * ServiceModule.provideAgentStatusApiService. The binding is unscoped, so every get() resolves
 * Retrofit and calls the module again.
 */
package core.di;

import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusApiService;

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
public final class LegacyAgentStatusApiFactory implements Factory<AgentStatusApiService> {
  /**
   * Wired to the LegacyApi-qualified Retrofit, not the unqualified one that BalanceApiFactory
   * takes.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LegacyAgentStatusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AgentStatusApiService get() {
    return provideAgentStatusApiService(retrofitProvider.get());
  }

  public static LegacyAgentStatusApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyAgentStatusApiFactory(retrofitProvider);
  }

  /**
   * A null module result throws a NullPointerException here.
   */
  public static AgentStatusApiService provideAgentStatusApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAgentStatusApiService(retrofit));
  }
}
