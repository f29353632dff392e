package zr0;

/**
 * Empty body, so any kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder implementation can also implement this.
 */
public interface j_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
