package builtins.loader;

import kotlin.jvm.internal.Intrinsics;
import builtins.loader.CompanionObjectMapping;

import app.util3.u_2;

public final class d_2 {
  /**
   * True only when is0.e_2.x accepts the descriptor and its class id, passed through g(), is in
   * mapping.b(). A null id is looked up as null.
   */
  public static final boolean a(@org.jetbrains.annotations.NotNull CompanionObjectMapping mapping, @org.jetbrains.annotations.NotNull fr0.e_2 classDescriptor) {
    Intrinsics.checkNotNullParameter(mapping, "<this>");
    Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
    if (is0.e_2.x(classDescriptor)) {
      Iterable<es0.b_2> classIds = (Iterable) mapping.b();
      es0.b_2 classId = ms0.c_2.k(classDescriptor);
      if (u_2.W1(classIds, classId != null ? classId.g() : null)) {
        return true;
      }
    }

    return false;
  }

}
