/*
 * Reads an optional Boolean flag from the singleton component. isContextFixEnabled gets the entry
 * point through the application context, reads the set of Booleans qualified with
 * DisableFragmentFlag, and returns the set's single value, or true when the set is empty. The
 * Multibinds declaration in FragmentFlagProvider makes that set exist even when nothing
 * contributes to it.
 */
package app.fragment;

import android.content.Context;

import dagger.hilt.internal.Preconditions;

import dagger.Module;

import javax.inject.Qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Set;

import dagger.hilt.android.EntryPointAccessors;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import dagger.multibindings.Multibinds;

import dagger.hilt.components.SingletonComponent;

/**
 * Reads the optional flag bound with {@link DisableFragmentFlag}.
 */
public final class FragmentContextFix {

  @EntryPoint
  @InstallIn(SingletonComponent.class)
  public interface FragmentFlagEntryPoint {
    @DisableFragmentFlag
    Set<Boolean> getFlags();
  }

  /**
   * Returns the bound flag value, or true if no value is bound.
   */
  public static boolean isContextFixEnabled(Context context) {
    Set<Boolean> flags =
        EntryPointAccessors.fromApplication(context, FragmentFlagEntryPoint.class)
            .getFlags();
    // A Boolean set can hold at most true and false, so a size of 2 means both values were bound
    // and the check throws.
    Preconditions.checkArgument(
        flags.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    if (flags.isEmpty()) {
      return true;
    }
    // After the size check, the set here holds exactly one element, so the first value from the
    // iterator is the only one.
    return flags.iterator().next().booleanValue();
  }

  @Module
  @InstallIn(SingletonComponent.class)
  abstract static class FragmentFlagProvider {
    @Multibinds
    @DisableFragmentFlag
    abstract Set<Boolean> getFlags();
  }

  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  @Qualifier
  public @interface DisableFragmentFlag {}

  private FragmentContextFix() {}
}
