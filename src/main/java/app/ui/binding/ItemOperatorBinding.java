/*
 * Wraps the operator item layout: a FrameLayout root holding one image view. inflate creates the
 * layout and calls bind, or bind can be called on an existing root, and bind throws with the id's
 * name if the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;

public final class ItemOperatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same instance as rootView: bind takes it from the root view by cast instead of by an id
     * lookup.
     */
    @NonNull
    public final FrameLayout flOperator;

    @NonNull
    public final ImageView ibOperator;

    private ItemOperatorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOperator,
            @NonNull ImageView ibOperator) {
        this.rootView = rootView;
        this.flOperator = flOperator;
        this.ibOperator = ibOperator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds to parent only when asked, so bind receives the item root;
     * attaching with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_operator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperatorBinding bind(@NonNull View rootView) {
        // ib_operator is the only lookup, so a failed bind here reports that id.
        int id;
        missingId: {
            // Throws ClassCastException if the root is not a FrameLayout, before any id lookup
            // takes place.
            FrameLayout flOperator = (FrameLayout) rootView;

            id = R.id.ib_operator;
            ImageView ibOperator = ViewBindings.findChildViewById(rootView, id);
            if (ibOperator == null) {
                break missingId;
            }

            return new ItemOperatorBinding((FrameLayout) rootView, flOperator, ibOperator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
