/*
 * Shows a full-screen loading indicator as a title-less dialog fragment that plays an animated GIF
 * through Fresco. newInstance sets the style and makes the dialog non-cancelable. onCreateView
 * inflates the layout and binds loadingIndicator, and onViewCreated then attaches a controller
 * that plays the GIF resource.
 */
package com.prinonia.businessapp.ui.util;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

import androidx.annotation.Nullable;


public class LoadingDialog extends DialogFragment {

    @BindView(R.id.loading_indicator)
    SimpleDraweeView loadingIndicator;

    public static LoadingDialog newInstance() {
        LoadingDialog loadingDialog = new LoadingDialog();

        // Set style and theme, we have no title and the dialog totally uses the app theme
        loadingDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The back key and outside taps cannot close the dialog, so the code that shows it must
        // also dismiss it.
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        // The binding must run before onViewCreated, which uses loadingIndicator.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = UriUtil.getUriForResourceId(R.drawable.gif_loading);
        // With auto-play enabled, the GIF starts animating once it loads, without an explicit
        // start call.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        loadingIndicator.setController(controller);
    }
}
