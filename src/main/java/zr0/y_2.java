package zr0;

/**
 * Adds nothing to kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder; only the distinct type name differs.
 */
public interface y_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
