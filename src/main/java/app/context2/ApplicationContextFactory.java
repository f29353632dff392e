/*
 * Builds an ApplicationContextHolder for dagger from a Context supplied through a Provider: get
 * asks the provider for a Context on each call and passes it to newInstance, which calls the
 * holder constructor directly, while create wraps a given provider in a new factory.
 */
package app.context2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<ApplicationContextHolder> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationContextHolder get() {
    // Nothing is cached here, so every call returns a new holder.
    return newInstance(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static ApplicationContextHolder newInstance(Context context) {
    return new ApplicationContextHolder(context);
  }
}
