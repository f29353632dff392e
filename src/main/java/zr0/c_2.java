package zr0;

/**
 * Adds nothing to kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder; the type exists only as a distinct name.
 */
public interface c_2 extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
}
