package zr0;

/**
 * Adds nothing to kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder; only the distinct type name differs.
 */
public interface i_2 extends kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder {
}
