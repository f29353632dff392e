package zr0;

/**
 * Adds no methods beyond kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder; it serves only as a separate type.
 */
public interface f_2 extends kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder {
}
