/*
 * create() wraps the given Context provider in a new factory, and get() hands its current value to
 * the static provideDeviceInfo, which can also be called directly with a Context.
 */
package core.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new WorkManager from the application Context through
 * CoreModule.provideLocalInstance.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextDeviceInfoFactory implements Factory<WorkManager> {
  /**
   * Expected to be the ApplicationContext-qualified Context, the one qualifier named in this
   * class's metadata.
   */
  private final Provider<Context> contextProvider;

  public ContextDeviceInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideDeviceInfo(contextProvider.get());
  }

  public static ContextDeviceInfoFactory create(Provider<Context> contextProvider) {
    return new ContextDeviceInfoFactory(contextProvider);
  }

  /**
   * Returns the module's WorkManager only after checkNotNullFromProvides confirms it is non-null;
   * otherwise a NullPointerException is thrown.
   */
  public static WorkManager provideDeviceInfo(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideLocalInstance(context));
  }
}
