/*
 * Holds typed references to the views of the contact profile layout, so callers reach them without
 * repeated lookups. Either inflate the layout through inflate, which hands the new root to bind,
 * or call bind on a root that is already inflated. bind resolves each required child by id in a
 * fixed order. It stops at the first missing child with an exception naming it, and getRoot then
 * returns the root that bind received.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ContactProfileBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot exposes it, and rlProfileShape
     * refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView ivContactMnoLogo;

    @NonNull
    public final SimpleDraweeView ivContactProfile;

    /**
     * Not looked up by id: bind fills it from the root view itself, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final RelativeLayout rlProfileShape;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvContactNumber;

    private ContactProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView ivContactMnoLogo,
            @NonNull SimpleDraweeView ivContactProfile, @NonNull RelativeLayout rlProfileShape,
            @NonNull TextView tvContact, @NonNull TextView tvContactName,
            @NonNull TextView tvContactNumber) {
        this.rootView = rootView;
        this.ivContactMnoLogo = ivContactMnoLogo;
        this.ivContactProfile = ivContactProfile;
        this.rlProfileShape = rlProfileShape;
        this.tvContact = tvContact;
        this.tvContactName = tvContactName;
        this.tvContactNumber = tvContactNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static ContactProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching forced off and adds the view afterwards, so bind runs on the
     * inflated layout root rather than on parent. parent is still passed so the inflater can build
     * layout params from it. attachToParent true with a null parent fails at parent.addView with a
     * NullPointerException.
     */
    @NonNull
    public static ContactProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_contact_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactProfileBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup most recently attempted, so after a break it names the
        // view that was missing; a break leaves the labeled block and skips the constructor call.
        int id;
        missingId: {
            id = R.id.ivContactMnoLogo;
            SimpleDraweeView ivContactMnoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivContactMnoLogo == null) {
                break missingId;
            }

            id = R.id.ivContactProfile;
            SimpleDraweeView ivContactProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivContactProfile == null) {
                break missingId;
            }
            // The root itself serves as the profile shape container; the cast throws
            // ClassCastException if the layout root is not a RelativeLayout, and no null check is
            // needed because rootView is non-null.
            RelativeLayout rlProfileShape = (RelativeLayout) rootView;

            id = R.id.tvContact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tvContactNumber;
            TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missingId;
            }

            return new ContactProfileBinding((RelativeLayout) rootView, ivContactMnoLogo,
                    ivContactProfile, rlProfileShape, tvContact, tvContactName, tvContactNumber);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so a missing tvContact is reported by name rather than as a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
