/*
 * Holds the toolbar, its notification button and its title for a given root view. The constructor
 * keeps the root and has ButterKnife fill the annotated fields, so they are usable as soon as
 * construction returns.
 */
package com.prinonia.businessapp.ui.util;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

public class ToolBarViewHolder {
    public View rootView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_notification)
    public ImageButton notification;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;


    public ToolBarViewHolder(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    public View getRootView() {
        return rootView;
    }
}
