/*
 * Gives typed access to the QR display screen: the QR code image, a back control, a download
 * button and the user's name and number labels. inflate builds the layout and passes its root to
 * bind. bind can also be used on a root inflated elsewhere. bind looks up the five children in a
 * fixed order and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class QrDisplayBinding implements ViewBinding {
    /**
     * Vertical or horizontal LinearLayout root passed to bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Image view from the Fresco library, which loads the image itself; bind only checks that it
     * exists.
     */
    @NonNull
    public final SimpleDraweeView agentQrCode;

    /**
     * An ImageView rather than a button, so callers attach a click listener to it like any view.
     */
    @NonNull
    public final ImageView btnBackToHome;

    @NonNull
    public final AppCompatButton buttonQrDownload;

    @NonNull
    public final TextView textViewQrUserName;

    @NonNull
    public final TextView textViewQrUserNumber;

    private QrDisplayBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView agentQrCode, @NonNull ImageView btnBackToHome,
            @NonNull AppCompatButton buttonQrDownload, @NonNull TextView textViewQrUserName,
            @NonNull TextView textViewQrUserNumber) {
        this.rootView = rootView;
        this.agentQrCode = agentQrCode;
        this.btnBackToHome = btnBackToHome;
        this.buttonQrDownload = buttonQrDownload;
        this.textViewQrUserName = textViewQrUserName;
        this.textViewQrUserNumber = textViewQrUserNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view manually when attachToParent is true, which needs a
     * non-null parent; bind receives the inflated root either way.
     */
    @NonNull
    public static QrDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrDisplayBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it holding the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.agent_qr_code;
            SimpleDraweeView agentQrCode = ViewBindings.findChildViewById(rootView, id);
            if (agentQrCode == null) {
                break missingId;
            }

            id = R.id.btn_back_to_home;
            ImageView btnBackToHome = ViewBindings.findChildViewById(rootView, id);
            if (btnBackToHome == null) {
                break missingId;
            }

            id = R.id.buttonQrDownload;
            AppCompatButton buttonQrDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonQrDownload == null) {
                break missingId;
            }

            id = R.id.text_view_qr_user_name;
            TextView textViewQrUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewQrUserName == null) {
                break missingId;
            }

            id = R.id.text_view_qr_user_number;
            TextView textViewQrUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewQrUserNumber == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException
            // unless the layout root is a LinearLayout.
            return new QrDisplayBinding((LinearLayout) rootView, agentQrCode, btnBackToHome,
                    buttonQrDownload, textViewQrUserName, textViewQrUserNumber);
        }
        // Reached only via a break; names the missing view by resource name in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
