/*
 * Tests whether a class descriptor is the companion object of one of the classes listed in
 * CompanionObjectMapping.
 */
package builtins.loader;

import kotlin.jvm.internal.Intrinsics;
import builtins.loader.CompanionObjectMapping;

import kotlin.collections.CollectionsKt;

public final class d_2 {
  public static final boolean a(@org.jetbrains.annotations.NotNull CompanionObjectMapping mapping, @org.jetbrains.annotations.NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
    Intrinsics.checkNotNullParameter(mapping, "<this>");
    Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
    if (kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(classDescriptor)) {
      Iterable<kotlin.reflect.jvm.internal.impl.name.ClassId> classIds = (Iterable) mapping.b();
      kotlin.reflect.jvm.internal.impl.name.ClassId classId = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId(classDescriptor);
      // Example: the companion of kotlin.String has outer id kotlin/String, which is in the set,
      // so the result is true. A class with no ClassId passes null, which the set never holds,
      // giving false.
      if (CollectionsKt.contains(classIds, classId != null ? classId.getOuterClassId() : null)) {
        return true;
      }
    }

    return false;
  }

}
