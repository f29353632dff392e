package zr0;

/**
 * Empty extension of kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder; implementing it adds no obligations.
 */
public interface n_2 extends kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder {
}
