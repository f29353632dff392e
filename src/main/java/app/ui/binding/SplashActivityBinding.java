/*
 * Binds the splash screen layout, whose root is a MotionLayout holding one child view found by id.
 * bind looks that child up and reports its resource name in a NullPointerException if it is
 * absent. Otherwise it stores the root twice, once as the root and once as the motionLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.prinonia.businessapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Kept as a plain View, so callers get no widget-specific type for it.
   */
  @NonNull
  public final View bkashBird;

  @NonNull
  public final MotionLayout motionLayout;

  private SplashActivityBinding(@NonNull MotionLayout rootView, @NonNull View bkashBird,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.bkashBird = bkashBird;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, when requested, goes through addView on a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bkashBird;
      View bkashBird = ViewBindings.findChildViewById(rootView, id);
      if (bkashBird == null) {
        break missingId;
      }

      // The root itself serves as motionLayout, so calls on this field and on getRoot() act on the
      // same MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new SplashActivityBinding((MotionLayout) rootView, bkashBird, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
