/*
 * Hands out RequestResponseStoreImpl instances. Because it has no dependencies, the factory itself
 * is shared through a lazily created singleton, while get() still builds a new store on each call.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleViewModelFactory implements Factory<RequestResponseStoreImpl> {
  @Override
  public RequestResponseStoreImpl get() {
    return newInstance();
  }

  public static SimpleViewModelFactory create() {
    // The JVM initializes SingletonHolder once, on first access, so every create() call returns
    // the same factory, even under concurrent first calls.
    return SingletonHolder.INSTANCE;
  }

  public static RequestResponseStoreImpl newInstance() {
    return new RequestResponseStoreImpl();
  }

  private static final class SingletonHolder {
    private static final SimpleViewModelFactory INSTANCE = new SimpleViewModelFactory();
  }
}
