/*
 * Unchecked cast helper that lets an untyped Object be used as an Animatable2.AnimationCallback;
 * an object of another type throws ClassCastException.
 */
package drawable.callback;

import android.graphics.drawable.Animatable2;

public abstract class AnimationCallbacks {
  public static Animatable2.AnimationCallback cast(Object callback) {
    return (Animatable2.AnimationCallback) callback;
  }
}
