/*
 * Supplies DefaultRouteBus objects for dependency injection. create() hands out one shared
 * factory, held in a nested holder class that is initialised on first use. get() and newInstance()
 * build a new DefaultRouteBus on every call.
 */
package app.common;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<DefaultRouteBus> {
    @Override
    public DefaultRouteBus get() {
        return newInstance();
    }

    public static SingletonFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static DefaultRouteBus newInstance() {
        return new DefaultRouteBus();
    }

    private static final class SingletonHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
