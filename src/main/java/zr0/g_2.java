package zr0;

/**
 * Empty extension of kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder; implementing it adds no further obligations.
 */
public interface g_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
