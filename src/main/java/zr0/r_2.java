package zr0;

/**
 * Shares its simple name with kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder, so that parent must stay fully qualified.
 */
public interface r_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
