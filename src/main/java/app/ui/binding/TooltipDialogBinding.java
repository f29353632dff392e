/*
 * Gives typed access to a tooltip dialog's action container, title and body text. inflate builds
 * the layout and hands its root to bind, or bind is called on an existing root. bind looks up the
 * three children in order and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;

public final class TooltipDialogBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the view with id tooltip_action, a RelativeLayout nested inside the root rather than
     * the root itself.
     */
    @NonNull
    public final RelativeLayout flHost;

    @NonNull
    public final TextView tooltipBody;

    @NonNull
    public final TextView tooltipTitle;

    private TooltipDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout flHost, @NonNull TextView tooltipBody,
            @NonNull TextView tooltipTitle) {
        this.rootView = rootView;
        this.flHost = flHost;
        this.tooltipBody = tooltipBody;
        this.tooltipTitle = tooltipTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds to parent only when asked; attaching with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tooltip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipDialogBinding bind(@NonNull View rootView) {
        // The lookup order is tooltip_action, tooltip_body, then tooltip_title; id holds the one
        // last tried, so it names the missing view after a break.
        int id;
        missingId: {
            id = R.id.tooltip_action;
            RelativeLayout flHost = ViewBindings.findChildViewById(rootView, id);
            if (flHost == null) {
                break missingId;
            }

            id = R.id.tooltip_body;
            TextView tooltipBody = ViewBindings.findChildViewById(rootView, id);
            if (tooltipBody == null) {
                break missingId;
            }

            id = R.id.tooltip_title;
            TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tooltipTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws ClassCastException
            // unless the layout root is a RelativeLayout.
            return new TooltipDialogBinding((RelativeLayout) rootView, flHost, tooltipBody,
                    tooltipTitle);
        }
        // Reached only via a break; turns the numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
