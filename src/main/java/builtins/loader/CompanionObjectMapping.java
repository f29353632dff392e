package builtins.loader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import builtins.loader.i_2;
import builtins.loader.k_2;
import kotlin.jvm.internal.Intrinsics;
import mq0.q1_2;

import app.util3.u_2;

/**
 * Class ids of the primitive types together with String, Boolean and Enum.
 */
@q1_2("SMAP\nCompanionObjectMapping.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CompanionObjectMapping.kt\norg/jetbrains/kotlin/builtins/CompanionObjectMapping\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,20:1\n1549#2:21\n1620#2,3:22\n1620#2,3:25\n*S KotlinDebug\n*F\n+ 1 CompanionObjectMapping.kt\norg/jetbrains/kotlin/builtins/CompanionObjectMapping\n*L\n12#1:21\n12#1:22,3\n16#1:25,3\n*E\n")
public final class CompanionObjectMapping {
  @org.jetbrains.annotations.NotNull
  public static final CompanionObjectMapping INSTANCE = new CompanionObjectMapping();
  @org.jetbrains.annotations.NotNull
  private static final Set<es0.b_2> b;

  /**
   * a() and b() return the same set instance.
   */
  @org.jetbrains.annotations.NotNull
  public final Set<es0.b_2> a() {
    return b;
  }

  @org.jetbrains.annotations.NotNull
  public final Set<es0.b_2> b() {
    return b;
  }

  static {
    // The primitive types' names come first, in the order i_2.f iterates.
    Iterable<i_2> types = (Iterable) i_2.f;
    Collection fqNames = new ArrayList<>(u_2.b0(types, 10));
    for (i_2 type : types) {
      fqNames.add(k_2.c(type));
    }

    es0.c_2 stringName = k_2.a_2.h.l();
    Intrinsics.checkNotNullExpressionValue(stringName, "string.toSafe()");
    // The String, Boolean and Enum names are then added one at a time.
    Collection withString = (Collection) u_2.F4(fqNames, stringName);
    es0.c_2 booleanName = k_2.a_2.j.l();
    Intrinsics.checkNotNullExpressionValue(booleanName, "_boolean.toSafe()");
    Collection withBoolean = (Collection) u_2.F4(withString, booleanName);
    es0.c_2 enumName = k_2.a_2.s.l();
    Intrinsics.checkNotNullExpressionValue(enumName, "_enum.toSafe()");
    Iterable allNames = (Iterable) u_2.F4(withBoolean, enumName);

    // LinkedHashSet keeps that order when iterated and collapses any repeated name into one class
    // id.
    LinkedHashSet<es0.b_2> classIds = new LinkedHashSet<>();
    for (es0.c_2 fqName : (Iterable<es0.c_2>) allNames) {
      classIds.add(es0.b_2.m(fqName));
    }

    // Assigned once during class initialization, so every later call to a() or b() sees this same
    // object.
    b = classIds;
  }

  private CompanionObjectMapping() {

  }

}
