/*
 * Provides the CoreDatabase binding through DatabaseModule.provideCoreDatabase, using the
 * application Context. The scope is Singleton, yet this class holds no instance, so each direct
 * get() re-enters the module; keeping a single database object depends on the component that wraps
 * this factory.
 */
package core.di;

import android.content.Context;

import com.prinonia.businessapp.core.data.local.db.CoreDatabase;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class CoreDatabaseFactory implements Factory<CoreDatabase> {
  private final Provider<Context> contextProvider;

  public CoreDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreDatabase get() {
    return provideCoreDatabase(contextProvider.get());
  }

  public static CoreDatabaseFactory create(Provider<Context> contextProvider) {
    return new CoreDatabaseFactory(contextProvider);
  }

  /**
   * Static entry point; a null result fails fast in checkNotNullFromProvides.
   */
  public static CoreDatabase provideCoreDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCoreDatabase(context));
  }
}
