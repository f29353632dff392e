package zr0;

/**
 * Declares no members of its own; its whole contract comes from kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder.
 */
public interface b_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
