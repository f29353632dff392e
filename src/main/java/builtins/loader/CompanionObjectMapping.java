/*
 * Builds, once at class initialization, an ordered set of top-level ClassIds for every number
 * primitive type followed by String, Boolean and Enum, and hands it out through a() and b(). d_2.a
 * checks a companion object's outer class against this set.
 */
package builtins.loader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;


/**
 * Class ids of the primitive types together with String, Boolean and Enum.
 */
@SourceDebugExtension("SMAP\nCompanionObjectMapping.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CompanionObjectMapping.kt\norg/jetbrains/kotlin/builtins/CompanionObjectMapping\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,20:1\n1549#2:21\n1620#2,3:22\n1620#2,3:25\n*S KotlinDebug\n*F\n+ 1 CompanionObjectMapping.kt\norg/jetbrains/kotlin/builtins/CompanionObjectMapping\n*L\n12#1:21\n12#1:22,3\n16#1:25,3\n*E\n")
public final class CompanionObjectMapping {
  @org.jetbrains.annotations.NotNull
  public static final CompanionObjectMapping INSTANCE = new CompanionObjectMapping();
  @org.jetbrains.annotations.NotNull
  private static final Set<ClassId> b;

  @org.jetbrains.annotations.NotNull
  public final Set<ClassId> a() {
    return b;
  }

  /**
   * Returns the same set object as a(); neither method copies it.
   */
  @org.jetbrains.annotations.NotNull
  public final Set<ClassId> b() {
    return b;
  }

  static {
    // The primitive types' names come first, in the order PrimitiveType.NUMBER_TYPES iterates.
    Iterable<PrimitiveType> types = (Iterable) PrimitiveType.NUMBER_TYPES;
    // collectionSizeOrDefault sizes the list from the types collection, or uses 10 when it is not
    // a Collection.
    Collection fqNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
    for (PrimitiveType type : types) {
      fqNames.add(StandardNames.getPrimitiveFqName(type));
    }

    FqName stringName = StandardNames.FqNames.string.toSafe();
    Intrinsics.checkNotNullExpressionValue(stringName, "string.toSafe()");
    // Each plus call returns a new list with one name appended, so the final order is the
    // primitive names, then String, Boolean and Enum.
    Collection withString = (Collection) CollectionsKt.plus(fqNames, stringName);
    FqName booleanName = StandardNames.FqNames._boolean.toSafe();
    Intrinsics.checkNotNullExpressionValue(booleanName, "_boolean.toSafe()");
    Collection withBoolean = (Collection) CollectionsKt.plus(withString, booleanName);
    FqName enumName = StandardNames.FqNames._enum.toSafe();
    Intrinsics.checkNotNullExpressionValue(enumName, "_enum.toSafe()");
    Iterable allNames = (Iterable) CollectionsKt.plus(withBoolean, enumName);

    // LinkedHashSet keeps that order and drops repeated ids. With n number types, the set holds n
    // + 3 entries when all names are distinct.
    LinkedHashSet<ClassId> classIds = new LinkedHashSet<>();
    for (FqName fqName : (Iterable<FqName>) allNames) {
      // topLevel splits the name at its last dot, so kotlin.String becomes package kotlin with
      // class String and no outer class.
      classIds.add(ClassId.topLevel(fqName));
    }

    b = classIds;
  }

  private CompanionObjectMapping() {

  }

}
