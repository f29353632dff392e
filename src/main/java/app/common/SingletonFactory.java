package app.common;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@e_2
@w_2
@x_2
public final class SingletonFactory implements h_2<DefaultRouteBus> {
    @Override
    public DefaultRouteBus get() {
        return newInstance();
    }

    public static SingletonFactory create() {
        // Only the factory is shared, and the holder creates it on first use; each get() still
        // returns a new DefaultRouteBus.
        return SingletonHolder.INSTANCE;
    }

    public static DefaultRouteBus newInstance() {
        return new DefaultRouteBus();
    }

    private static final class SingletonHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
