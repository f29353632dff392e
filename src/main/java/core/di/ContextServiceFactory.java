package core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Factory for the FusedLocationProviderClient binding, built from LocationModule.provideFusedLocationProviderClient. It
 * keeps no instance, so each get() calls the module again. Any single-instance behaviour for the
 * Singleton scope must come from whoever holds this factory.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ContextServiceFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideContextService(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so null is never injected.
   */
  public static FusedLocationProviderClient provideContextService(Context context) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideFusedLocationProviderClient(context));
  }
}
