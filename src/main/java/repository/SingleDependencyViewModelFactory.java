/*
 * Builds a ScreenRepositoryImpl from the single ScreenTracker its provider supplies, resolving
 * that provider afresh on every get().
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.screen.tracking.ScreenTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleDependencyViewModelFactory implements Factory<ScreenRepositoryImpl> {
  private final Provider<ScreenTracker> repository;

  public SingleDependencyViewModelFactory(Provider<ScreenTracker> repository) {
    this.repository = repository;
  }

  @Override
  public ScreenRepositoryImpl get() {
    // Nothing is cached: each call asks the provider again and returns a new repository, even when
    // the provider hands back the same ScreenTracker.
    return newInstance(repository.get());
  }

  public static SingleDependencyViewModelFactory create(Provider<ScreenTracker> repository) {
    // Unlike SimpleViewModelFactory, this returns a new factory on every call.
    return new SingleDependencyViewModelFactory(repository);
  }

  public static ScreenRepositoryImpl newInstance(ScreenTracker repository) {
    return new ScreenRepositoryImpl(repository);
  }
}
