package zr0;

/**
 * Empty body, so implementers need only satisfy kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder and nothing more.
 */
public interface q_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
