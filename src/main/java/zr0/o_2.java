package zr0;

/**
 * Declares no members; its whole contract comes from kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder.
 */
public interface o_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
