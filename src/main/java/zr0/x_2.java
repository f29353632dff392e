package zr0;

/**
 * No members here; the full contract is whatever kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder declares.
 */
public interface x_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
